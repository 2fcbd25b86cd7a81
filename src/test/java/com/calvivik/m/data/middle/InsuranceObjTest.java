/*
 * Builds product definitions as JSON node lists, writes them to the product's file path, encrypts
 * them under the device uid, and loads them through InsuranceObj, which validates, takes optional
 * keyed rates and then initialises. The tests then check premium and coverage arithmetic against
 * the rate table, how option changes pick a rate column or jump to a combination that has a rate,
 * and benefit charts and texts computed by the expression engine. Node types, hidden options and
 * keyed tables are covered too, along with products lacking a missing file or encrypted under
 * another key. Every product uses the same company 7 and product 1001 path, so each open
 * overwrites the file.
 */
package com.calvivik.m.data.middle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.calvivik.m.data.middle.datatype.EController;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/** A product file written encrypted on the device, priced through InsuranceObj. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceObjTest {
    private static final Gson GSON = new Gson();

    @Before
    public void setUp() {
        // A fixed ANDROID_ID gives every test the same device id. open encrypts with
        // EBTGetAdviceInfo.getUid(), and loading only succeeds if InsuranceObj decrypts with that
        // same value.
        AppContext.setmContext(RuntimeEnvironment.getApplication());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6789");
    }

    @Test
    public void pricesProductFromEncryptedFile() throws Exception {
        // Age 30 and sex 0 with the first period select rate 12.5. With default coverage 100000
        // and CUnitValue 1000 the premium is 100000 × 12.5 / 1000 = 1250, and doubling the
        // coverage doubles it to 2500.
        InsuranceObj product = open(termLife(), person(30, "0"));

        // The default coverage seeds the amount; premium = coverage * rate / CUnitValue.
        assertEquals(100000, product.getCoverage(), 0);
        assertEquals(1250, product.getPremium(), 0);
        product.setCoverage(200000);
        assertEquals(2500, product.getPremium(), 0);

        // Benefits: the chart comes from a TempVar filled by the engine; texts evaluate !...!.
        Object[] paid = product.getBenefitData("PaidBenefit");
        // Paying 10 years from age 30 gives ten chart points; the last is age 39 with 10 × 2500 =
        // 25000 paid in total.
        assertEquals(10, paid.length);
        assertArrayEquals(new double[]{39, 25000}, (double[]) paid[9], 0);
        assertEquals("累计已交保费25000元", product.getDictation("PaidBenefit"));
        // The larger of coverage 200000, premium × 100 = 250000 and 50000 is 250000.
        assertEquals("身故保险金250000元", product.getDictation("Death"));

        // An option change re-prices from another column and refreshes the texts.
        product.setControllerSelectedIndexByFieldName("PaymentPeriod", 1);
        // The 20-year period is column 0 × 2 + 1 = 1, rate 7.0, so 200000 × 7 / 1000 = 1400.
        // Twenty payments then total 28000.
        assertEquals(1400, product.getPremium(), 0);
        assertEquals("累计已交保费28000元", product.getDictation("PaidBenefit"));

        // Premium as the input: coverage = premium * rate / PUnitValue.
        product.cPCalculateMode = false;
        product.setPremium(2000);
        // With the 20-year rate still selected, 2000 × 7.0 / 1 = 14000.
        assertEquals(14000, product.getCoverage(), 0);
    }

    @Test
    public void optionWithoutRateJumpsToOneThatHasARate() throws Exception {
        InsuranceObj product = open(termLife(), person(30, "0"));
        product.setControllerSelectedIndexByFieldName("PaymentPeriod", 1);
        // Women at 30 have no rate for 20 years: the first column factor moves, the period falls back.
        product.setControllerSelectedIndexByFieldName("SexSet", 1);
        EController period = (EController) product.getNodeValue("PaymentPeriod");
        assertEquals(0, period.getSelectedIndex());
        assertArrayEquals(new int[]{1, 0}, period.getEnabled());
        assertEquals(1100, product.getPremium(), 0);
        // Choosing 20 years anyway: no combination from there has a rate, so another for women is taken.
        product.setControllerSelectedIndexByFieldName("PaymentPeriod", 1);
        assertEquals(0, period.getSelectedIndex());
        assertEquals(1100, product.getPremium(), 0);
    }

    @Test
    public void rateRowFollowsTheInsuredsAgeAndColumnsTheOptions() throws Exception {
        InsuranceObj product = open(termLife(), person(30, "0"));
        // Age 32 is row 2 and sex 1 with period index 0 is column 2, rate 12.0, so 100000 × 12 /
        // 1000 = 1200.
        product.resetData(person(32, "1"));
        // Row 32, column sex 1 * 2 + period 0.
        assertEquals(1200, product.getPremium(), 0);
    }

    @Test
    public void coverageBoundToAnOptionFollowsIt() throws Exception {
        // The coverage is bound to the Units option's value. Age 31 is row 1 and Units index 2 is
        // column 2, so the coverage becomes 3 and the premium equals that cell's rate, 330.
        JsonArray nodes = new JsonArray();
        nodes.add(node("Coverage", "EDouble", 0));
        nodes.add(node("Premium", "EDouble", 0));
        nodes.add(node("CPCalculateMode", "EBoolean", true));
        nodes.add(node("CoverageUseAnotherFieldName", "EString", "<Units>"));
        nodes.add(controller("AgeSet", 30, 31));
        nodes.add(controller("Units", 1, 2, 3));
        nodes.add(node("GetRateMethod", "EString", "GetRate(AgeSet,Units)"));
        nodes.add(node("RateTable", "EDoubleTable", new double[][]{{100, 200, 300}, {110, 220, 330}}));
        InsuranceObj product = open(nodes, person(31, "0"));
        assertTrue(product.isFenshu());
        product.setControllerSelectedIndexByFieldName("Units", 2);
        assertEquals(3, product.getCoverage(), 0);
        assertEquals(330, product.getPremium(), 0);
    }

    @Test
    public void nodeTypesAttachmentsHiddenOptionsAndKeyedRateTables() throws Exception {
        JsonArray nodes = termLife();
        Map<String, String> rider = new HashMap<>();
        rider.put("title", "附加意外险");
        rider.put("db", "rider.db");
        nodes.add(node("Rider", "EBenefitAttachment", rider));
        nodes.add(node("Abs_Hidden", "EDoubletArrayHideController", options(60, 70)));
        InsuranceObj product = open(nodes, person(30, "0"));
        assertEquals(1, product.getEBenefitAttachments().size());
        assertEquals("附加意外险", product.getEBenefitAttachments().get(0).getTitle());
        assertTrue(product.getNodeValue("Abs_Hidden") instanceof EController);

        // valueJsonStr is itself a JSON string, hence the second GSON.toJson that escapes it. The
        // "object" value type holds rates keyed by factor values, like "30_0", instead of a
        // row/column grid.
        PolicyNodeMeta keyed = new PolicyNodeMeta("{\"fieldName\":\"RateTable\",\"eDataType\":\"EDoubleTable\",\"valueJsonStr\":"
                + GSON.toJson("{\"eDataType\":\"EDoubleTable\",\"valueType\":\"object\",\"value\":{\"30_0\":1.5}}") + "}");
        assertNotNull(keyed.getEBTValue());
        assertEquals("object", keyed.getValueType());
    }

    @Test
    public void keyedRatesJumpOnlyWithinTheChosenValues() throws Exception {
        JsonArray nodes = new JsonArray();
        nodes.add(node("Coverage", "EDouble", 100000));
        nodes.add(node("Premium", "EDouble", 0));
        nodes.add(node("CUnitValue", "EDouble", 1000));
        nodes.add(node("CPCalculateMode", "EBoolean", true));
        nodes.add(controller("AgeSet", 30, 31));
        nodes.add(controller("PaymentPeriod", 1, 10));
        nodes.add(controller("CoveragePeriod", 10, 20));
        nodes.add(node("GetRateMethod", "EString", "GetRate(AgeSet,PaymentPeriod,CoveragePeriod)"));
        // The table starts as an empty keyed object. The real rates are supplied through
        // setRateHashMap in open, after validate and before init. Each key joins age, payment
        // period and coverage period with "_".
        JsonObject table = node("RateTable", "EDoubleTable", new HashMap<>());
        table.addProperty("valueJsonStr", "{\"eDataType\":\"EDoubleTable\",\"valueType\":\"object\",\"value\":{}}");
        nodes.add(table);
        HashMap<String, Double> rates = new HashMap<>();
        rates.put("30_1_20", 50.0);
        rates.put("30_10_10", 5.0);
        rates.put("30_10_20", 6.0);
        rates.put("31_10_10", 5.5);
        InsuranceObj product = open(nodes, person(30, "0"), rates);
        product.setControllerSelectedIndexByFieldName("PaymentPeriod", 1);
        // 30_10_10 has rate 5, so 100000 × 5 / 1000 = 500.
        assertEquals(500, product.getPremium(), 0);
        // Single payment has a rate for 20 years only; keys of 10-year payment must not count.
        product.setControllerSelectedIndexByFieldName("PaymentPeriod", 0);
        assertEquals(20, ((EController) product.getNodeValue("CoveragePeriod")).getSelectedValue(), 0);
        assertEquals(5000, product.getPremium(), 0);
        // The first factor moved: the others follow to a rated combination, and both ages stay open.
        product.setControllerSelectedIndexByFieldName("AgeSet", 1);
        // At age 31 the only key is 31_10_10, so period and coverage follow to 10 and 10, giving
        // 100000 × 5.5 / 1000 = 550.
        assertEquals(550, product.getPremium(), 0);
        assertArrayEquals(new int[]{1, 1}, ((EController) product.getNodeValue("AgeSet")).getEnabled());
    }

    @Test
    public void productWithoutTheDrivingAmountStillFillsItsTempVars() throws Exception {
        // With the rate table off, validate takes a premium-driven product without Premium and a
        // coverage-driven one without Coverage.
        for (String missing : new String[]{"Premium", "Coverage"}) {
            JsonArray nodes = new JsonArray();
            for (JsonElement n : termLife()) {
                String name = n.getAsJsonObject().get("fieldName").getAsString();
                if (!name.equals(missing) && !name.equals("CPCalculateMode")) nodes.add(n);
            }
            nodes.add(node("CPCalculateMode", "EBoolean", missing.equals("Coverage")));
            nodes.add(node("RateTblEnabled", "EBoolean", false));
            assertNotNull(open(nodes, person(30, "0")).getBenefitData("PaidBenefit"));
        }
    }

    @Test
    public void missingOrForeignFileLeavesNoProduct() throws Exception {
        ProductDatainfo info = new ProductDatainfo();
        info.CompanyId = 7;
        info.ProductId = 404;
        // Product 404 has no file, so no prototype is loaded.
        assertNull(new InsuranceObj(person(30, "0"), info).getPolicyProtoType());

        // A file encrypted under another device's id can't be read here.
        info.ProductId = 1001;
        String path = EBTFilePathHelper.getJsonFileName("7", "1001");
        // The same content encrypted with a different key is not readable with this device's uid,
        // which also leaves the prototype null.
        EBTFileWriter.writeFile(path, Security.AESEncrypt(product(termLife()), "another-device-id"));
        assertNull(new InsuranceObj(person(30, "0"), info).getPolicyProtoType());
    }

    /** Term life: rows by age 30-32, columns sex (0, 1) x payment period (10, 20 years). */
    private static JsonArray termLife() {
        // Options are listed in order, so controller indexes map to the values in the summary
        // above.
        JsonArray nodes = new JsonArray();
        nodes.add(node("Coverage", "EDouble", 0));
        nodes.add(node("Premium", "EDouble", 0));
        nodes.add(node("DefaultCoverage", "EDouble", 100000));
        nodes.add(node("CUnitValue", "EDouble", 1000));
        nodes.add(node("PUnitValue", "EDouble", 1));
        nodes.add(node("CPCalculateMode", "EBoolean", true));
        nodes.add(node("RateMethod", "EString", "ROUND_HALF_UP|2"));
        nodes.add(controller("AgeSet", 30, 31, 32));
        nodes.add(controller("SexSet", 0, 1));
        nodes.add(controller("PaymentPeriod", 10, 20));
        nodes.add(node("GetRateMethod", "EString", "GetRate(AgeSet,SexSet,PaymentPeriod)"));
        // The 0 at age 30 in the last column (sex 1, 20 years) stands for a missing rate; the
        // option-fallback test depends on it.
        nodes.add(node("RateTable", "EDoubleTable", new double[][]{
                {12.5, 7.0, 11.0, 0}, {13.0, 7.5, 11.5, 6.5}, {13.5, 8.0, 12.0, 7.0}}));
        // The TempVar computes the cumulative premium paid by age, and the PaidBenefit expression
        // and dictation read it back as $paid$.
        nodes.add(node("TempVar", "EString", "paid=!accumulate_e(<PIAge>,<PaymentPeriod>,<Premium>)!"));
        Map<String, Object> paid = new HashMap<>();
        paid.put("name", "累计保费");
        paid.put("sortNo", 1);
        paid.put("expression", "$paid$");
        paid.put("dictation", "累计已交保费!valueAt_e($paid$, 100)!元");
        nodes.add(node("PaidBenefit", "EAreaBenefit", paid));
        Map<String, Object> death = new HashMap<>();
        death.put("name", "身故保险金");
        death.put("dictation", "身故保险金!max_e(<Coverage>, [<Premium>*100, 50000])!元");
        nodes.add(node("Death", "EUmbrellaBenefit", death));
        return nodes;
    }

    private static InsuranceObj open(JsonArray nodes, InsuredPerson person) throws Exception {
        return open(nodes, person, null);
    }

    /**
     * The file is written plain, encrypted in place under the device uid, and checked to no longer
     * contain the plain "productObj" key. The load order is validate, then optional keyed rates,
     * then init.
     */
    private static InsuranceObj open(JsonArray nodes, InsuredPerson person, HashMap<String, Double> rates) throws Exception {
        String path = EBTFilePathHelper.getJsonFileName("7", "1001");
        EBTFileOption files = new EBTFileOption();
        assertTrue(files.EBTCreatFile(path, product(nodes)));
        assertTrue(files.EBTFileContentEncrypt(path, EBTGetAdviceInfo.getUid()));
        assertFalse(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8).contains("productObj"));

        ProductDatainfo info = new ProductDatainfo();
        info.CompanyId = 7;
        info.ProductId = 1001;
        InsuranceObj product = new InsuranceObj(person, info);
        assertTrue(product.validate());
        if (rates != null) product.setRateHashMap(rates);
        product.init();
        return product;
    }

    private static String product(JsonArray nodes) {
        JsonObject root = new JsonObject();
        root.add("productObj", nodes);
        return root.toString();
    }

    /**
     * Each node stores its value twice wrapped: valueJsonStr is a JSON string holding the type and
     * the GSON-serialised value.
     */
    private static JsonObject node(String fieldName, String type, Object value) {
        JsonObject valueJson = new JsonObject();
        valueJson.addProperty("eDataType", type);
        valueJson.add("value", GSON.toJsonTree(value));
        JsonObject node = new JsonObject();
        node.addProperty("fieldName", fieldName);
        node.addProperty("eDataType", type);
        node.addProperty("valueJsonStr", valueJson.toString());
        return node;
    }

    private static JsonObject controller(String fieldName, double... items) {
        return node(fieldName, "EIntArrayController", options(items));
    }

    /**
     * Every option list starts on index 0, so the first item is the initial choice.
     */
    private static Map<String, Object> options(double... items) {
        Map<String, Object> value = new HashMap<>();
        value.put("items", items);
        value.put("selectedIndex", 0);
        return value;
    }

    private static InsuredPerson person(int age, String sex) {
        InsuredPerson person = new InsuredPerson();
        person.age = age;
        person.sex = sex;
        return person;
    }
}
