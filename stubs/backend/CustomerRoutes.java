package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Customer paths of the backend stand-in, each for the signed-in agent: the customer list (its
 * own {error, data} shape), one customer, saving one (new ones get the next id), the policies
 * (of one customer or all) and the customers' dynamics of the last days. Data under the seed's
 * "customers", "customerPolicies" and "customerDynamics", keyed by the agent's userId.
 */
final class CustomerRoutes {
    private static final String[] SIMPLE_FIELDS = {"customerId", "name", "namePrefix", "portraitPath", "sex", "tag", "status", "activeTime", "activeType"};

    static void register(Backend b) {
        b.on("GET", "/customer/list", call -> {
            JsonArray customers = listOf(b, call, "customers");
            if (customers == null) return error("未登录");
            JsonArray data = new JsonArray();
            for (JsonElement e : customers) {
                JsonObject simple = new JsonObject();
                for (String field : SIMPLE_FIELDS) {
                    if (e.getAsJsonObject().has(field)) simple.add(field, e.getAsJsonObject().get(field));
                }
                data.add(simple);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("error", null);
            answer.put("data", data);
            return answer;
        });
        b.on("GET", "/customer/detail/{customerId}", call -> {
            JsonArray customers = listOf(b, call, "customers");
            if (customers == null) return Backend.fail("未登录");
            JsonObject customer = find(customers, call.pathParams.get("customerId"));
            return customer == null ? Backend.fail("客户不存在") : Backend.ok(customer);
        });
        b.on("POST", "/customer/save", call -> {
            JsonArray customers = listOf(b, call, "customers");
            if (customers == null) return Backend.fail("未登录");
            JsonObject customer = call.json();
            if (!customer.has("name") || customer.get("name").getAsString().trim().isEmpty()) return Backend.fail("姓名不能为空");
            JsonObject old = customer.has("customerId") ? find(customers, customer.get("customerId").getAsString()) : null;
            if (old != null) {
                customers.remove(old);
            } else {
                customer.addProperty("customerId", "c" + (1001 + b.data().get("nextCustomerId").getAsInt()));
                b.data().addProperty("nextCustomerId", b.data().get("nextCustomerId").getAsInt() + 1);
                customer.addProperty("activeTime", System.currentTimeMillis());
            }
            customers.add(customer);
            return Backend.ok(customer);
        });
        b.on("GET", "/customer/policy/list", call -> {
            JsonArray policies = listOf(b, call, "customerPolicies");
            if (policies == null) return Backend.fail("未登录");
            String customerId = call.query.get("customerId");
            JsonArray data = new JsonArray();
            for (JsonElement e : policies) {
                if (customerId == null || customerId.equals(e.getAsJsonObject().get("customerId").getAsString())) data.add(e);
            }
            return Backend.ok(data);
        });
        b.on("GET", "/customer/dynamic/list", call -> {
            JsonArray dynamics = listOf(b, call, "customerDynamics");
            if (dynamics == null) return Backend.fail("未登录");
            long since = System.currentTimeMillis() - Long.parseLong(call.query.getOrDefault("days", "30")) * 24 * 3600 * 1000;
            JsonArray data = new JsonArray();
            for (JsonElement e : dynamics) {
                if (e.getAsJsonObject().get("activeTime").getAsLong() >= since) data.add(e);
            }
            return Backend.ok(data);
        });
    }

    /** The signed-in agent's list under a top-level key (made empty when the agent has none); null when not signed in. */
    private static JsonArray listOf(Backend b, Backend.Call call, String key) {
        JsonObject user = UserRoutes.userOf(b, call);
        if (user == null) return null;
        JsonObject byUser = b.data().getAsJsonObject(key);
        String userId = user.get("userId").getAsString();
        if (!byUser.has(userId)) byUser.add(userId, new JsonArray());
        return byUser.getAsJsonArray(userId);
    }

    private static JsonObject find(JsonArray customers, String customerId) {
        for (JsonElement e : customers) {
            if (e.getAsJsonObject().get("customerId").getAsString().equals(customerId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("message", message);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", error);
        return answer;
    }
}
