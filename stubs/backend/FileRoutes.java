package backend;

import com.google.gson.JsonElement;

import java.io.FileNotFoundException;

/**
 * Files the app downloads (proposal documents, tapes): GET /files/{name} answers the text kept
 * under seed.json's "files" key; a name it doesn't hold fails the call.
 */
final class FileRoutes {
    static void register(Backend b) {
        b.on("GET", "/files/{name}", call -> {
            JsonElement file = b.data().getAsJsonObject("files").get(call.pathParams.get("name"));
            if (file == null) {
                throw new FileNotFoundException(call.pathParams.get("name"));
            }
            return file.getAsString();
        });
    }
}
