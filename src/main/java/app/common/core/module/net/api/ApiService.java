package app.common.core.module.net.api;

/** The app's service APIs as a group; the proposal service locks on it while it is made. */
public interface ApiService {
}
