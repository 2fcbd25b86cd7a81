package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Message paths of the backend stand-in: marking a message of the message centre read (the push
 * tap on a message does it). Messages are under the seed's "messages" key.
 */
final class PushRoutes {
    static void register(Backend b) {
        b.on("PUT", "/proposal/message/center/content/read", call -> {
            for (JsonElement e : b.data().getAsJsonArray("messages")) {
                JsonObject message = e.getAsJsonObject();
                if (message.get("id").getAsString().equals(call.query.get("id"))
                        && message.get("sendFlag").getAsString().equals(call.query.get("sendFlag"))) {
                    message.addProperty("read", true);
                    return Backend.ok(new JsonObject());
                }
            }
            return Backend.fail("消息不存在");
        });
    }
}
