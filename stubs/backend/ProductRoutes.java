package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.Iterator;

/**
 * Brand, product and policy-search paths of the backend stand-in: brands (with their product
 * counts), a brand's products (all, or a page), the hot products, the search over products and
 * proposals, the search history, the online policy link of a proposal and the page-view records.
 */
final class ProductRoutes {
    static void register(Backend b) {
        b.on("GET", "/policy/brand/list", call -> Backend.ok(brands(b, null)));
        b.on("GET", "/policy/brand/corp/list", call -> {
            JsonObject user = UserRoutes.userOf(b, call);
            if (user == null || !user.get("companyInfo").isJsonObject()) return Backend.fail("未登录");
            return Backend.ok(brands(b, user.getAsJsonObject("companyInfo").get("companyID")));
        });
        b.on("GET", "/policy/brand/{brandId}/products", call -> {
            JsonObject brand = brand(b, call.pathParams.get("brandId"));
            if (brand == null) return Backend.fail("品牌不存在");
            JsonArray products = productsOf(b, brand.get("brandId").getAsInt());
            JsonObject title = new JsonObject();
            for (String key : new String[]{"brandId", "brandName", "insureUrl", "isOpenInsurance", "openState"}) {
                title.add(key, brand.get(key));
            }
            title.add("name", brand.get("brandName"));
            title.add("shortName", brand.get("brandShortName"));
            title.add("minLogo", brand.get("miniLogo"));
            title.addProperty("productCount", products.size());
            JsonArray page = products;
            if (call.query.containsKey("pageSize")) {
                int size = Integer.parseInt(call.query.get("pageSize"));
                int from = (Integer.parseInt(call.query.get("pageNo")) - 1) * size;
                page = new JsonArray();
                for (int i = from; i < Math.min(from + size, products.size()); i++) page.add(products.get(i));
            }
            title.add("productItems", page);
            return Backend.ok(title);
        });
        b.on("GET", "/erisk/company/product/hot/list", call -> {
            JsonArray hot = new JsonArray();
            for (JsonElement p : b.data().getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("hot").getAsBoolean()) hot.add(p);
            }
            return Backend.ok(hot);
        });
        b.on("GET", "/erisk/online/policy/search", call -> {
            String keyword = call.query.getOrDefault("keyword", "");
            String onSale = call.query.get("onSale");
            JsonArray products = new JsonArray();
            for (JsonElement p : b.data().getAsJsonArray("products")) {
                JsonObject product = p.getAsJsonObject();
                if (product.get("name").getAsString().contains(keyword)
                        && (onSale == null || onSale.isEmpty() || product.get("onSale").getAsString().equals(onSale))) {
                    products.add(product);
                }
            }
            JsonArray proposals = new JsonArray();
            for (JsonElement p : b.data().getAsJsonArray("proposals")) {
                if (p.getAsJsonObject().get("name").getAsString().contains(keyword)) proposals.add(p);
            }
            JsonObject result = new JsonObject();
            result.add("products", products);
            result.add("proposals", proposals);
            return Backend.ok(result);
        });
        b.on("GET", "/erisk/online/policy/search/history", call -> {
            JsonArray history = new JsonArray();
            for (JsonElement h : b.data().getAsJsonArray("searchHistory")) {
                if (h.getAsJsonObject().get("pageType").getAsString().equals(call.query.get("pageType"))) history.add(h);
            }
            return Backend.ok(history);
        });
        b.on("DELETE", "/erisk/online/policy/search/history", call -> {
            Iterator<JsonElement> it = b.data().getAsJsonArray("searchHistory").iterator();
            while (it.hasNext()) {
                if (it.next().getAsJsonObject().get("pageType").getAsString().equals(call.query.get("pageType"))) it.remove();
            }
            return Backend.ok(null);
        });
        b.on("GET", "/proposal/convertPolicyOnline/url/get", call -> {
            String pickNum = call.query.get("pickNum");
            for (JsonElement p : b.data().getAsJsonArray("proposals")) {
                if (p.getAsJsonObject().get("pickNum").getAsString().equals(pickNum)) {
                    JsonObject url = new JsonObject();
                    url.addProperty("url", b.baseUrl() + "erisk/online/policy/apply?pickNum=" + pickNum);
                    return Backend.ok(url);
                }
            }
            return Backend.fail("计划书不存在");
        });
        b.on("POST", "/innovate/pageViewRecord/create", call -> {
            JsonArray records = b.data().getAsJsonArray("pageViewRecords");
            JsonObject record = call.json();
            record.addProperty("pageViewRecordId", records.size() + 1);
            record.addProperty("inTime", System.currentTimeMillis());
            records.add(record);
            return Backend.ok(record);
        });
        b.on("GET", "/innovate/pageViewRecord/outTime/update", call -> {
            for (JsonElement r : b.data().getAsJsonArray("pageViewRecords")) {
                JsonObject record = r.getAsJsonObject();
                if (record.get("pageViewRecordId").getAsString().equals(call.query.get("pageViewRecordId"))) {
                    record.addProperty("outTime", System.currentTimeMillis());
                    return Backend.ok(record);
                }
            }
            return Backend.fail("记录不存在");
        });
    }

    /** The brands (of one company when corpId is given) by alpha, each with its number of products. */
    private static JsonArray brands(Backend b, JsonElement corpId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.data().getAsJsonArray("brands")) {
            JsonObject brand = e.getAsJsonObject().deepCopy();
            if (corpId != null && !brand.getAsJsonArray("corpIds").contains(corpId)) continue;
            brand.remove("corpIds");
            brand.addProperty("productCount", productsOf(b, brand.get("brandId").getAsInt()).size());
            out.add(brand);
        }
        out.asList().sort(Comparator.comparing(e -> e.getAsJsonObject().get("alpha").getAsString()));
        return out;
    }

    private static JsonObject brand(Backend b, String brandId) {
        for (JsonElement e : b.data().getAsJsonArray("brands")) {
            if (e.getAsJsonObject().get("brandId").getAsString().equals(brandId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray productsOf(Backend b, int brandId) {
        JsonArray out = new JsonArray();
        for (JsonElement p : b.data().getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("brandId").getAsInt() == brandId) out.add(p);
        }
        return out;
    }
}
