package app.core.util.engine.data;

/** The pricing engine's installed and available versions. */
public class EngineDataInfo {
    public int id;
    public int localVersion;
    public String serverUrl;
    public int serverVersion;
}
