package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Feedback paths of the backend stand-in: the question types (seed key "feedbackTypes") and the
 * submitted feedback, kept under "feedback" (result 1 when it names a type and a description, else
 * result 0).
 */
final class FeedbackRoutes {
    static void register(Backend b) {
        b.on("POST", "/bsns/common/syscode", call -> b.data().getAsJsonArray("feedbackTypes"));
        b.on("POST", "/bsns/common/feedback", call -> {
            JsonObject feedback = JsonParser.parseString(call.form().get("data")).getAsJsonObject();
            JsonElement types = feedback.get("questionType");
            JsonElement description = feedback.get("description");
            boolean complete = types != null && types.isJsonArray() && types.getAsJsonArray().size() > 0
                    && description != null && !description.getAsString().trim().isEmpty();
            if (complete) {
                b.data().getAsJsonArray("feedback").add(feedback);
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", complete ? 1 : 0);
            return result;
        });
    }
}
