package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Account paths of the backend stand-in: login checks the seed's users and passwords and hands
 * out the user with its token; /user/authenticate answers the user whose token the call carries.
 */
final class UserRoutes {
    static void register(Backend b) {
        b.on("POST", "/user/login", call -> {
            JsonObject param = call.json();
            for (JsonElement e : b.data().getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                if (user.get("userName").getAsString().equals(param.get("userName").getAsString())) {
                    return user.get("password").getAsString().equals(param.get("password").getAsString())
                            ? Backend.ok(withoutPassword(user)) : Backend.fail("密码错误");
                }
            }
            return Backend.fail("账号不存在");
        });
        b.on("GET", "/user/authenticate", call -> {
            JsonObject user = userOf(b, call);
            return user == null ? Backend.fail("未登录") : Backend.ok(withoutPassword(user));
        });
    }

    /** The seed user whose token the call's Authorization header carries. */
    static JsonObject userOf(Backend b, Backend.Call call) {
        String token = call.headers.get("authorization");
        for (JsonElement e : b.data().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("token").getAsString().equals(token)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject withoutPassword(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
