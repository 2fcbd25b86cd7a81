package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * App-module and proposal paths of the backend stand-in (the app's EBTAPI): the agent's modules;
 * drafts, and the proposals made from them in the agent's folders; the brands, products and
 * risks a proposal is made of. Seed keys "modules" and "proposal"; every call is the signed-in
 * agent's. A product whose accMinAge/accMaxAge leave out the insured's age comes back disabled.
 */
final class ProposalRoutes {
    private static final int PAGE_SIZE = 20;
    private static final AtomicInteger NEXT_ID = new AtomicInteger(5000);

    static void register(Backend b) {
        b.on("GET", "/app/modules", call -> {
            JsonObject user = UserRoutes.userOf(b, call);
            if (user == null) return Backend.fail("未登录");
            JsonObject answer = new JsonObject();
            answer.add("userId", user.get("userId"));
            answer.addProperty("status", 1);
            answer.add("modules", b.data().get("modules"));
            return Backend.ok(answer);
        });
        b.on("GET", "/proposal/taps", call -> agent(b, call, agent -> {
            String customerId = call.query.get("customerId");
            JsonArray taps = new JsonArray();
            for (JsonObject tap : taps(b, agent)) {
                if (customerId == null || customerId.equals(tap.get("customerId").getAsString())) taps.add(withPages(b, tap));
            }
            return Backend.ok(taps);
        }));
        b.on("DELETE", "/proposal/tap/{tapId}", call -> agent(b, call, agent -> {
            JsonObject tap = tap(b, agent, call.pathParams.get("tapId"));
            if (tap == null) return Backend.fail("计划书不存在");
            section(b, "taps").remove(tap);
            JsonObject answer = new JsonObject();
            answer.add("tapId", tap.get("tapId"));
            return Backend.ok(answer);
        }));
        b.on("POST", "/proposal/tap/{tapId}/send", call -> agent(b, call, agent -> {
            JsonObject tap = tap(b, agent, call.pathParams.get("tapId"));
            if (tap == null) return Backend.fail("计划书不存在");
            if (tap.get("status").getAsInt() != 1) return Backend.fail("计划书尚未生成");
            JsonObject answer = new JsonObject();
            answer.add("shareUrl", withPages(b, tap).get("viewUrl"));
            answer.add("title", tap.get("proposalName"));
            return Backend.ok(answer);
        }));
        b.on("POST", "/proposal/tap/file", call -> agent(b, call, agent -> {
            Matcher m = Pattern.compile("filename=\"([^\"]*)\"[^\\r\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n(.*?)\\r?\\n--", Pattern.DOTALL).matcher(call.body);
            if (!m.find()) return Backend.fail("没有文件");
            String bucket = call.query.get("bucketName");
            String path = call.query.get("path");
            JsonObject file = new JsonObject();
            file.addProperty("id", NEXT_ID.incrementAndGet());
            file.addProperty("fileName", m.group(1));
            file.addProperty("fileSize", m.group(2).getBytes(java.nio.charset.StandardCharsets.UTF_8).length);
            file.addProperty("fileType", m.group(1).substring(m.group(1).lastIndexOf('.') + 1));
            file.addProperty("ossBucketName", bucket);
            file.addProperty("ossDiskPath", path);
            file.addProperty("ossFileName", path + m.group(1));
            file.addProperty("downLoadUrl", "https://" + bucket + ".oss.example/" + path + m.group(1));
            file.addProperty("createTime", (int) (System.currentTimeMillis() / 1000));
            return Backend.ok(file);
        }));
        b.on("POST", "/proposal/taps", call -> agent(b, call, agent -> {
            JsonObject param = call.json();
            JsonArray ids = new JsonArray();
            for (JsonElement pickNum : param.getAsJsonArray("pickNums")) {
                JsonObject made = null;
                for (JsonObject tap : taps(b, agent)) {
                    if (tap.get("pickNum").getAsString().equals(pickNum.getAsString()) && tap.get("status").getAsInt() == 1) made = tap;
                }
                if (made == null) return Backend.fail("计划书尚未生成：" + pickNum.getAsString());
                JsonObject copy = made.deepCopy();
                copy.addProperty("tapId", "T" + NEXT_ID.incrementAndGet());
                copy.add("customerId", param.get("customerId"));
                section(b, "taps").add(copy);
                ids.add(copy.get("tapId"));
            }
            JsonObject answer = new JsonObject();
            answer.add("tapIds", ids);
            return Backend.ok(answer);
        }));
        b.on("GET", "/proposal/draft/{pickNum}", call -> agent(b, call, agent -> {
            JsonObject draft = draft(b, agent, call.pathParams.get("pickNum"));
            return draft == null ? Backend.fail("草稿不存在") : Backend.ok(draft);
        }));
        b.on("POST", "/proposal/draft", call -> agent(b, call, agent -> {
            JsonObject draft = call.json();
            String pickNum = draft.has("pickNum") && !draft.get("pickNum").isJsonNull() ? draft.get("pickNum").getAsString() : "";
            JsonObject old = draft(b, agent, pickNum);
            if (old != null) {
                section(b, "drafts").remove(old);
            } else {
                pickNum = "P" + NEXT_ID.incrementAndGet();
                JsonObject tap = new JsonObject();
                tap.addProperty("tapId", "T" + NEXT_ID.incrementAndGet());
                tap.addProperty("agentId", agent);
                tap.addProperty("customerId", "");
                tap.addProperty("pickNum", pickNum);
                tap.addProperty("status", 0);
                section(b, "taps").add(tap);
            }
            draft.addProperty("pickNum", pickNum);
            draft.addProperty("agentId", agent);
            section(b, "drafts").add(draft);
            for (JsonObject tap : taps(b, agent)) {
                if (tap.get("pickNum").getAsString().equals(pickNum)) {
                    tap.add("proposalName", draft.get("proposalName"));
                    tap.add("applicantName", draft.has("applicant") ? draft.getAsJsonObject("applicant").get("name") : null);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("pickNum", pickNum);
            return Backend.ok(answer);
        }));
        b.on("POST", "/proposal/verify", call -> agent(b, call, agent -> Backend.ok(problems(b, agent, call.json()))));
        b.on("POST", "/proposal/make", call -> agent(b, call, agent -> {
            List<String> problems = problems(b, agent, call.json());
            if (!problems.isEmpty()) return Backend.fail(problems.get(0));
            String pickNum = call.json().get("pickNum").getAsString();
            JsonObject made = null;
            for (JsonObject tap : taps(b, agent)) {
                if (tap.get("pickNum").getAsString().equals(pickNum)) {
                    tap.addProperty("status", 1);
                    made = withPages(b, tap);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("tapId", made.get("tapId"));
            answer.addProperty("pickNum", pickNum);
            answer.add("viewUrl", made.get("viewUrl"));
            return Backend.ok(answer);
        }));
        b.on("GET", "/proposal/brands", call -> agent(b, call, agent -> Backend.ok(section(b, "brands"))));
        b.on("GET", "/proposal/brand/products", call -> agent(b, call, agent -> {
            String brandId = call.query.get("brandId");
            JsonObject brand = null;
            for (JsonElement e : section(b, "brands")) {
                if (e.getAsJsonObject().get("brandId").getAsString().equals(brandId)) brand = e.getAsJsonObject();
            }
            if (brand == null) {
                Map<String, Object> noAccess = Backend.fail("暂未开通该品牌");
                noAccess.put("code", -102);
                return noAccess;
            }
            return Backend.ok(page(fitting(section(b, "products"), call.query, "brandId", brandId), call.query));
        }));
        b.on("GET", "/proposal/company/{companyId}/products", call -> agent(b, call, agent -> {
            JsonArray products = new JsonArray();
            for (JsonElement e : section(b, "brands")) {
                JsonObject brand = e.getAsJsonObject();
                if (brand.get("companyId").getAsString().equals(call.pathParams.get("companyId"))) {
                    products.addAll(fitting(section(b, "products"), call.query, "brandId", brand.get("brandId").getAsString()));
                }
            }
            return Backend.ok(page(products, call.query));
        }));
        b.on("GET", "/proposal/risks/main", call -> agent(b, call, agent -> {
            JsonArray risks = fitting(section(b, "risks"), call.query, null, null);
            int size = call.query.containsKey("pageSize") ? Integer.parseInt(call.query.get("pageSize")) : risks.size();
            JsonArray first = new JsonArray();
            for (int i = 0; i < Math.min(size, risks.size()); i++) first.add(risks.get(i));
            return Backend.ok(first);
        }));
        b.on("POST", "/proposal/risks/additional", call -> agent(b, call, agent -> {
            String main = call.json().get("productId").getAsString();
            return Backend.ok(fitting(section(b, "attaches"), call.query, "mainProductId", main));
        }));
        b.on("GET", "/proposal/risk/{productId}", call -> agent(b, call, agent -> {
            for (JsonElement e : section(b, "details")) {
                if (e.getAsJsonObject().get("productId").getAsString().equals(call.pathParams.get("productId"))) return Backend.ok(e);
            }
            return Backend.fail("产品不存在");
        }));
    }

    private interface AgentRoute {
        Object handle(int agentId) throws Exception;
    }

    /** Runs the route for the signed-in agent. */
    private static Object agent(Backend b, Backend.Call call, AgentRoute route) throws Exception {
        JsonObject user = UserRoutes.userOf(b, call);
        return user == null ? Backend.fail("未登录") : route.handle(user.get("userId").getAsInt());
    }

    private static JsonArray section(Backend b, String name) {
        return b.data().getAsJsonObject("proposal").getAsJsonArray(name);
    }

    private static List<JsonObject> taps(Backend b, int agent) {
        List<JsonObject> taps = new ArrayList<>();
        for (JsonElement e : section(b, "taps")) {
            if (e.getAsJsonObject().get("agentId").getAsInt() == agent) taps.add(e.getAsJsonObject());
        }
        return taps;
    }

    private static JsonObject tap(Backend b, int agent, String tapId) {
        for (JsonObject tap : taps(b, agent)) {
            if (tap.get("tapId").getAsString().equals(tapId)) return tap;
        }
        return null;
    }

    private static JsonObject draft(Backend b, int agent, String pickNum) {
        for (JsonElement e : section(b, "drafts")) {
            JsonObject draft = e.getAsJsonObject();
            if (draft.get("agentId").getAsInt() == agent && draft.get("pickNum").getAsString().equals(pickNum)) return draft;
        }
        return null;
    }

    /** A folder entry with its pages: the preview always, the made proposal's page once made. */
    private static JsonObject withPages(Backend b, JsonObject tap) {
        JsonObject copy = tap.deepCopy();
        String pickNum = tap.get("pickNum").getAsString();
        copy.addProperty("previewUrl", b.baseUrl() + "proposal/preview/" + pickNum);
        copy.addProperty("viewUrl", tap.get("status").getAsInt() == 1 ? b.baseUrl() + "proposal/view/" + pickNum : "");
        return copy;
    }

    /** What keeps a draft from being made: no applicant, no insured, or no main risk. */
    private static List<String> problems(Backend b, int agent, JsonObject param) {
        List<String> problems = new ArrayList<>();
        JsonObject draft = draft(b, agent, param.get("pickNum").getAsString());
        if (draft == null) {
            problems.add("草稿不存在");
            return problems;
        }
        if (!draft.has("applicant") || draft.get("applicant").isJsonNull()) problems.add("请填写投保人");
        JsonArray insured = draft.has("insured") && draft.get("insured").isJsonArray() ? draft.getAsJsonArray("insured") : new JsonArray();
        if (insured.size() == 0) {
            problems.add("请添加被保人");
            return problems;
        }
        boolean main = false;
        JsonObject first = insured.get(0).getAsJsonObject();
        if (first.has("risk") && first.get("risk").isJsonArray()) {
            for (JsonElement risk : first.getAsJsonArray("risk")) main |= risk.getAsJsonObject().get("isMain").getAsInt() == 1;
        }
        if (!main) problems.add("请选择主险");
        return problems;
    }

    /**
     * The rows whose key has the value (all rows without a key), each disabled with a warning when
     * the insured's age (query "age") is outside its accMinAge..accMaxAge.
     */
    private static JsonArray fitting(JsonArray rows, Map<String, String> query, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (key != null && !row.get(key).getAsString().equals(value)) continue;
            if (query.containsKey("age") && row.has("accMinAge")) {
                int age = Integer.parseInt(query.get("age"));
                boolean fits = age >= row.get("accMinAge").getAsInt() && age <= row.get("accMaxAge").getAsInt();
                row.addProperty("isEnable", fits ? 1 : 0);
                row.addProperty("warnMsg", fits ? "" : "被保人年龄不在" + row.get("accMinAge").getAsString() + "~" + row.get("accMaxAge").getAsString() + "岁之间");
            }
            out.add(row);
        }
        return out;
    }

    /** Page "page" (from 1) of PAGE_SIZE rows. */
    private static JsonArray page(JsonArray rows, Map<String, String> query) {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(page * PAGE_SIZE, rows.size()); i++) out.add(rows.get(i));
        return out;
    }
}
