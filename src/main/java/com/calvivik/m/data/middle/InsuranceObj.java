/*
 * Loads one product's policy template from a local JSON file into a PolicyProtoType, then keeps
 * coverage and premium consistent with a rate read from the template's rate table. Each rate is
 * chosen by a set of controllers, which are selectable factors such as age, sex or payment period.
 * There are two table kinds. An array table has one row per value of the first factor and one
 * flattened column per combination of the rest. A key-value map instead keys each rate by the
 * selected values joined with '_'. After validate() binds the key nodes, init() loads a
 * calculation engine class and runs initData(). initData() fills the controller lists and offsets,
 * marks which controller items still lead to a positive rate, and jumps to a usable combination if
 * the current one has none. Selection and amount setters repeat that work and then rebuild the
 * temporary variables. Text fields are expanded by replacing $var$, <Field>, F1..F9 and !call!
 * markers, where the last two call engine methods by reflection.
 */
package com.calvivik.m.data.middle;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.calvivik.m.data.middle.datatype.EAreaBenefit;
import com.calvivik.m.data.middle.datatype.EBenefitAttachment;
import com.calvivik.m.data.middle.datatype.EBoolean;
import com.calvivik.m.data.middle.datatype.EController;
import com.calvivik.m.data.middle.datatype.EDouble;
import com.calvivik.m.data.middle.datatype.EDoubleTable;
import com.calvivik.m.data.middle.datatype.EInt;
import com.calvivik.m.data.middle.datatype.EString;
import com.calvivik.m.data.middle.datatype.EStringArray;
import com.calvivik.m.data.middle.datatype.EUmbrellaBenefit;
import com.calvivik.m.data.middle.util.InsuranceFieldUtil;
import com.calvivik.m.data.middle.util.graphbuilder.math.ExpressionTree;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dalvik.system.DexClassLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the parsed template plus much shared mutable state: controller lists, offset maps, enabled
 * flags and temporary variables. The public methods that change selections or amounts are
 * synchronized on the instance.
 */
public class InsuranceObj {
    public final static String TAG = "InsuranceObj";

    /**
     * Raw GetRateMethod text from the template. initData stores it, and getRateA parses it as a
     * plain number when there is no rate row.
     */
    private String strGetRateMethod;
    /**
     * The three URL fields are rebuilt from the product ids on every call to getTermURL,
     * getListURL and getRuleURL.
     */
    private String policyTermURL;
    private String chapterURL;
    private String purchaseRuleURL;

    // 产品信息
    private ProductDatainfo product;
    // 被保人
    private InsuredPerson insuredPerson;
    // 产品模板
    private PolicyProtoType policyProtoType;
    // 目录图片地址
    private String[] catloguePictureURL;
    //Json解析器
    private Gson gson;
    /**
     * Set in initData when the RateTable value JSON has valueType "object". It selects the
     * key-value rate path (rateHashMap) instead of the array path (rateRow).
     */
    private boolean isNewRate;

    /**
     * When true, premium is derived from coverage; when false, coverage is derived from premium.
     */
    public boolean cPCalculateMode;
    /**
     * Coverage and premium unit amounts from CUnitValue and PUnitValue. A rate applies per unit,
     * so amounts are divided by these values.
     */
    private double cUnitValue;
    private double pUnitValue;

    /**
     * These node references are bound by validate() and read by initData, so validate has to run
     * before init for them to take effect.
     */
    private PolicyNodeMeta coverageNode;
    private PolicyNodeMeta premiumNode;
    private PolicyNodeMeta carNode;
    private PolicyNodeMeta ageSetNode;
    private PolicyNodeMeta sexSetNode;

    /**
     * Default coverage and premium nodes, read once in initData into defaultCoverage and
     * defaultPremium.
     */
    private PolicyNodeMeta coverageDefaultNode, premiumDefaultNode;
    //特殊处理字段
    private PolicyNodeMeta coverageUseAnotherFieldname;
    // 费率表基准保额
    private PolicyNodeMeta nodeRateTableBaseCoverage;
    // 附加费率表因子字段
    private PolicyNodeMeta nodeFactorofTB1;
    // 附加费率表取值字段
    private PolicyNodeMeta nodeValueOfRT1;

    /**
     * The table node being read. It starts as RateTable, and initData reassigns it to RateTable1
     * when it loads the additional table.
     */
    private PolicyNodeMeta nodeRateTable;
    /**
     * Row of the main array table picked by the first GetRate factor. Its columns are every
     * combination of the remaining factors in row-major order, or two columns per combination when
     * a base coverage is used.
     */
    private double[] rateRow;
    /**
     * Row of RateTable1 for the additional factors. getRateAddition reads it in blocks and
     * getRateAddition1 reads it directly.
     */
    private double[] rateRow4Addition;
    // 舍入方式和小数位数
    private String[] roundMethdod;

    /**
     * Shared regex state reused by operFn, operateDollor and replaceVar. Each of those methods
     * rebinds both fields before it loops. clazz holds the engine class set by init().
     */
    public Pattern pattern = null;
    public Matcher matcher = null;
    public Class<?> clazz = null;

    /**
     * Temporary variable name mapped to the engine's JSON result string. initMidMeth clears and
     * refills it after every selection or amount change.
     */
    private HashMap<String, String> midPara = new HashMap<>();
    /**
     * Passed to EBTReadFile when the product JSON is read.
     */
    private String uniqueAdviceStr = EBTGetAdviceInfo.getUid();
    //默认值
    private double defaultCoverage, defaultPremium;
    /**
     * Column factor names from GetRate(...), without the first (row) factor. The _ALL variant
     * keeps every name, in the same order as listControllersAll.
     */
    private String[] GLOBAL_Rate_Facts_Name = null;
    private String[] GLOBAL_Rate_Facts_Name_ALL = null;

    /**
     * Controllers in GetRate order, including the first factor. In key-value mode, index i matches
     * segment i of every rate key.
     */
    private List<EController> listControllersAll = new ArrayList<>();
    /**
     * Area and umbrella benefit nodes, sorted by sort number in initData. init() creates both
     * lists, and resetData clears them before they are refilled.
     */
    private List<PolicyNodeMeta> areaBenefitList;
    private List<PolicyNodeMeta> umbrellaBenefitList;
    /**
     * 键值形式的费率表
     */
    private HashMap<String, Double> rateHashMap;
    //普通费率表的控制因子
    private List<EController> listControllers = new ArrayList<>();
    /**
     * Offset per item index for each column level, keyed by the level number as a string. Adding
     * the offsets of the selected items gives the column in rateRow.
     */
    private HashMap<String, int[]> listOffsetsMap = new HashMap<>();
    /**
     * String copies of the offset arrays; initData appends one list per level.
     */
    private List<List<String>> listOffsets = new ArrayList<>();
    /**
     * Item count of each column-factor controller, indexed like listControllers.
     */
    private int[] sizeController = null;

    /**
     * Level mapped to the last computed enabled flags (1 or 0 per item). jumpPre and jumpToEnable2
     * read it to find items that can be selected.
     */
    private HashMap<Integer, int[]> ctrlEnableMap = new HashMap<>();
    //附加费率表的控制因子
    private List<EController> listControllers4Addition = new ArrayList();
    /**
     * Offsets for the additional table's controllers, built by initGetRateMethod1 in the same
     * row-major way as listOffsetsMap.
     */
    private HashMap<String, int[]> listOffsetsMap4Addition = new HashMap<>();

    /**
     * Reads the product JSON and parses it into the template. If no person is given, the insured
     * person comes from the template's PIAge, PISex and PIOccupationCategory fields. Exceptions
     * are printed rather than thrown, so an instance is still returned when reading fails.
     */
    public InsuranceObj(InsuredPerson person, ProductDatainfo product) {
        try {

            this.product = product;
            this.gson = new GsonBuilder().create();

            String strJson = getJsonByLocal();
            policyProtoType = new PolicyProtoType(strJson);
            //设置被保人信息
            if (person != null) {
                insuredPerson = person;
            } else {
                // Missing age, sex or occupation nodes give 0 for that attribute.
                insuredPerson = getPersonFromJson(policyProtoType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursively finds which items at currLevel can still reach a positive rate, given
     * toptotalOffset (the column offset already fixed by the levels above). At the last level,
     * item i is enabled when rateRow[offset_i + toptotalOffset] > 0. At other levels, an item is
     * enabled when any item of the next level is enabled under it. The flags are stored on the
     * controller and in ctrlEnableMap, and the method returns whether any item at this level is
     * enabled.
     */
    private boolean JudgeControlEnable(int currLevel, int toptotalOffset) {
        boolean totalenable = false;

        // Example with sizes [2,3]: for level 0 item 1 the top offset is 3, so the last level
        // checks columns 3, 4 and 5.
        if (currLevel == GLOBAL_Rate_Facts_Name.length - 1) {
            EController currController = listControllers.get(currLevel);
            int[] ctrlEnable = new int[currController.getItems().length];
            int ctlIndex;

            for (int i = 0; i < currController.getItems().length; i++) {
                ctlIndex = (listOffsetsMap.get("" + currLevel))[i] + toptotalOffset;

                // With no rate row the level counts as unusable, and its flags keep their previous
                // values.
                if (rateRow == null) {
                    return false;
                }
                double rate = rateRow[ctlIndex];
                if (rate > 0) {
                    ctrlEnable[i] = 1;
                    totalenable = true;
                } else {
                    ctrlEnable[i] = 0;
                }
            }

            ctrlEnableMap.remove(currLevel);
            ctrlEnableMap.put(currLevel, ctrlEnable);
            currController.setEnabled(ctrlEnable);
        } else {

            boolean currenable;
            EController currController = listControllers.get(currLevel);
            // Exploring each candidate item recurses into deeper levels and overwrites their flags
            // each time. JudgeControllersEnable therefore recomputes every deeper level again
            // using the real selections.
            int[] ctrlEnable = new int[currController.getItems().length]; //控制因子的可用全部赋值到此处
            int totalOffset;
            for (int i = 0; i < currController.getItems().length; i++) {
                currenable = true;
                totalOffset = listOffsetsMap.get("" + currLevel)[i] + toptotalOffset;

                // The column offset grows by this item's offset, so deeper levels test only the
                // columns under this item.
                currenable = JudgeControlEnable(currLevel + 1, totalOffset);

                if (currenable) {
                    totalenable = true;
                    ctrlEnable[i] = 1;
                } else {
                    //控制因子项被置成了不可选
                    ctrlEnable[i] = 0;
                }
            }
            currController.setEnabled(ctrlEnable);
            ctrlEnableMap.remove(currLevel);
            ctrlEnableMap.put(currLevel, ctrlEnable);
        }


        return totalenable;
    }

    /**
     * Recomputes enabled flags for every column level below currLevel, one level at a time in
     * order, each based on the selections above it. Passing -1 recomputes all levels, which is how
     * initData uses it.
     */
    private void JudgeControllersEnable(int currLevel) {
        // 从下一级开始依次判断控制因子是否可用
        currLevel += 1;
        while (currLevel < GLOBAL_Rate_Facts_Name.length) {
            setControllerEnable(currLevel);
            currLevel++;
        }
    }

    /**
     * Key-value mode only, and it needs at least two controllers. It builds a regex from the
     * selections: levels 0 and 1 fixed, currLevel fixed, and any other level matching any number
     * with as many digits as its selected value. For selections 1, 0, 20, 5 at currLevel 3 the
     * pattern is 1_0_\d\d_5. Matching rate keys are collected and handed on to computeSpecEnable1.
     */
    private void computeSpecEnable(int currLevel) {
        // 算出当前项
        EController controller0 = listControllersAll.get(0);
        EController controller1 = listControllersAll.get(1);
        String prex = (int) controller0.getSelectedValue() + "_" + (int) controller1.getSelectedValue() + "_";
        for (int i = 2; i < listControllersAll.size(); i++) {
            EController controller = listControllersAll.get(i);
            double v = controller.getSelectedValue();
            String new_v = (int) v + "";
            String string = "";
            for (int j = 0; j < new_v.length(); j++) {
                string += "\\d";
            }
            if (currLevel == i) { // 当前值
                double ctlValue = listControllersAll.get(i).getSelectedValue();
                string = (int) ctlValue + "";
            }
            prex += string + "_";
        }
        // The trailing '_' added after the last segment is cut off, so matches() must cover the
        // whole key.
        Pattern pattern = Pattern.compile(prex.substring(0, prex.length() - 1));
        // 输出key
        String key;
        HashMap<String, Double> newHashMap = new HashMap<>();

        for (Iterator it = rateHashMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Double> entry = (Map.Entry) it.next();
            key = entry.getKey();
            Matcher matcher = pattern.matcher(key);
            if (matcher.matches()) {
                newHashMap.put(key, entry.getValue());
            }
        }
        computeSpecEnable1(newHashMap, currLevel);

    }

    /**
     * Restarts the key-value enable computation at currLevel, using the selected values of the
     * levels above as the key prefix. The flags of every deeper level are then recomputed
     * recursively.
     */
    private void computeSpecEnable1(HashMap<String, Double> rateHashMap, int currLevel) {
        // 从当前一级开始重新判断可用
        String prex = getTopValueStr(listControllersAll, currLevel);
        setInitControllerEnableSpec(prex, currLevel);
    }

    /**
     * 解析并计算表达式字符串
     *
     * @param str
     * @return
     */
    private double convertStringToJava(String str) {
        // A null expression counts as 0. Double quotes are stripped first, because values arriving
        // as JSON string literals (for example from operateDollor) carry them. ExpressionTree then
        // parses and evaluates the arithmetic.
        if (str == null)
            return 0.00;

        double calResult = 0.00;

        if (str.contains("\"")) {
            str = str.replaceAll("\"", "");
        }

        ExpressionTree expressTree = ExpressionTree.parse(str);
        calResult = expressTree.eval(null, null);

        return calResult;

    }

    /**
     * Copies the engine asset ConfigData.ENGINE_NAME to ConfigData.ENGINE_PATH in 1 KB chunks.
     * Errors are only printed.
     */
    private void copyEngine() {
        try {
            AssetManager am = AppContext.getInstance().getResources().getAssets();
            InputStream in = am.open(ConfigData.ENGINE_NAME);
            File destinationFile = new File(ConfigData.ENGINE_PATH);
            FileOutputStream outputStream = new FileOutputStream(destinationFile);
            int count;
            byte[] buffer = new byte[1024];
            while ((count = in.read(buffer)) != -1) {
                outputStream.write(buffer, 0, count);
            }
            outputStream.flush();
            outputStream.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the enabled flags of every controller from index 2 on; controllers 0 and 1 keep
     * theirs. initControllerEnableSpec calls it first and then enables only the items found in
     * rate keys.
     */
    private void diableAllControllerSpec() {
        for (int i = 2; i < listControllersAll.size(); i++) {
            EController controller = listControllersAll.get(i);
            double[] allItems = controller.getItems();
            controller.setEnabled(new int[allItems.length]);
        }

    }

    /**
     * Loads the engine class EBTEngine. The engine file is copied from assets first when
     * ConfigData.OPTIMIZEDDEXOUTPUTPATH does not exist.
     */
    private Class<?> dynamicLoad() {
        Class<?> result = null;
        File uiCacheDir = ConfigData.OPTIMIZEDDEXOUTPUTPATH;

        if (!uiCacheDir.exists()) {
            copyEngine();
        }
        // The app's private "dex" directory receives the optimized output. The parent is the
        // system loader's parent, so the engine resolves classes only from its own file and the
        // platform, not from the app.
        File internalStorageDir = AppContext.getInstance().getDir("dex", Context.MODE_PRIVATE);


        //加载dex文件，并创建类
        DexClassLoader loader = new DexClassLoader(uiCacheDir.getAbsolutePath(),
                internalStorageDir.getAbsolutePath(), null,
                ClassLoader.getSystemClassLoader().getParent());
        try {
            result = loader.loadClass("com.calvivik.core.android.engine.EBTEngine");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A JVM host (Robolectric) can't load dex; there the engine file is a plain jar of classes.
        if (result == null) {
            // Falls back to loading the same file as a jar through a URLClassLoader. If both
            // attempts fail, null is returned, and invoke() then returns null for every call.
            try {
                result = new URLClassLoader(new URL[]{uiCacheDir.toURI().toURL()}, ClassLoader.getSystemClassLoader().getParent()).loadClass("com.calvivik.core.android.engine.EBTEngine");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Removes carriage returns and line feeds so that TempVar text split on ';' and '=' has no
     * stray line breaks. Empty input is returned unchanged.
     */
    private String filterSpeCharacters(String datasrc) {
        if (DataValidation.isEmpty(datasrc)) {
            return datasrc;
        }
        String oper = datasrc;
        oper = oper.replace("\r", "");
        oper = oper.replace("\n", "");
        return oper;
    }

    /**
     * Converts an Abs_ controller value into a number of years. A positive value is returned as
     * is. Zero means the maximum insured age of the first area benefit, or 105 when there is none.
     * A negative value gives |value + age|; for example -60 at age 30 gives 30.
     */
    private double getABSValue(double ageFactor) {
        // 返回绝对值
        double ret;
        if (ageFactor > 0) {
            ret = ageFactor;
        } else if (ageFactor == 0) {
            if (areaBenefitList.size() > 0) {
                ret = ((EAreaBenefit) areaBenefitList.get(0).getEBTValue()).getMaxInsuredAge();
            } else {
                ret = 105;
            }

        } else {
            ret = Math.abs(ageFactor + insuredPerson.age);
        }
        return ret;
    }

    /**
     * Exact double comparison against the items; returns -1 when the value is not an item.
     */
    private int getControllerIndex(EController controller, double value) {
        for (int i = 0; i < controller.getItems().length; i++) {
            if (controller.getItems()[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Follows the same rules as getABSValue for the CoveragePeriod controller: a positive term is
     * used as is, 0 means the maximum insured age (or 105), and a negative value gives |value +
     * age|.
     */
    private double getCoveragePeriodValue(double Factors) {
        // 返回绝对值
        double ret;
        if (Factors > 0) {
            ret = Factors;
        } else if (Factors == 0) {
            if (areaBenefitList.size() > 0) {
                ret = ((EAreaBenefit) areaBenefitList.get(0).getEBTValue()).getMaxInsuredAge();
            } else {
                ret = 105;
            }
        } else {
            ret = Math.abs(Factors + insuredPerson.age);
        }
        return ret;
    }

    /**
     * Returns the column level of the field, or 0 when it is not found, which cannot be told apart
     * from the first level. It searches the names without the row factor, so indexes line up with
     * listControllers.
     */
    private int getCurrLevel(String curKey) {
        int currLevel = 0;
        for (int i = 0; i < GLOBAL_Rate_Facts_Name.length; i++) {
            if (GLOBAL_Rate_Facts_Name[i].equals(curKey)) {
                currLevel = i;
                break;
            }
        }
        return currLevel;
    }

    /**
     * Like getCurrLevel, but the index is into listControllersAll, where the row factor is level
     * 0; it also returns 0 when the field is not found.
     */
    private int getCurrLevelSpec(String curKey) {
        int currLevel = 0;
        for (int i = 0; i < GLOBAL_Rate_Facts_Name_ALL.length; i++) {
            if (GLOBAL_Rate_Facts_Name_ALL[i].equals(curKey)) {
                currLevel = i;
                break;
            }
        }
        return currLevel;
    }

    /**
     * Enables each item at currLevel whose text form equals segment currLevel of some key in the
     * given map; all other items are disabled. getItemsStr must therefore produce exactly the text
     * used in the keys.
     */
    private void getEnabledStateByLevel(HashMap<String, Double> rateHashMap, int currLevel) {
        Iterator<Map.Entry<String, Double>> it = rateHashMap.entrySet().iterator();
        EController controller = listControllersAll.get(currLevel);
        String[] strAllItems = controller.getItemsStr();
        int[] enable = new int[strAllItems.length];

        Set<String> set = new HashSet<String>();
        while (it.hasNext()) {
            Map.Entry<String, Double> entry = it.next();
            String key = entry.getKey();
            String[] spl_key = key.split("_");
            set.add(spl_key[currLevel]);
        }

        // 将可用化为enable,不可用的赋值为disable
        for (int i = 0; i < strAllItems.length; i++) {
            // Items that are not found stay 0, because the array starts zeroed.
            if (set.contains(strAllItems[i])) {
                enable[i] = 1;
            }
        }
        controller.setEnabled(enable);
    }

    /**
     * Collects segment currLevel of every key as integers, sorted ascending so the caller can take
     * the smallest. Integer.valueOf throws if a segment is not an integer.
     */
    private TreeSet<Integer> getEnabledValue(HashMap<String, Double> rateHashMap, int currLevel) {
        Iterator<Map.Entry<String, Double>> it = rateHashMap.entrySet().iterator();
        TreeSet<Integer> lts = new TreeSet<Integer>();
        while (it.hasNext()) {
            Map.Entry<String, Double> entry = it.next();
            String key = entry.getKey();
            String[] spl_key = key.split("_");
            lts.add(Integer.valueOf(spl_key[currLevel]));
        }
        return lts;
    }

    /**
     * The file name comes from the company and product ids. Any failure is printed and leaves the
     * result as the empty string.
     */
    private String getJsonByLocal() {
        String strJson = "";
        try {
            //获取文件的名称
            String strJsonFile = EBTFilePathHelper.getJsonFileName(product.CompanyId + "", product.ProductId + "");
            //文件读取
            EBTFileOption ebtFileOption = new EBTFileOption();
            strJson = ebtFileOption.EBTReadFile(strJsonFile, uniqueAdviceStr);
            // Called with false, this only makes sure the test directory exists; nothing is
            // written.
            writeTestJson(strJson, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strJson;
    }

    /**
     * Reads the whole file into memory and decodes it as UTF-8. Failures are printed and give the
     * empty string.
     */
    @Deprecated
    private String getJsonStr(String strPath) {
        String strJson = "";
        ByteArrayOutputStream baos = null;
        InputStream in = null;

        try {
            baos = new ByteArrayOutputStream();
            File file = new File(strPath);
            in = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int i = 0;
            while ((i = in.read(buffer)) != -1) {
                baos.write(buffer, 0, i);
            }
            baos.close();
            in.close();
            byte[] byteArray = baos.toByteArray();
            strJson = new String(byteArray, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return strJson;
    }

    /**
     * Returns the position of value in the list, or -1 when either argument is null or the value
     * is absent.
     */
    private int getListIndex(List<String> list, String value) {
        if (list != null && value != null) {
            for (int i = 0; i < list.size(); i++) {
                if (value.equals(list.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Converts a PaymentPeriod controller value into a number of payment years. A positive value
     * is the number of years itself. Zero (single payment) counts as 1. A negative value means
     * "pay until that age", so -60 at age 30 gives 30 years.
     */
    private double getPaymentPeriodValue(double Factors) {
        double ret;
        if (Factors > 0) {
            ret = Factors;
        } else if (Factors == 0) {
            ret = 1;
        } else {
            // 负值表示缴至某年龄，换算为缴费年数
            ret = Math.abs(Factors) - insuredPerson.age;
        }
        return ret;
    }

    /**
     * Builds a person from the template's own PIAge, PISex and PIOccupationCategory values, using
     * 0 for any missing node. Sex is stored as a string.
     */
    private InsuredPerson getPersonFromJson(PolicyProtoType protoType) {
        InsuredPerson person = new InsuredPerson();
        PolicyNodeMeta ageNode = policyProtoType.getNodeByFieldName("PIAge");
        int age = ageNode != null ? ((EInt) ageNode.getEBTValue()).getValue() : 0;
        PolicyNodeMeta sexNode = policyProtoType.getNodeByFieldName("PISex");
        int sex = sexNode != null ? ((EInt) sexNode.getEBTValue()).getValue() : 0;
        PolicyNodeMeta professionNode = policyProtoType.getNodeByFieldName("PIOccupationCategory");
        int profession = professionNode != null ? ((EInt) professionNode.getEBTValue()).getValue() : 0;
        person.age = age;
        person.sex = "" + sex;
        person.profession = profession;
        return person;
    }

    /**
     * Array-table rate for the current selections: the column comes from getXRateIndex and is read
     * from rateRow. Without a rate row, GetRateMethod is parsed as a fixed rate. A non-numeric
     * method text throws, which is caught and gives 0.
     */
    private double getRateA() {
        double ret = 0.0;
        try {
            int xIndex = getXRateIndex(listControllers, listOffsetsMap);
            if (rateRow != null) {
                ret = rateRow[xIndex];
            } else if (strGetRateMethod != null) {
                // Reached only when no row was loaded; GetRateMethod then has to hold a bare
                // number.
                ret = Double.parseDouble(strGetRateMethod);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Rate from the additional table for one factor named in FactorofTB1. Each factor owns a
     * contiguous block whose size is the product of the additional controllers' item counts.
     * Example: factors "A,B" with controllers of 2 and 3 items give blocks of 6, so factor B uses
     * columns 6 to 11. The value inside the block is chosen by the additional controllers'
     * selections.
     */
    private double getRateAddition(String factor) {
        String factors = ((EString) nodeFactorofTB1.getEBTValue()).getValue();
        int factorIndex;
        if (factors != null && factors.length() > 0) {
            String[] arrFactors = factors.split(",");
            factorIndex = new ArrayList<>(Arrays.asList(arrFactors)).indexOf(factor);
        } else {
            factorIndex = -1;
        }
        // 每个因子对应的费率块大小
        int blockSize = 1;
        // An empty controller list leaves the block size at 1, so each factor has exactly one
        // column.
        for (int i = 0; i < listControllers4Addition.size(); i++) {
            blockSize *= listControllers4Addition.get(i).getItems().length;
        }
        double[] block = new double[blockSize];
        // When the factor is not listed, factorIndex is -1 and this copy throws; the exception is
        // not caught in this method.
        System.arraycopy(rateRow4Addition, factorIndex * blockSize, block, 0, blockSize);
        double ret;
        try {
            // Failures of the in-block lookup are caught and give 0.0.
            ret = block[getXRateIndex(listControllers4Addition, listOffsetsMap4Addition)];
        } catch (Exception e) {
            e.printStackTrace();
            ret = 0.0;
        }
        return ret;
    }

    /**
     * Rate from the additional table without factor blocks: the column is computed from the
     * additional controllers alone. Returns 0.0 when the row is missing or the lookup fails.
     */
    private double getRateAddition1() {
        double ret = 0.0;
        try {
            int xIndex = getXRateIndex(listControllers4Addition, listOffsetsMap4Addition);
            if (rateRow4Addition != null) {
                ret = rateRow4Addition[xIndex];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Rate for tables with a base coverage. Each combination has two adjacent columns: a base rate
     * and a step rate per coverage unit above the base. Example: base coverage 100000, coverage
     * 150000, unit 10000, base rate 200, step 15 gives 200 + 5*15 = 275.
     */
    private double getRateB() {
        double baseRate;
        double stepRate;
        int diff;
        try {
            if (rateRow == null) {
                return 0.0;
            }
            double baseCoverage = ((EDouble) nodeRateTableBaseCoverage.getEBTValue()).getValue();
            // The difference is truncated to an int before it is divided by the unit.
            diff = (int) (((EDouble) coverageNode.getEBTValue()).getValue() - baseCoverage);
            int size = listControllers.size();
            int[] ctlIndexs = new int[size];
            for (int i = 0; i < size; i++) {
                ctlIndexs[i] = listControllers.get(i).getSelectedIndex();
            }
            int offset = 0;
            for (int i = 0; i < size; i++) {
                // Same offset sum as getXRateIndex; here it counts combinations, and it is doubled
                // below to find the column pair.
                offset += listOffsetsMap.get("" + i)[ctlIndexs[i]];
            }
            // 每个组合占两列：基准费率和超出部分的费率
            int index = offset * 2;
            baseRate = rateRow[index];
            stepRate = rateRow[index + 1];
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0;
        }
        // The result already covers the whole coverage, which is why the callers skip the
        // coverage*rate/unit step when a base coverage node exists.
        return baseRate + diff / cUnitValue * stepRate;
    }

    /**
     * Single entry point for the current rate. In key-value mode a missing key gives -1.0, which
     * callers treat like any other non-positive rate and try to jump to another selection.
     */
    private double getRateMain() {
        if (isNewRate) {
            String key = getSpecCurrenChecked();
            Double rate = rateHashMap.get(key);
            return rate == null ? -1.0 : rate;
        }
        // Without a base coverage node the plain per-unit table is used; with one, the two-column
        // base-plus-step table is used.
        if (nodeRateTableBaseCoverage == null) {
            return getRateA();
        }
        return getRateB();
    }

    private String[] getRateMethod() {
        // RateMethod has the form "method|digits". Callers parse element 1 as an int, so both
        // parts must be present.
        PolicyNodeMeta methodNode = policyProtoType.getNodeByFieldName("RateMethod");
        if (methodNode != null) {
            String method = ((EString) methodNode.getEBTValue()).getValue();
            if (method != null && method.length() > 0) {
                return method.split("\\|");
            }
        }
        // 默认四舍五入，小数位数取DecimalDigits
        PolicyNodeMeta digitsNode = policyProtoType.getNodeByFieldName("DecimalDigits");
        // Without RateMethod the result is ROUND_HALF_UP with DecimalDigits places, or 0 places
        // when that node is absent too.
        int digits = digitsNode != null ? ((EInt) digitsNode.getEBTValue()).getValue() : 0;
        return ("ROUND_HALF_UP|" + digits).split("\\|");
    }

    /**
     * Builds the key-value lookup key from every controller's selected value, truncated to int.
     * Selections 1, 0, 20 give "1_0_20", and no controllers give "".
     */
    private String getSpecCurrenChecked() {
        StringBuffer sb = new StringBuffer();
        if (listControllersAll.size() > 0) {
            sb.append((int) listControllersAll.get(0).getSelectedValue());
            for (int i = 1; i < listControllersAll.size(); i++) {
                EController controller = listControllersAll.get(i);
                sb.append("_");
                sb.append((int) controller.getSelectedValue());
            }
        }
        return sb.toString();
    }

    /**
     * Prefix of selected indexes for levels 0..currLevel-1, each followed by '_'; "" for level 0.
     */
    private String getTopIndexStr(List<EController> controllers, int currLevel) {
        String prex = "";
        for (int i = 0; i < currLevel; i++) {
            String index = "" + controllers.get(i).getSelectedIndex();
            prex = prex + index + "_";
        }
        return prex;
    }

    /**
     * Adds up the offsets of the selections above currLevel, giving the first column of the block
     * that currLevel's items index into. Level 0 gets 0.
     */
    private int getTopOffset(int currLevel) {
        int totalOffset = 0;
        for (int i = 0; i < currLevel; i++) {
            int selectedIndex = listControllers.get(i).getSelectedIndex();
            totalOffset += listOffsetsMap.get("" + i)[selectedIndex];
        }
        return totalOffset;
    }

    /**
     * Value prefix for key-value keys: selections 1 and 0 give "1_0_" for level 2, and "" for
     * level 0. Values are truncated to int to match the key text.
     */
    private String getTopValueStr(List<EController> controllers, int currLevel) {
        String prex = "";
        for (int i = 0; i < currLevel; i++) {
            String value = "" + (int) controllers.get(i).getSelectedValue();
            prex = prex + value + "_";
        }
        return prex;
    }

    /**
     * Returns the live list, so callers see, and can change, the same controllers this class uses
     * for rate keys.
     */
    public List<EController> getAllControllers() {
        return listControllersAll;
    }

    public List<PolicyNodeMeta> getAreaBenefitList() {
        return areaBenefitList;
    }

    /**
     * Returns an area benefit's data as pairs, each one a double[2]. It returns null when the
     * field is not an area benefit, does not exist, or its data fails to parse.
     */
    public Object[] getBenefitData(String FieldName) {
        synchronized (this) {
            try {
                Object[] result = null;
                PolicyNodeMeta pnm = policyProtoType.getNodeByFieldName(FieldName);
                if (!InsuranceFieldUtil.isAreabenefit(pnm.geteDataType())) {
                    return null;
                }
                EAreaBenefit benefit = (EAreaBenefit) pnm.getEBTValue();
                String expressions = benefit.getExpression();
                //多表达式的处理
                if (!expressions.matches("\\$(.*?)\\$")) {
                    String expressionResult = operaExpression(expressions);
                    // The expression has to evaluate to a JSON array of pairs. Gson turns each
                    // inner array into a List of Double, from which the first two values are
                    // copied.
                    Object[] temps = gson.fromJson(expressionResult, Object[].class);
                    result = new Object[temps.length];
                    for (int i = 0; i < temps.length; i++) {
                        List<Double> item = (List<Double>) temps[i];
                        result[i] = new double[]{item.get(0), item.get(1)};
                    }

                } else {
                    //替换掉$字符
                    expressions = expressions.replace("$", "");
                    //通过字段的name获取中间变量赋值
                    String midprr = midPara.get(expressions);
                    // If no such temporary variable exists, midprr is null and the failure is
                    // caught, giving null.
                    Object[] temps = gson.fromJson(midprr, Object[].class);
                    result = new Object[temps.length];
                    for (int i = 0; i < temps.length; i++) {
                        List<Double> item = (List<Double>) temps[i];
                        result[i] = new double[]{item.get(0), item.get(1)};
                    }

                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Defaults to true for both. A missing CLowerLimitedAuto node throws right away and leaves
     * both true; a missing upper node leaves only the lower value read.
     */
    public boolean[] getCInputMaxAndMinAllowed() {

        boolean[] result = new boolean[]{true, true};
        try {
            //保额 allow
            PolicyNodeMeta cAllow = policyProtoType.getNodeByFieldName("CLowerLimitedAuto");
            result[0] = ((EBoolean) cAllow.getEBTValue()).getValue();
            //保额 allow
            cAllow = policyProtoType.getNodeByFieldName("CUpperLimitedAuto");
            result[1] = ((EBoolean) cAllow.getEBTValue()).getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * False when the node is absent or the read fails.
     */
    public boolean getCKeyboardAllowed() {
        try {
            PolicyNodeMeta cAllow = policyProtoType.getNodeByFieldName("CKeyboardAllowed");
            if (cAllow != null) {
                return ((EBoolean) cAllow.getEBTValue()).getValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Element 0 is the coverage unit text and element 1 the premium unit text; each stays null
     * when its node is absent.
     */
    public String[] getCPUnitStr() {

        PolicyNodeMeta cUnit;
        String[] ret = new String[2];

        cUnit = policyProtoType.getNodeByFieldName("CUnit");
        if (cUnit != null) {
            ret[0] = ((EString) cUnit.getEBTValue()).getValue();
        }
        //保费单位
        cUnit = policyProtoType.getNodeByFieldName("PUnit");
        if (cUnit != null) {
            ret[1] = ((EString) cUnit.getEBTValue()).getValue();
        }

        return ret;
    }

    /**
     * 开放给其他类  保额 和 保费的 递增单位
     *
     * @return
     */
    public double[] getCPUnitValue() {
        //递增 单位
        return new double[]{cUnitValue, pUnitValue};
    }

    /**
     * Collects every controller-type node and sorts them by display weight ascending, which gives
     * the order a form would show them. Failures return whatever was collected so far.
     */
    public List<PolicyNodeMeta> getControllerNode() {
        List<PolicyNodeMeta> result = new ArrayList<PolicyNodeMeta>();
        try {
            List<PolicyNodeMeta> pnmList = policyProtoType.getPNMList();

            for (int i = 0; i < policyProtoType.getPNMList().size(); i++) {
                if (InsuranceFieldUtil.isController(pnmList.get(i).geteDataType())) {
                    result.add(pnmList.get(i));
                }

            }
            Collections.sort(result, new Comparator<PolicyNodeMeta>() {
                @Override
                public int compare(PolicyNodeMeta lhs, PolicyNodeMeta rhs) {
                    return ((Integer) ((EController) lhs.getEBTValue()).getDisplayWeight()).compareTo((Integer) ((EController) rhs.getEBTValue()).getDisplayWeight());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Needs init() to have run, because roundMethdod is set there. Returns 0 when there is no
     * coverage node.
     */
    public double getCoverage() {
        if (coverageNode == null) return 0.00;
        // The stored coverage is rounded with the product's rounding method and number of digits
        // before it is returned.
        Double testValue = ((EDouble) coverageNode.getEBTValue()).getValue();
        // 按舍入方式格式化当前值
        String result = MathUtil.formatMoney(testValue, roundMethdod[0], Integer.parseInt(roundMethdod[1]));
        return Double.valueOf(result);
    }

    /**
     * Scans every node, matching the name without regard to case, so the last matching node wins.
     * Defaults to false.
     */
    public boolean getCoverageDIF() {
        List<PolicyNodeMeta> nodeList = policyProtoType.getPNMList();
        boolean value = false;
        try {
            for (PolicyNodeMeta node : nodeList) {
                if (node != null && "CoverageDIF".equalsIgnoreCase(node.getFieldName())) {
                    value = ((EBoolean) node.getEBTValue()).getValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public PolicyNodeMeta getCoverageNode() {
        return coverageNode;
    }

    public PolicyNodeMeta getCoverageUseAnotherFieldname() {
        return coverageUseAnotherFieldname;
    }

    /**
     * Returns an area or umbrella benefit's dictation with any !call! parts evaluated. Other node
     * types give "". A missing field is logged and also gives "".
     */
    public synchronized String getDictation(String FieldName) {
        String result = "";
        try {
            PolicyNodeMeta pnm = policyProtoType.getNodeByFieldName(FieldName);
            if (InsuranceFieldUtil.isAreabenefit(pnm.geteDataType())) {
                EAreaBenefit benefit = (EAreaBenefit) pnm.getEBTValue();
                result = benefit.getDictation();
                if (!DataValidation.isEmpty(result)) {
                    result = operateBenifitDesc(result);
                }
            } else if (InsuranceFieldUtil.isUmbrellaBenefit(pnm.geteDataType())) {
                EUmbrellaBenefit benefit = (EUmbrellaBenefit) pnm.getEBTValue();
                result = benefit.getDictation();
                if (!DataValidation.isEmpty(result)) {
                    result = operateBenifitDesc(result);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "FieldName=========== " + FieldName + "=====" + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Gathers the value of every node whose data type counts as a benefit attachment, in template
     * order.
     */
    public List<EBenefitAttachment> getEBenefitAttachments() {
        List<EBenefitAttachment> list = new ArrayList<EBenefitAttachment>();
        List<PolicyNodeMeta> pnmList = policyProtoType.getPNMList();
        try {
            for (int i = 0; i < pnmList.size(); i++) {
                // 根据传入的参数来判断类型是不是附加险
                if (InsuranceFieldUtil.isEBenefitAttachment(pnmList.get(i).geteDataType())) {
                    list.add((EBenefitAttachment) pnmList.get(i).getEBTValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * @return double[0] 默认值/当前值   <br>
     * double[1] 最小保额   <br>
     * double[2] 最大保额   <br>
     * double[3] 递增值     <br>
     */
    public double[] getInitCoverage() {
        // Reads CUnitValue again here rather than using the cUnitValue field. Multiples are turned
        // into amounts and rounded; for example unit 10000 with min 1, max 50 and step 1 gives
        // [default, 10000, 500000, 10000]. Nodes that are absent count as 0.
        double[] result = new double[4];
        try {

            PolicyNodeMeta cItem;
            double CUnit = 0.00;
            // 获取保额的默认 步增单位
            cItem = policyProtoType.getNodeByFieldName("CUnitValue");
            // Any failure leaves the remaining result slots at 0.
            if (cItem != null) {
                CUnit = ((EDouble) cItem.getEBTValue()).getValue();
            }
            int CMultipleMin = 0;  // 可能会有最小值 (倍数)
            cItem = policyProtoType.getNodeByFieldName("CMultipleMin");
            if (cItem != null) {
                CMultipleMin = ((EInt) cItem.getEBTValue()).getValue();
            }
            int CMultipleMax = 0; // 可能会有最大值 (倍数)
            cItem = policyProtoType.getNodeByFieldName("CMultipleMax");
            if (cItem != null) {
                CMultipleMax = ((EInt) cItem.getEBTValue()).getValue();
            }
            double CMultipleStep = 0;  // 递增值 (倍数)
            cItem = policyProtoType.getNodeByFieldName("CMultipleStep");
            if (cItem != null) {
                CMultipleStep = ((EDouble) cItem.getEBTValue()).getValue();
            }
            // 初始值的保存
            double value = Double.valueOf(MathUtil.formatMoney(defaultCoverage, roundMethdod[0], Integer.parseInt(roundMethdod[1])));
            // 计算实际的保额
            double minCoverage = Double.valueOf(MathUtil.formatMoney(CMultipleMin * CUnit, roundMethdod[0], Integer.parseInt(roundMethdod[1])));
            // The maximum is only an amount when CMultipleMax is set; otherwise it is 0.
            double maxCoverage = Double.valueOf(MathUtil.formatMoney(CMultipleMax * CUnit, roundMethdod[0], Integer.parseInt(roundMethdod[1])));
            double cmdstp = Double.valueOf(MathUtil.formatMoney(CMultipleStep * CUnit, roundMethdod[0], Integer.parseInt(roundMethdod[1])));
            // When another field stands for coverage, defaultCoverage is a count of units, so it
            // is multiplied by CUnit and is not rounded.
            if (coverageUseAnotherFieldname != null) // 保额由其他字段替代时，默认值按单位金额换算
            {
                result[0] = defaultCoverage * CUnit;
            } else {
                result[0] = value;
            }
            result[1] = minCoverage;
            result[2] = maxCoverage;
            result[3] = cmdstp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @return double[0] 默认值/当前值   <br>
     * double[1] 最小保费   <br>
     * double[2] 最大保费   <br>
     * double[3] 递增值     <br>
     */
    public double[] getInitPreminum() {
        // Same layout as getInitCoverage, using PUnitValue and the P* multiples. For example unit
        // 100 with min 1, max 100 and step 1 gives [default, 100, 10000, 100].
        double[] result = new double[4];
        try {

            PolicyNodeMeta pItem;
            double PUnit = 0.00;
            // 获取保费的默认 步增单位
            pItem = policyProtoType.getNodeByFieldName("PUnitValue");
            if (pItem != null) {
                PUnit = ((EDouble) pItem.getEBTValue()).getValue();
            }
            int PMultipleMin = 0;  // 可能会有最小值 (倍数)
            pItem = policyProtoType.getNodeByFieldName("PMultipleMin");
            if (pItem != null) {
                PMultipleMin = ((EInt) pItem.getEBTValue()).getValue();
            }
            int PMultipleMax = 0; // 可能会有最大值 (倍数)
            pItem = policyProtoType.getNodeByFieldName("PMultipleMax");
            if (pItem != null) {
                PMultipleMax = ((EInt) pItem.getEBTValue()).getValue();
            }
            double PMultipleStep = 0;  // 递增值 (倍数)
            pItem = policyProtoType.getNodeByFieldName("PMultipleStep");
            if (pItem != null) {
                PMultipleStep = ((EDouble) pItem.getEBTValue()).getValue();
            }

            // 初始值的保存
            double value = Double.valueOf(MathUtil.formatMoney(defaultPremium, roundMethdod[0], Integer.parseInt(roundMethdod[1])));
            // 计算实际的保费
            double minPremium = Double.valueOf(MathUtil.formatMoney(PMultipleMin * PUnit, roundMethdod[0], Integer.parseInt(roundMethdod[1])));
            double maxPremium = Double.valueOf(MathUtil.formatMoney(PMultipleMax * PUnit, roundMethdod[0], Integer.parseInt(roundMethdod[1])));
            double cmdstp = Double.valueOf(MathUtil.formatMoney(PMultipleStep * PUnit, roundMethdod[0], Integer.parseInt(roundMethdod[1])));

            result[0] = value;
            result[1] = minPremium;
            result[2] = maxPremium;
            result[3] = cmdstp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public InsuredPerson getInsuredPerson() {
        return insuredPerson;
    }

    /**
     * Rebuilds the list file path from the company and product ids on every call and caches it in
     * chapterURL.
     */
    public String getListURL() {
        try {
            chapterURL = EBTFilePathHelper.getListFileName(product.CompanyId + "", product.ProductId + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chapterURL;
    }

    /**
     * Last NodeInstruct node wins; returns "" when there is none.
     */
    public String getNodeInstruct() {
        List<PolicyNodeMeta> nodeList = policyProtoType.getPNMList();
        String value = "";
        try {
            for (PolicyNodeMeta node : nodeList) {
                if (node != null && "NodeInstruct".equalsIgnoreCase(node.getFieldName())) {
                    value = ((EString) node.getEBTValue()).getValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Returns the raw value object of a node, or null when the name is empty, no template was
     * loaded, or the node does not exist.
     */
    public Object getNodeValue(String FieldName) {
        if (!DataValidation.isEmpty(FieldName) && policyProtoType != null) {
            PolicyNodeMeta pnm = policyProtoType.getNodeByFieldName(FieldName);
            if (pnm != null) {
                return pnm.getEBTValue();
            }
        }
        return null;
    }

    /**
     * Premium counterpart of getCInputMaxAndMinAllowed: true defaults, and a missing lower node
     * stops before the upper one is read.
     */
    public boolean[] getPInputMaxAndMinAllowed() {
        boolean[] result = new boolean[]{true, true};
        try {
            //保费 allow
            PolicyNodeMeta pAllow = policyProtoType.getNodeByFieldName("PLowerLimitedAuto");
            result[0] = ((EBoolean) pAllow.getEBTValue()).getValue();
            //保费 allow
            pAllow = policyProtoType.getNodeByFieldName("PUpperLimitedAuto");
            result[1] = ((EBoolean) pAllow.getEBTValue()).getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public boolean getPKeyboardAllowed() {
        try {
            PolicyNodeMeta pAllow = policyProtoType.getNodeByFieldName("PKeyboardAllowed");
            if (pAllow != null) {
                return ((EBoolean) pAllow.getEBTValue()).getValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Expands !call! parts in PictureCase. Returns "" when the node is absent.
     */
    public synchronized String getPictureCase() {
        String result = "";
        try {
            PolicyNodeMeta pnm = policyProtoType.getNodeByFieldName("PictureCase");
            if (pnm == null) return "";
            EString ret = (EString) pnm.getEBTValue();
            if (ret != null) {
                result = ret.getValue();
                result = operateBenifitDesc(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * When the node is absent, the previously returned array, or null, is returned again.
     */
    public String[] getPictureURL() {
        try {
            PolicyNodeMeta pnm = policyProtoType.getNodeByFieldName("catloguePictureURL");
            if (pnm != null) {
                catloguePictureURL = ((EStringArray) pnm.getEBTValue()).getValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return catloguePictureURL;
    }

    /**
     *  通过字段的名称获取节点值
     * @param fileldName    字段的名称
     * @return PolicyNodeMeta
     */
    public PolicyNodeMeta getPolicyNodeMeta(String fileldName) {
        return policyProtoType.getNodeByFieldName(fileldName);
    }

    /**
     * 对外提供PolicyProtoType
     * @return PolicyProtoType
     */
    public PolicyProtoType getPolicyProtoType() {
        return policyProtoType;
    }

    /**
     * Last PolicyTermQRURL node wins; "" when there is none.
     */
    public String getPolicyTermQRURL() {
        List<PolicyNodeMeta> nodeList = policyProtoType.getPNMList();
        String value = "";
        try {
            for (PolicyNodeMeta node : nodeList) {
                if (node != null && "PolicyTermQRURL".equalsIgnoreCase(node.getFieldName())) {
                    value = ((EString) node.getEBTValue()).getValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Rounded the same way as getCoverage, and it likewise needs init() to have run.
     */
    public double getPremium() {
        if (premiumNode == null) return 0.00;
        Double testValue = ((EDouble) premiumNode.getEBTValue()).getValue();
        String result = MathUtil.formatMoney(testValue, roundMethdod[0], Integer.parseInt(roundMethdod[1]));
        return Double.valueOf(result);
    }

    /**
     * Last PremiumDIF node wins; defaults to false.
     */
    public boolean getPremiumDIF() {
        List<PolicyNodeMeta> nodeList = policyProtoType.getPNMList();
        boolean value = false;
        try {
            for (PolicyNodeMeta node : nodeList) {
                if (node != null && "PremiumDIF".equalsIgnoreCase(node.getFieldName())) {
                    value = ((EBoolean) node.getEBTValue()).getValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public PolicyNodeMeta getPremiumNode() {
        return premiumNode;
    }

    /**
     * Returns "" when the template has no PremiumReplaceName.
     */
    public String getPremiumReplaceName() {
        PolicyNodeMeta pnm = policyProtoType.getNodeByFieldName("PremiumReplaceName");
        return pnm != null ? ((EString) pnm.getEBTValue()).getValue() : "";
    }

    public ProductDatainfo getProduct() {
        return product;
    }

    public String getProductFeature() {
        PolicyNodeMeta pnm = policyProtoType.getNodeByFieldName("ProductFeature");
        return pnm != null ? ((EString) pnm.getEBTValue()).getValue() : "";
    }

    /**
     * The key-value rate table; keys are selected values joined by '_', in listControllersAll
     * order.
     */
    public HashMap<String, Double> getRateHashMap() {
        return rateHashMap;
    }

    /**
     * @return the rateTblEnabled
     */
    public boolean getRateTblEnabled() {
        // Defaults to true when the template has no RateTblEnabled node; the last matching node
        // wins.
        List<PolicyNodeMeta> nodeList = policyProtoType.getPNMList();
        boolean value = true;
        try {
            for (PolicyNodeMeta node : nodeList) {
                if (node != null && "RateTblEnabled".equalsIgnoreCase(node.getFieldName())) {
                    value = ((EBoolean) node.getEBTValue()).getValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Element 0 is the rounding method name and element 1 the number of decimal digits, as text.
     */
    public String[] getRoundMethdod() {
        return roundMethdod;
    }

    /**
     * Rebuilds the purchase rule path on every call.
     */
    public String getRuleURL() {
        try {
            purchaseRuleURL = EBTFilePathHelper.getRuleFileName(product.CompanyId + "", product.ProductId + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return purchaseRuleURL;
    }

    /**
     * Same lookup as getDictation, but returns the benefit's term text.
     */
    public synchronized String getTermText(String FieldName) {
        String result = "";
        try {
            PolicyNodeMeta pnm = policyProtoType.getNodeByFieldName(FieldName);
            if (InsuranceFieldUtil.isAreabenefit(pnm.geteDataType())) {
                EAreaBenefit benefit = (EAreaBenefit) pnm.getEBTValue();
                result = benefit.getTermText();
                if (!DataValidation.isEmpty(result)) {
                    result = operateBenifitDesc(result);
                }
            } else if (InsuranceFieldUtil.isUmbrellaBenefit(pnm.geteDataType())) {
                EUmbrellaBenefit benefit = (EUmbrellaBenefit) pnm.getEBTValue();
                result = benefit.getTermText();
                if (!DataValidation.isEmpty(result)) {
                    result = operateBenifitDesc(result);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "FieldName=========== " + FieldName + "=====" + e.getMessage());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Rebuilds the policy term path on every call.
     */
    public String getTermURL() {
        try {
            policyTermURL = EBTFilePathHelper.getTermFileName(product.CompanyId + "", product.ProductId + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return policyTermURL;
    }

    public List<PolicyNodeMeta> getUmbrellaBenefitList() {
        return umbrellaBenefitList;
    }

    /**
     * CoverageUseAnotherFieldName holds a field written like "<Field>". The brackets are stripped
     * and that node is returned, or null when no coverage field is replaced.
     */
    public PolicyNodeMeta getUseAnotherFieldNameValue() {

        PolicyNodeMeta coverageNodeTmp = null;
        // 取出替代保额的字段节点
        if (coverageUseAnotherFieldname != null) {
            String usrAnoFdnm = ((EString) coverageUseAnotherFieldname.getEBTValue()).getValue();
            usrAnoFdnm = usrAnoFdnm.replace("<", "");
            usrAnoFdnm = usrAnoFdnm.replace(">", "");
            coverageNodeTmp = policyProtoType.getNodeByFieldName(usrAnoFdnm);
        }
        return coverageNodeTmp;
    }

    /**
     * The lists must exist before initData appends benefits to them. The engine must be loaded
     * before initData ends, because initMidMeth evaluates temporary variables through it.
     */
    public void init() {
        areaBenefitList = new ArrayList<>();
        umbrellaBenefitList = new ArrayList<>();
        // 加载计算引擎
        this.clazz = dynamicLoad();
        initData();
    }

    //是否隐藏保额的输入框
    public boolean isCoverageHide() {
        // False when the CoverageHide node is absent.
        PolicyNodeMeta pnm = policyProtoType.getNodeByFieldName("CoverageHide");
        return pnm != null ? ((EBoolean) pnm.getEBTValue()).getValue() : false;
    }

    // 保额未被其他字段替代时返回true
    public boolean isDisCoverage() {
        // True when coverage is entered as an amount; false when it follows another field's
        // selected value (isFenshu).
        return coverageUseAnotherFieldname == null;
    }

    public boolean isFenshu() {
        return !isDisCoverage();
    }

    /**
     * Needs GetRate to have been parsed in initData, because the name array is null until then.
     */
    public boolean isInController(String ConFieldName) {
        for (int i = 0; i < GLOBAL_Rate_Facts_Name.length; i++) {
            if (GLOBAL_Rate_Facts_Name[i].equals(ConFieldName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * description 字段的解析    $gettermText(string)$   !函数!
     *
     * @param oper description 字段
     * @return String
     */
    public String operateBenifitDesc(String oper) {
        // Each !...! match, bangs included, is expanded by operaExpression. The engine's JSON
        // result has its quotes removed and is evaluated as a number, then formatted with the
        // product rounding. Every identical occurrence of that text is replaced.
        String regex = "!(.*?)!";
        Pattern p = Pattern.compile(regex);
        Matcher matcher = p.matcher(oper);
        while (matcher.find()) {
            // The bangs stay on the key, so operEngineStrs inside operaExpression can find and
            // call it.
            String key = matcher.group(0);// 整个数字字符串
            String operExpression = operaExpression(key);
            Double result = convertStringToJava(operExpression);
            String s = MathUtil.formatMoney(result, roundMethdod[0], Integer.parseInt(roundMethdod[1]));
            oper = oper.replace(key, "" + s);
        }
        return oper;
    }

    /**
     * 用于调试
     *
     * @param obj
     */
    public void print(Object[] obj) {
        // Serializes each element to JSON into a builder for debugging.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < obj.length; i++) {
            sb.append(gson.toJson(obj[i]));
        }
    }

    /**
     * Replaces the insured person and rebuilds everything from initData, so sex, age and
     * occupation selections follow the new person. Needs init() to have created the benefit lists
     * first.
     */
    public void resetData(InsuredPerson insuredPerson) {
        this.insuredPerson = insuredPerson;
        areaBenefitList.clear();
        umbrellaBenefitList.clear();
        initData();
    }

    /**
     * Selects an item of a controller by field name and then brings the whole state back into
     * line. Names that are null or unknown, and indexes out of range, change nothing.
     */
    public synchronized void setControllerSelectedIndexByFieldName(String usrAnoFdnm, int index) {
        if (usrAnoFdnm == null || index < 0) {
            return;
        }
        PolicyNodeMeta pnm = policyProtoType.getNodeByFieldName(usrAnoFdnm);
        if (pnm == null) {
            return;
        }
        EController controller = (EController) pnm.getEBTValue();
        if (index >= controller.getItems().length || index < 0) {
            return;
        }
        // The selection is made first, because the coverage binding, rate and enable checks below
        // all read it.
        controller.setSelectedIndex(index);
        // When coverage is bound to this controller, the selected value becomes the coverage
        // amount before the rate is used.
        if (coverageUseAnotherFieldname != null) {
            String boundFieldName = ((EString) coverageUseAnotherFieldname.getEBTValue()).getValue().replace("<", "").replace(">", "");
            if (usrAnoFdnm.equalsIgnoreCase(boundFieldName))//值被绑定
            {
                // 保额绑定到该控制因子时同步保额
                ((EDouble) coverageNode.getEBTValue()).setValue(controller.getSelectedValue());
            }
        }
        // In key-value mode the level counts the row factor. If the new combination has no
        // positive rate, deeper levels move to their smallest usable values, and then every
        // level's enabled flags are recomputed from this level down.
        if (isNewRate) {
            int currLevel = this.getCurrLevelSpec(usrAnoFdnm);

            double ret = getRateMain();
            if (ret <= 0) {
                jumpEnableSpec(currLevel);
            }
            computeSpecEnable(currLevel);

        } else {
            // In array mode the level excludes the row factor. A combination with a positive rate
            // is chosen first, then the enabled flags of deeper levels are recomputed.
            int currLevel = this.getCurrLevel(usrAnoFdnm);
            double ret = getRateMain();
            if (ret <= 0) {
                jump2Enabled(currLevel);
            }
            JudgeControllersEnable(currLevel);
        }
        // Amounts and temporary variables are refreshed last, so they see the final selections.
        updateCoverageOrPremium();
        // 更新中间变量
        initMidMeth();
    }

    /**
     * Stores the new coverage. In coverage-to-premium mode it also derives the premium:
     * coverage*rate/cUnitValue, or the rate itself for base-coverage tables. The premium is
     * rounded half up to 2 places. Example: 100000 at rate 1.2 per 1000 gives 120.00.
     */
    public synchronized void setCoverage(double currentCoverage) {
        if (this.coverageNode != null) {
            double ret;
            ((EDouble) coverageNode.getEBTValue()).setValue(currentCoverage);
            // In the opposite mode the coverage is only stored; the premium is left as it is.
            if (cPCalculateMode) {
                ret = getRateMain();
                if (nodeRateTableBaseCoverage == null) {
                    ret = ((EDouble) coverageNode.getEBTValue()).getValue() * ret / cUnitValue;
                }
                // BigDecimal is built from the double and rounded to cents.
                Double premium = new BigDecimal(ret).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (premiumNode != null) {
                    ((EDouble) premiumNode.getEBTValue()).setValue(premium);
                }
            }

            // 更新中间变量
            initMidMeth();
        }
    }

    /**
     * Stores the new premium. In premium-to-coverage mode it also derives the coverage, rounded
     * half up to 2 places. Example: premium 1000 at rate 100 with unit 1 gives coverage 100000.
     */
    public synchronized void setPremium(double currentPremium) {
        if (premiumNode != null) {
            double ret;
            ((EDouble) premiumNode.getEBTValue()).setValue(currentPremium);
            if (!cPCalculateMode) {
                ret = getRateMain();
                // Plain tables scale the premium by rate per unit. For base-coverage tables the
                // coverage is pUnitValue*rate, and the premium entered does not enter that
                // formula.
                if (nodeRateTableBaseCoverage == null) {
                    ret = ((EDouble) premiumNode.getEBTValue()).getValue() * ret / pUnitValue;
                } else {
                    ret = pUnitValue * ret;
                }
                Double coverage = new BigDecimal(ret).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (coverageNode != null) {
                    ((EDouble) coverageNode.getEBTValue()).setValue(coverage);
                }

            }
            // 更新中间变量
            initMidMeth();
        }
    }

    /**
     * Replaces the key-value table; enabled flags are not recomputed here.
     */
    public void setRateHashMap(HashMap<String, Double> rateHashMap) {
        this.rateHashMap = rateHashMap;
    }

    /**
     * Binds the node fields that initData and the calculators depend on, so it has to run before
     * init(). Returns false only when the rate table is enabled and coverage or premium is
     * missing.
     */
    public boolean validate() {
        boolean result = true;
        // Nodes missing from the template stay null, and the later code checks each of these for
        // null before use.
        coverageNode = policyProtoType.getNodeByFieldName("Coverage");
        premiumNode = policyProtoType.getNodeByFieldName("Premium");
        PolicyNodeMeta ageNode = policyProtoType.getNodeByFieldName("PIAge");
        PolicyNodeMeta sexNode = policyProtoType.getNodeByFieldName("PISex");

        carNode = policyProtoType.getNodeByFieldName("OccupationSet");
        sexSetNode = policyProtoType.getNodeByFieldName("SexSet");
        ageSetNode = policyProtoType.getNodeByFieldName("AgeSet");

        coverageDefaultNode = policyProtoType.getNodeByFieldName("DefaultCoverage");
        premiumDefaultNode = policyProtoType.getNodeByFieldName("DefaultPremium");

        coverageUseAnotherFieldname = policyProtoType.getNodeByFieldName("CoverageUseAnotherFieldName");
        nodeRateTableBaseCoverage = policyProtoType.getNodeByFieldName("RateTableBaseCoverage");
        nodeFactorofTB1 = policyProtoType.getNodeByFieldName("FactorofTB1");
        nodeValueOfRT1 = policyProtoType.getNodeByFieldName("ValueOfRT1");

        // 启用费率表时必须同时存在保额和保费节点
        if ((coverageNode == null || premiumNode == null) && getRateTblEnabled()) {
            result = false;
        }

        // Without a person, one is built from the template's age, sex and occupation nodes, all
        // three of which must exist here.
        if (insuredPerson == null) {
            PolicyNodeMeta professionNode = policyProtoType.getNodeByFieldName("PIOccupationCategory");
            insuredPerson = new InsuredPerson();
            insuredPerson.age = ((EInt) ageNode.getEBTValue()).getValue();
            insuredPerson.sex = ((EInt) sexNode.getEBTValue()).getValue() + "";
            insuredPerson.profession = ((EInt) professionNode.getEBTValue()).getValue();
        }
        return result;
    }

    /**
     * Column index for a set of controllers: the sum, over levels, of the offset of each selected
     * item. Example with sizes [2,3,4]: offsets are [0,12], [0,4,8] and [0,1,2,3], so selections
     * (1,2,3) give 12+8+3 = 23.
     */
    private int getXRateIndex(List<EController> listControllers, HashMap<String, int[]> listOffsetsMap) {
        int result = 0;
        int[] ctlIndexs;

        // With a single controller the offsets are 0..n-1, so the selected index is already the
        // column.
        if (listControllers.size() == 1) {
            result = listControllers.get(0).getSelectedIndex();
        } else {
            ctlIndexs = new int[listControllers.size()];
            for (int i = 0; i < listControllers.size(); i++) {
                ctlIndexs[i] = listControllers.get(i).getSelectedIndex();
            }
            int[] offsetsTemp;
            for (int i = 0; i < listControllers.size(); i++) {
                offsetsTemp = listOffsetsMap.get(String.valueOf(i));
                result += offsetsTemp[ctlIndexs[i]];
            }
        }
        return result;
    }

    /**
     * Row of the array table for the first GetRate factor. For AgeSet it is age minus the first
     * item, so items starting at 18 and age 30 give row 12. For OccupationSet it is the selected
     * index. Any other field, or a missing node, gives row 0.
     */
    private int getYRateIndex(String fieldname) {
        int result = 0;
        PolicyNodeMeta nodeTmp = policyProtoType.getNodeByFieldName(fieldname);
        if (nodeTmp != null) {
            EController controller = (EController) nodeTmp.getEBTValue();
            if (controller != null) {

                double[] items = controller.getItems();
                if (fieldname.equalsIgnoreCase("AgeSet")) {
                    result = (int) (insuredPerson.age - items[0]);
                } else if (fieldname.equalsIgnoreCase("OccupationSet")) {
                    result = controller.getSelectedIndex();
                }

            }
        }
        return result;
    }

    /**
     * Key-value setup, which needs at least three controllers. Level 2 items are enabled when
     * their value appears as the third segment of any key, whatever levels 0 and 1 hold. A
     * disabled selection moves to the first enabled item. Deeper levels are then enabled from keys
     * that share the first three selected values.
     */
    private void initControllerEnableSpec() {
        // Levels 2 and up start fully disabled, so only items found in the keys become enabled.
        diableAllControllerSpec();
        Iterator<Map.Entry<String, Double>> it = rateHashMap.entrySet().iterator();
        EController currController = listControllersAll.get(2);
        double[] ctrlItems = currController.getItems();
        int[] ctrlEnable = new int[ctrlItems.length];
        while (it.hasNext()) {
            Map.Entry<String, Double> entry = it.next();
            String key = entry.getKey();
            // 根据传进来的key判断和自己的item是不是因子值一样
            String[] spl_key = key.split("_");
            for (int j = 0; j < ctrlItems.length; j++) {
                // The segment is parsed as a number and compared with the item value, so "20"
                // matches the item 20.0.
                if (Double.valueOf(spl_key[2]) == ctrlItems[j]) {// 匹配正确
                    ctrlEnable[j] = 1;
                }
            }
        }
        // 自己的可用
        currController.setEnabled(ctrlEnable);
        // 判断自己可用几个
        int count = 0;
        for (int i = 0; i < ctrlEnable.length; i++) {
            count += ctrlEnable[i];
        }
        // When no level 2 item has any rate, deeper levels keep the disabled flags set above.
        if (count == 0) {

            return;
        }
        // 判断当前选择着的是否可用
        if (ctrlEnable[currController.getSelectedIndex()] != 1) {
            // 如果当选项是不可用的 默认选择第一个可用的项目
            for (int i = 0; i < ctrlEnable.length; i++) {
                if (ctrlEnable[i] == 1) {
                    currController.setSelectedIndex(i);
                    break;
                }
            }
        }
        EController controller0 = listControllersAll.get(0);
        EController controller1 = listControllersAll.get(1);

        // Example prefix "1_0_20_". The trailing '_' keeps a value such as 2 from also matching
        // keys that hold 20.
        String prex = (int) controller0.getSelectedValue() + "_" + (int) controller1.getSelectedValue() + "_" + (int) currController.getSelectedValue() + "_";
        setInitControllerEnableSpec(prex, 3);
    }

    /**
     * When coverage follows another field, the coverage amount is set to that controller's
     * selected value, or 0 when the field does not exist.
     */
    private void initCoverageNodeValue() {
        if (coverageUseAnotherFieldname != null) {
            String usrAnoFdnm = ((EString) coverageUseAnotherFieldname.getEBTValue()).getValue();
            usrAnoFdnm = usrAnoFdnm.replace("<", "");
            usrAnoFdnm = usrAnoFdnm.replace(">", "");
            PolicyNodeMeta nodeTmp = policyProtoType.getNodeByFieldName(usrAnoFdnm);

            double value = 0;
            if (nodeTmp != null) {
                value = ((EController) nodeTmp.getEBTValue()).getSelectedValue();
            }
            ((EDouble) coverageNode.getEBTValue()).setValue(value);
        }
    }

    /**
     * Builds all derived state in a fixed order: rounding and units; person-based selections;
     * defaults and amounts; benefit lists; GetRate factors and offsets; rate table type and
     * enabled flags; then amounts and temporary variables. Each of the two try blocks stops its
     * remaining steps at the first exception.
     */
    private void initData() {

        try {
            PolicyNodeMeta cItem;
            // 舍入方式
            roundMethdod = getRateMethod();
            // 保额和保费的单位值
            cItem = policyProtoType.getNodeByFieldName("CUnitValue");
            // Units keep their earlier value, initially 0, when their nodes are absent.
            if (cItem != null) {
                cUnitValue = ((EDouble) cItem.getEBTValue()).getValue();
            }
            cItem = policyProtoType.getNodeByFieldName("PUnitValue");
            if (cItem != null) {
                pUnitValue = ((EDouble) cItem.getEBTValue()).getValue();
            }

            // 给性别集合赋值
            EController defaultController;
            // Selects the sex, age and occupation items equal to the person's values. A value that
            // is not an item leaves that controller's selection unchanged.
            if (sexSetNode != null) {
                defaultController = (EController) sexSetNode.getEBTValue();
                for (int i = 0; i < defaultController.getItems().length; i++) {
                    if (Integer.parseInt(insuredPerson.sex) == (int) defaultController.getItems()[i]) {
                        defaultController.setSelectedIndex(i);
                        break;
                    }
                }
            }


            // 给年龄集合赋值
            if (ageSetNode != null) {
                defaultController = (EController) ageSetNode.getEBTValue();
                for (int i = 0; i < defaultController.getItems().length; i++) {
                    if (insuredPerson.age == (int) defaultController.getItems()[i]) {
                        defaultController.setSelectedIndex(i);
                        break;
                    }
                }
            }
            // 给职业类别赋值
            if (carNode != null) {
                defaultController = (EController) carNode.getEBTValue();
                for (int i = 0; i < defaultController.getItems().length; i++) {
                    if (insuredPerson.profession == (int) defaultController.getItems()[i]) {
                        defaultController.setSelectedIndex(i);
                        break;
                    }
                }
            }

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            // Without a CPCalculateMode node the mode keeps its current value, false on first use.
            EBoolean TmpEBoolean = (EBoolean) getNodeValue("CPCalculateMode");
            if (TmpEBoolean != null) {
                cPCalculateMode = TmpEBoolean.getValue();
            }
            defaultCoverage = coverageDefaultNode == null ? 0.0 : ((EDouble) coverageDefaultNode.getEBTValue()).getValue();
            defaultPremium = premiumDefaultNode == null ? 0.0 : ((EDouble) premiumDefaultNode.getEBTValue()).getValue();
            // A zero coverage is replaced by the default. A coverage bound to another field then
            // overrides both with that controller's selected value.
            if (coverageNode != null) {
                double value = ((EDouble) coverageNode.getEBTValue()).getValue();
                if (value == 0) {// 默认值为0
                    ((EDouble) coverageNode.getEBTValue()).setValue(defaultCoverage);
                }
                // 初始化保额
                initCoverageNodeValue();
            }
            if (premiumNode != null) {
                double value = ((EDouble) premiumNode.getEBTValue()).getValue();
                if (value == 0) {// 默认值为0
                    ((EDouble) premiumNode.getEBTValue()).setValue(defaultPremium);
                }
            }

            // 收集责任节点
            List<PolicyNodeMeta> totalNode = policyProtoType.getPNMList();
            // Each node is checked for area benefit first, so a node that is both kinds goes only
            // to the area list.
            for (int i = 0; i < totalNode.size(); i++) {
                if (InsuranceFieldUtil.isAreabenefit(totalNode.get(i).geteDataType())) {
                    areaBenefitList.add(totalNode.get(i));
                } else if (InsuranceFieldUtil.isUmbrellaBenefit(totalNode.get(i).geteDataType())) {
                    umbrellaBenefitList.add(totalNode.get(i));
                }
            }

            // Sorting by sort number ascending fixes the order used everywhere, including
            // getABSValue's use of the first area benefit.
            Collections.sort(areaBenefitList, new Comparator<PolicyNodeMeta>() {
                @Override
                public int compare(PolicyNodeMeta lhs, PolicyNodeMeta rhs) {
                    return ((Integer) ((EAreaBenefit) lhs.getEBTValue()).getSortNo()).compareTo((Integer) ((EAreaBenefit) rhs.getEBTValue()).getSortNo());
                }
            });
            Collections.sort(umbrellaBenefitList, new Comparator<PolicyNodeMeta>() {
                @Override
                public int compare(PolicyNodeMeta lhs, PolicyNodeMeta rhs) {
                    return ((Integer) ((EUmbrellaBenefit) lhs.getEBTValue()).getSortNo()).compareTo((Integer) ((EUmbrellaBenefit) rhs.getEBTValue()).getSortNo());
                }
            });

            // GetRateMethod of the form "GetRate(Row,F1,F2)" names the row factor first and then
            // the column factors. Any other text leaves the factor lists unparsed and is kept for
            // getRateA as a fixed rate.
            PolicyNodeMeta pn = policyProtoType.getNodeByFieldName("GetRateMethod");
            String[] arrGetRateMethod = null;
            if (pn != null && !DataValidation.isEmpty(strGetRateMethod = ((EString) pn.getEBTValue()).getValue())
                    && strGetRateMethod.contains("GetRate(")) {
                // Removing "GetRate(" and ")" leaves the comma-separated field names; spaces are
                // kept, so names must be written without them.
                String strFactors = strGetRateMethod.replace("GetRate(", "");
                strFactors = strFactors.replace(")", "");

                arrGetRateMethod = strFactors.split(",");

                // A method with only a row factor gives zero column factors, and the offset setup
                // below then throws.
                GLOBAL_Rate_Facts_Name = new String[arrGetRateMethod.length - 1];
                GLOBAL_Rate_Facts_Name_ALL = new String[arrGetRateMethod.length];
                System.arraycopy(arrGetRateMethod, 1, GLOBAL_Rate_Facts_Name, 0, arrGetRateMethod.length - 1);

                // The lists are cleared so that resetData can run this again without duplicates.
                sizeController = new int[GLOBAL_Rate_Facts_Name.length];
                listControllersAll.clear();
                listControllers.clear();
                listOffsetsMap.clear();

                // Each named field must be a controller node in the template; a missing one throws
                // and stops the rest of this block.
                for (int indexItem = 0; indexItem < arrGetRateMethod.length; indexItem++) {
                    EController controllerTmp = (EController) policyProtoType.getNodeByFieldName(arrGetRateMethod[indexItem]).getEBTValue();
                    listControllersAll.add(controllerTmp);
                    GLOBAL_Rate_Facts_Name_ALL[indexItem] = arrGetRateMethod[indexItem];
                }
                // The column controllers are every factor except the row factor, and
                // sizeController records their item counts.
                for (int indexItem = 1; indexItem < listControllersAll.size(); indexItem++) {
                    listControllers.add(listControllersAll.get(indexItem));
                    sizeController[indexItem - 1] = listControllersAll.get(indexItem).getItems().length;
                }

                // 先设置最后一个因子值
                int topLevel = GLOBAL_Rate_Facts_Name.length - 1;
                int[] xIndexTemp = new int[sizeController[topLevel]];
                List<String> xIndexTempString = new ArrayList<>();
                for (int i = 0; i < xIndexTemp.length; i++) {
                    xIndexTemp[i] = i;
                    xIndexTempString.add("" + xIndexTemp[i]);
                }
                listOffsetsMap.put("" + topLevel, xIndexTemp);
                listOffsets.add(xIndexTempString);

                // Offsets are row-major, with the last factor varying fastest: each level's stride
                // is the product of the item counts of all later levels. Sizes [2,3] give [0,3]
                // for level 0 and [0,1,2] for level 1.
                int initMuti = 1;  // 起始乘数
                for (int i = topLevel - 1; i >= 0; i--) {

                    initMuti *= sizeController[i + 1];
                    xIndexTemp = new int[sizeController[i]];
                    xIndexTempString = new ArrayList<>();
                    for (int j = 0; j < sizeController[i]; j++) {
                        xIndexTemp[j] = j * initMuti;
                        xIndexTempString.add("" + xIndexTemp[j]);
                    }
                    listOffsets.add(xIndexTempString);
                    listOffsetsMap.put("" + i, xIndexTemp);
                }

            }

            // RateTable has to exist here; without it the next line throws and the remaining setup
            // is skipped.
            nodeRateTable = policyProtoType.getNodeByFieldName("RateTable");

            // 判断是哪一种费率表的可用性
            String valueJsonStr = nodeRateTable.getValueJsonStr();
            // The value JSON's valueType decides the mode: "object" means a key-value table,
            // anything else or no valueType means an array table.
            JsonParser parser = new JsonParser();
            JsonObject o = (JsonObject) parser.parse(valueJsonStr);
            if (o != null) {

                JsonElement jsonElement = o.get("valueType");
                if (jsonElement != null) {
                    String valueJsonType = jsonElement.getAsString();
                    if ("object".equalsIgnoreCase(valueJsonType)) {
                        this.isNewRate = true;
                    }
                }

            }

            // Key-value mode: enabled flags are set up from level 2 down. When the starting key
            // has no positive rate, levels 3 and deeper move to their smallest available values
            // while levels 0 to 2 stay as they are.
            if (isNewRate) {
                // 如果是hash类型的费率
                initControllerEnableSpec();
                double ret = getRateMain();
                if (ret <= 0) {
                    jumpEnableSpec(2); // 跳转到保证能有赔付率的路线
                }
            } else {
                // 老版本的费率可用设定
                double[][] doubleTab = initRateTable();
                // The row is chosen by the first GetRate factor, for example the insured age for
                // AgeSet.
                if (doubleTab != null) {
                    rateRow = doubleTab[getYRateIndex(arrGetRateMethod[0])];
                }
                // With ValueOfRT1, the additional table RateTable1 uses the same row as the main
                // table, and its controllers come from GetRateMethod1. nodeRateTable stays
                // pointing at RateTable1 afterwards.
                if (nodeValueOfRT1 != null) {
                    initGetRateMethod1();
                    int y = getYRateIndex(arrGetRateMethod[0]);
                    nodeRateTable = policyProtoType.getNodeByFieldName("RateTable1");
                    doubleTab = initRateTable();
                    if (doubleTab != null) {
                        rateRow4Addition = doubleTab[y];
                    }
                }
                // With FactorofTB1, the additional table's row comes from GetRateMethod1's own
                // first factor. When both nodes exist, this row replaces the one set just above.
                if (nodeFactorofTB1 != null) {
                    String[] arrTmp = initGetRateMethod1();
                    int y = getYRateIndex(arrTmp[0]);
                    nodeRateTable = policyProtoType.getNodeByFieldName("RateTable1");
                    doubleTab = initRateTable();
                    if (doubleTab != null) {
                        rateRow4Addition = doubleTab[y];
                    }
                }
                // -1 recomputes flags for every column level before the current rate is checked.
                JudgeControllersEnable(-1);
                int topLevel = listControllers.size() - 1;
                // When the current selection has no rate, the search starts at the last column
                // level and moves toward earlier levels if it has to.
                double ret = getRateMain();
                if (ret <= 0) {
                    jumpToEnable2(topLevel);
                }

            }

            updateCoverageOrPremium();
            // 当前处理好后 更新中间变量
            initMidMeth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String[] initGetRateMethod1() {

        // Parses "GetRate1(Row,FactorofTB1,A,B)". The FactorofTB1 token is dropped, leaving
        // "Row,A,B". A, B become the additional controllers, with row-major offsets built the same
        // way as the main table's. The returned array still starts with the row factor, and null
        // is returned when the node or the GetRate1 form is missing.
        PolicyNodeMeta pn = policyProtoType.getNodeByFieldName("GetRateMethod1");
        if (pn != null) {
            String strGetRateMethod1 = ((EString) pn.getEBTValue()).getValue();
            if (!DataValidation.isEmpty(strGetRateMethod1) && strGetRateMethod1.contains("GetRate1(")) {
                strGetRateMethod1 = strGetRateMethod1.replace("GetRate1(", "");
                strGetRateMethod1 = strGetRateMethod1.replace(")", "");
                // The FactorofTB1 factor is dropped because getRateAddition picks its block by
                // factor name instead of through a controller.
                strGetRateMethod1 = strGetRateMethod1.replace("FactorofTB1,", "");
                strGetRateMethod1 = strGetRateMethod1.replace("FactorofTB1", "");
                String[] arrGetRateMethod1 = strGetRateMethod1.split(",");
                // The first name is the row factor, so only the names after it become controllers.
                String[] GLOBAL_Rate_Facts_Name1 = new String[arrGetRateMethod1.length - 1];
                System.arraycopy(arrGetRateMethod1, 1, GLOBAL_Rate_Facts_Name1, 0, arrGetRateMethod1.length - 1);
                int[] sizeController1 = new int[GLOBAL_Rate_Facts_Name1.length];
                // Cleared first so that repeated calls from initData do not keep earlier
                // controllers.
                listControllers4Addition.clear();
                listOffsetsMap4Addition.clear();

                for (int indexItem = 0; indexItem < GLOBAL_Rate_Facts_Name1.length; indexItem++) {
                    EController controllerTmp = (EController) policyProtoType.getNodeByFieldName(GLOBAL_Rate_Facts_Name1[indexItem]).getEBTValue();
                    listControllers4Addition.add(controllerTmp);
                    sizeController1[indexItem] = controllerTmp.getItems().length;
                }

                // 先设置最后一个因子值
                int topLevel = GLOBAL_Rate_Facts_Name1.length - 1;
                int[] xIndexTemp = new int[sizeController1[topLevel]];
                List<String> xIndexTempString = new ArrayList<>();
                for (int i = 0; i < xIndexTemp.length; i++) {
                    xIndexTemp[i] = i;
                    xIndexTempString.add("" + xIndexTemp[i]);
                }
                listOffsetsMap4Addition.put("" + topLevel, xIndexTemp);

                int initMuti = 1;  // 起始乘数
                for (int i = topLevel - 1; i >= 0; i--) {

                    initMuti *= sizeController1[i + 1];
                    xIndexTemp = new int[sizeController1[i]];
                    xIndexTempString = new ArrayList<>();
                    for (int j = 0; j < sizeController1[i]; j++) {
                        xIndexTemp[j] = j * initMuti;
                        xIndexTempString.add("" + xIndexTemp[j]);
                    }
                    listOffsetsMap4Addition.put("" + i, xIndexTemp);
                }
                return arrGetRateMethod1;
            }
        }

        return null;
    }

    //  初始化中间变量
    private void initMidMeth() {

        // TempVar has the form "name=expression;name=expression". Entries are evaluated in order
        // into midPara after it is cleared, so an entry can refer to earlier ones through $name$.
        // A failing entry is printed and skipped. An expression with no !call! yields null,
        // because only engine calls produce a value.
        PolicyNodeMeta pn = policyProtoType.getNodeByFieldName("TempVar");
        if (pn == null) return;
        String tmpVar = ((EString) pn.getEBTValue()).getValue();
        //先过滤掉回车和换行符
        tmpVar = filterSpeCharacters(tmpVar);
        // Only the text between the first and second '=' of each entry is used as its expression.
        String[] arrMidstrings = tmpVar.split(";");
        //先清空之前的缓存
        midPara.clear();
        for (int i = 0; i < arrMidstrings.length; i++) {
            String midStr = arrMidstrings[i];
            try {
                //变量名称
                String name = midStr.split("=")[0];
                //变量表达式
                String expression = midStr.split("=")[1];
                // 运算表达式
                String expressionResult = operateMidExpression(expression);
                //存入中间变量map中
                midPara.put(name, expressionResult);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns the 2D array of whichever table node nodeRateTable currently points at, or null when
     * it has no value.
     */
    private double[][] initRateTable() {

        if (nodeRateTable != null && nodeRateTable.getEBTValue() != null) {
            EDoubleTable doubleTable = (EDoubleTable) nodeRateTable.getEBTValue();
            return doubleTable.getValue();
        }
        return null;
    }

    /**
     * Calls one engine method written as "name(args)" and returns its result as JSON. It returns
     * null when no engine is loaded or the text is empty. Text without "_e" is treated as plain
     * data and returned unchanged, and any failure also returns the text unchanged.
     */
    private String invoke(String str) {
        if (clazz == null || DataValidation.isEmpty(str)) {
            return null;
        }

        if (!str.contains("_e")) {// 不是引擎函数则原样返回
            return str;
        }
        try {
            int endPosition;
            String methodName = null;

            // The method name is everything before the first '('. Text with no '(' throws here and
            // falls through to return the input.
            endPosition = str.indexOf("(");
            methodName = str.substring(0, str.indexOf("("));
            String paras = str.substring(endPosition);
            // Strips the outer parentheses, leaving the comma-separated argument list.
            if (paras.length() >= 2) {
                paras = paras.substring(1, paras.length() - 1);
            }

            // Arguments become Double, double[], Object[] or Boolean. Their runtime types, mapped
            // below, decide which method overload getMethod finds.
            Object[] parasFinal = operParasStr(paras);
            Class[] paraType = new Class[parasFinal.length];

            for (int i = 0; i < parasFinal.length; i++) {

                // Boxed numbers and booleans are declared as primitive parameters, so the engine
                // method must take double and boolean, not their wrappers.
                String tempType = parasFinal[i].getClass().getSimpleName();
                if (tempType.equals("Double")) {

                    paraType[i] = double.class;
                } else if (tempType.equals("double[]")) {
                    paraType[i] = double[].class;
                } else if (tempType.equals("Object[]")) {
                    // Gson parsed each inner array as an ArrayList of Double. Each is turned into
                    // a double[2] of its first two values, so every element of a 2D argument is
                    // treated as a pair.
                    Object[] temp = (Object[]) parasFinal[i];
                    Object[] tempObj = new Object[temp.length];
                    for (int j = 0; j < temp.length; j++) {
                        ArrayList<Double> list = (ArrayList<Double>) temp[j];
                        double[] tmp = {list.get(0), list.get(1)};
                        tempObj[j] = tmp;
                    }
                    parasFinal[i] = tempObj;
                    paraType[i] = Object[].class;
                } else if (tempType.equals("Boolean")) {
                    paraType[i] = boolean.class;
                }

            }
            // Any argument type not handled above leaves a null entry in paraType, and no method
            // is found.
            Method method = clazz.getMethod(methodName, paraType);

            // A new engine instance is created for every call, so the engine keeps no state
            // between calls.
            Object result = method.invoke(clazz.newInstance(), parasFinal);
            return gson.toJson(result);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return str;
    }

    /**
     * Array mode: when the current selection has no positive rate, moves all column controllers to
     * a combination that has one. It first keeps the selections up to and including currLevel;
     * failing that, it keeps only level 0. If neither search succeeds, the selections are left
     * unchanged.
     */
    private void jump2Enabled(int currLevel) {
        //所有的组合都将会存在这

        int[][] sels = new int[listControllers.size()][];

        // Builds, for each level, the list of its item indexes 0..n-1, which are combined into
        // every possible combination below.
        for (int i = 0; i < listControllers.size(); i++) {
            EController temp = listControllers.get(i);
            int[] tempSel = new int[temp.getItems().length];
            for (int j = 0; j < temp.getItems().length; j++) {
                tempSel[j] = j;
            }
            sels[i] = tempSel;
        }
        // The i-th combination is paired with column i. This is right only when descartes lists
        // combinations in the same row-major order as the offsets, with the last level varying
        // fastest.
        String[] str = MathUtil.descartes(sels);
        HashMap<String, Double> tempMap = new HashMap<>();
        // Example keys for sizes [2,3]: "0_0" through "1_2", paired with columns 0 to 5.
        for (int i = 0; i < str.length; i++) {
            tempMap.put(str[i], rateRow[i]);
        }
        // 形成一个固定前缀
        String prex = getTopIndexStr(listControllers, currLevel);

        // At the last level the prefix is a complete key, so no '_' is added.
        if (currLevel == listControllers.size() - 1) {
            prex += listControllers.get(currLevel).getSelectedIndex();
        } else {
            prex += listControllers.get(currLevel).getSelectedIndex() + "_";
        }
        // 判断当前的组合可用
        String goodKey = "";
        Double value;

        // HashMap iteration order is unspecified, so when several combinations qualify, which one
        // is chosen is not predictable.
        Iterator iterator = tempMap.entrySet().iterator();
        for (; iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            goodKey = (String) entry.getKey();
            value = (Double) entry.getValue();
            if (goodKey.startsWith(prex) && value > 0) {
                break;
            }
            goodKey = "";
        }
        // If no such combination exists, any combination that keeps the level-0 selection is taken.
        if (TextUtils.isEmpty(goodKey)) {
            // 如果没有可用的利率，采取替代方案，先准备好正则匹配

            String pattern = "";
            // Fallback regex keeps the level 0 index fixed and lets every other level be any
            // number; with three levels and level 0 on index 1 it is 1_\d+_\d+.
            pattern += listControllers.get(0).getSelectedIndex() + "_";
            for (int i = 1; i < listControllers.size(); i++) {
                pattern += "\\d+" + "_";
            }
            prex = pattern.substring(0, pattern.length() - 1);
            Pattern ip = Pattern.compile(prex);
            String key;
            iterator = tempMap.entrySet().iterator();

            for (; iterator.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iterator.next();
                key = (String) entry.getKey();
                value = (Double) entry.getValue();
                if (ip.matcher(key).matches() && value > 0) {
                    // 应该设置给所有控制因子
                    setEnableStateByIndexs(sels, key);
                    break;
                }
            }
        } else {
            // 应该设置给所有控制因子
            setEnableStateByIndexs(sels, goodKey);
        }
    }

    /**
     * Key-value mode: keeps the selections at levels 0..currLevel and gives each deeper level the
     * smallest value found, at that level, among the keys that start with those selections. Deeper
     * levels with no such key keep their selection. Passing the number of controllers does
     * nothing.
     */
    private void jumpEnableSpec(int currLevel) {
        if (currLevel == listControllersAll.size()) {
            return;
        }

        EController controller = listControllersAll.get(currLevel);
        // 当前及之前各级选中值组成的前缀

        String result = "";
        // Example: selections 1, 0, 20 at currLevel 2 give "1_0_20".
        result += (int) listControllersAll.get(0).getSelectedValue();
        for (int i = 1; i <= currLevel; i++) {
            result += "_" + (int) listControllersAll.get(i).getSelectedValue();
        }
        // 将可用保存下来
        HashMap<String, Double> newHashMap = new HashMap<>();

        // Each key is filtered once by the prefix; deeper levels are not narrowed again by the
        // values chosen for levels in between.
        for (Iterator it = rateHashMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Double> entry = (Map.Entry) it.next();
            String key = entry.getKey();
            // Whole segments only: a selected 1 must not take keys of 10.
            if ((key + "_").startsWith(result + "_")) {
                newHashMap.put(key, entry.getValue());
            }
        }

        // 之后各级选中最小的可用值
        for (int i = currLevel + 1; i < listControllersAll.size(); i++) {
            // Example: keys "1_0_20_5_3" and "1_0_20_10_1" make level 3 pick 5.
            TreeSet<Integer> tempSet = getEnabledValue(newHashMap, i);

            // getControllerIndex gives -1 when the smallest value is not an item of that
            // controller.
            if (tempSet != null && tempSet.size() > 0) {
                Integer min = tempSet.first();
                EController localController = listControllersAll.get(i);
                localController.setSelectedIndex(getControllerIndex(localController, min));
            }
        }
        return;
    }

    /**
     * 跳转到可用的一级控制因子
     *
     * @param currLevel
     * @return 跳转后的费率
     */
    private double jumpPre(int currLevel) {
        // Only the first enabled item of the level, taken from ctrlEnableMap, is tried. After
        // selecting it, deeper flags are recomputed; if there is still no rate, only the first
        // enabled item of the next level is also tried. The last rate is returned either way.
        // SexSet levels, and levels without recorded flags, are not changed and give 0.
        double ret = 0.0;
        if (currLevel >= 0 && currLevel < listControllers.size()) {

            // 性别可选只有两项 对性别不进行跳转可用 需要分离其中的一个控制因子
            if ("SexSet".equalsIgnoreCase(GLOBAL_Rate_Facts_Name[currLevel])) {
                return 0;
            }

            // The flags come from the last JudgeControlEnable run, so they reflect the selections
            // that existed then.
            int[] ctr = ctrlEnableMap.get(currLevel);
            int[] ctrNext = null;
            EController controller, controllerNext;
            controller = listControllers.get(currLevel);

            if (ctr != null) {
                // 第一次满足就返回
                for (int i = 0; i < ctr.length; i++) {
                    if (ctr[i] > 0) {
                        controller.setSelectedIndex(i);
                        JudgeControllersEnable(currLevel);
                        ret = getRateMain();
                        if (ret > 0) {
                            return ret;
                        }

                        // Callers pass a level above the last one, so currLevel + 1 is a valid
                        // column level here.
                        ctrNext = ctrlEnableMap.get(currLevel + 1);
                        controllerNext = listControllers.get(currLevel + 1);
                        if (ctrNext != null) {
                            for (int j = 0; j < ctrNext.length; j++) {
                                if (ctrNext[j] > 0) {
                                    controllerNext.setSelectedIndex(j);
                                    ret = getRateMain();
                                    if (ret > 0) {
                                        return ret;
                                    }
                                    return ret;
                                }
                            }
                        } else {
                            return ret;
                        }

                        return ret;
                    }
                }
            } else {
                return ret;
            }
        }
        return ret;
    }

    /**
     * Array mode: moves the controller at currLevel one step at a time in its auto-select
     * direction until the rate is positive. "L" means toward lower indexes; anything else means
     * higher. Otherwise it selects the level's first enabled item and lets jumpPre try the level
     * above. If nothing gives a positive rate, only this level's original selection is restored;
     * changes made by jumpPre stay.
     */
    private void jumpToEnable2(int currLevel) {
        // 按控制因子的自动选择方向跳转到有费率的项
        if (currLevel >= listControllers.size()) {
            return;
        }
        // 获取当前的控制因子
        EController controller = listControllers.get(currLevel);
        // The original index is saved so it can be restored at the end.
        int index = controller.getSelectedIndex();
        int len = controller.getItems().length;

        double ret;
        // Example: with index 3 of 6 items and any direction but "L", items 4 and 5 are tried;
        // with "L", items 2, 1 and 0.
        if ("L".equals(controller.getAutoSelLogic())) {
            for (int i = index - 1; i >= 0; i--) {
                // 尝试前一项
                controller.setSelectedIndex(i);
                ret = getRateMain();
                if (ret > 0) {
                    return;
                }
            }
        } else {
            for (int i = index + 1; i < len; i++) {
                // 尝试后一项
                controller.setSelectedIndex(i);
                ret = getRateMain();
                if (ret > 0) {
                    return;
                }
            }
        }
        // 代表无法继续加（减）一级跳转,往前边试探
        int[] ctl = ctrlEnableMap.get(currLevel);

        // When stepping in one direction fails, the first item still flagged as enabled is used
        // instead.
        if (ctl != null) {
            for (int i = 0; i < ctl.length; i++) {
                if (ctl[i] > 0) {
                    controller.setSelectedIndex(i);
                    break;
                }
            }
        }

        // If the level above is -1, jumpPre does nothing and gives 0, so only this level's search
        // counts.
        ret = getRateMain();
        ret = ret <= 0 ? jumpPre(currLevel - 1) : ret;
        if (ret > 0) {
            //已经处于正确的位置
        } else {
            // Restoring the saved index keeps the user's choice when no usable combination was
            // found.
            controller.setSelectedIndex(index);
        }

    }

    /**
     * 执行 !函数! 形式的引擎调用
     *
     * @param operation
     * @return
     */
    private String operEngineStrs(String operation) {
        // Evaluates each !...! in turn through the engine and returns the result of the last one,
        // or null when there is none.
        String pattern = "!" + "(.*?)" + "!";
        Pattern ip = Pattern.compile(pattern);
        Matcher im = ip.matcher(operation);
        String result = null;
        while (im.find()) {
            String key = im.group(1);// 整个数字字符串
            result = invoke(key);
        }
        return result;
    }

    /**
     * Handles the paired markers F1...F1 through F9...F9 in that order. Each marker's trimmed
     * contents are evaluated through the engine and replace the whole marker text. Because lower
     * numbers are handled first, an F1 call nested inside an F2 call is already replaced by its
     * result when F2 is evaluated.
     */
    private String operFn(String operation) {
        StringBuffer sb = new StringBuffer();
        // Markers run only from 1 to 9, and the non-greedy match pairs each marker with the next
        // one of the same number, so the same number cannot be nested inside itself.
        for (int i = 1; i <= 9; i++) {
            sb.append("F");
            sb.append(i);
            sb.append("(.*?)");
            sb.append("F");
            sb.append(i);
            pattern = Pattern.compile(sb.toString());
            matcher = pattern.matcher(operation);
            String key;
            // Matching runs over the text as it was when the matcher was created, while
            // replacements go into operation.
            while (matcher.find()) {
                key = matcher.group(1).trim();// 整个数字字符串
                String result = invoke(key);
                // Replacement is plain text, so every identical occurrence of the marker text is
                // replaced at once.
                operation = operation.replace(matcher.group(0), result);
            }
            sb.setLength(0);
        }
        return operation;
    }

    /**
     * Splits an engine argument list into typed values. Example: "1,[2,3],true" gives 1.0,
     * {2.0,3.0} and true.
     */
    private Object[] operParasStr(String str) {
        String pattern;
        // 2D arrays are taken out first and replaced by D_A, so the 1D pattern below cannot match
        // inside them. Gson parses each one into an Object[] of number lists.
        pattern = "\\[\\[(.*?)\\]\\]";
        Pattern ip = Pattern.compile(pattern);
        Matcher im = ip.matcher(str);
        List<Object[]> double2Paras = new ArrayList<>();
        while (im.find()) {
            String key = im.group(0);// 整个数字字符串
            double2Paras.add(gson.fromJson(key, Object[].class));
            str = str.replace(key, "D_A");
        }

        // 1D arrays are then parsed into double[] and replaced by S_A, which leaves only top-level
        // commas in the text.
        pattern = "\\[(.*?)\\]";
        ip = Pattern.compile(pattern);
        im = ip.matcher(str);
        List<double[]> doublePara = new ArrayList<>();
        while (im.find()) {
            String key = im.group(0);// 整个数字字符串
            doublePara.add(parseDoubleStr(im.group(1)));
            str = str.replace(key, "S_A");
        }
        // Placeholders are matched back to parsed arrays in order of appearance, so the n-th S_A
        // takes the n-th 1D array.
        String[] paras = str.split(",");
        Object[] parasFinal = new Object[paras.length];
        int indexD = -1;
        int indexS = -1;
        for (int i = 0; i < paras.length; i++) {
            if (paras[i].contains("S_A")) {
                indexS++;
                parasFinal[i] = doublePara.get(indexS);
            } else if (paras[i].contains("D_A")) {
                indexD++;
                parasFinal[i] = double2Paras.get(indexD);
            } else {
                // The exact words true and false, after trimming, become Boolean; anything else is
                // evaluated as arithmetic.
                if (paras[i].trim().equals("false")) {
                    parasFinal[i] = false;
                } else if (paras[i].trim().equals("true")) {
                    parasFinal[i] = true;
                } else {
                    // The result is boxed to Double, which invoke then declares as a double
                    // parameter.
                    parasFinal[i] = convertStringToJava(paras[i].toString());
                }
            }
        }
        return parasFinal;
    }

    /**
     * 适用于 group  description 字段预留的 应用的
     *
     * @param oper
     * @return
     */
    private String operaExpression(String oper) {
        // Expansion order: $var$ first (temporary variable JSON), then <Field> values, then F1..F9
        // engine calls, and last the !call! engine evaluation, whose result is returned. The
        // result is null when the text has no !...!.
        oper = operateDollor(oper);

        oper = replaceVar(oper);

        oper = operFn(oper);

        return operEngineStrs(oper);
    }

    /**
     * Replaces each $name$ with the Gson form of its temporary variable. A stored string becomes a
     * quoted JSON string, and an unknown name becomes the text null.
     */
    private String operateDollor(String oper) {
        pattern = Pattern.compile("\\$" + "(.*?)" + "\\$");
        matcher = pattern.matcher(oper);

        while (matcher.find()) {
            String key = matcher.group(1);
            Object midResult = midPara.get(key);
            // The quotes added here are removed later by convertStringToJava, and they do not stop
            // the array patterns in operParasStr from matching.
            String result = gson.toJson(midResult);
            oper = oper.replace(matcher.group(0), result);
        }
        return oper;
    }

    /**
     * 中间变量表达式的计算
     *
     * @param oper 解析符包含$中间变量的
     * @return
     */
    private String operateMidExpression(String oper) {
        // Same four-step expansion as operaExpression, used for TempVar entries.
        oper = operateDollor(oper);
        oper = replaceVar(oper);
        oper = operFn(oper);
        return operEngineStrs(oper);
    }

    /**
     * Evaluates each comma-separated entry as arithmetic; blank entries stay 0, so "1, ,3" gives
     * [1,0,3].
     */
    private double[] parseDoubleStr(String str) {
        String[] str1 = str.split(",");
        double[] doub = new double[str1.length];
        for (int i = 0; i < str1.length; i++) {
            if (str1[i].trim() != null && str1[i].trim().length() > 0) {
                doub[i] = convertStringToJava(str1[i].trim());
            }
        }
        return doub;
    }

    // 替换掉表达式中的变量表达式
    private String replaceVar(String oper) {
        //<PIAge> + 5  这种的有替换  <PIAge> 是内置字段
        pattern = Pattern.compile("\\<" + "(.*?)" + "\\>");
        // Replaces each <Field> with a number. Fixed names (Coverage, PIAge, Premium, PISex,
        // PaymentPeriod, CoveragePeriod, ValueOfRT1) are matched without regard to case. The Abs_,
        // IntCtrlOption, DoubleCtrlOption and ValueOfRT1_ checks test whether the name contains
        // that text, case-sensitively.
        matcher = pattern.matcher(oper);
        while (matcher.find()) {
            String key = matcher.group(0);
            String fieldName = matcher.group(1);
            String result = "";
            // Comparing the whole "<...>" text lets these three names take priority over any node
            // of the same name.
            if (key.equalsIgnoreCase("<Coverage>")) {
                result = ((EDouble) coverageNode.getEBTValue()).getValue() + "";
            } else if (key.equalsIgnoreCase("<PIAge>")) {
                result = (double) insuredPerson.age + "";
            } else if (key.equalsIgnoreCase("<Premium>")) {
                if (premiumNode != null) {
                    result = ((EDouble) premiumNode.getEBTValue()).getValue() + "";
                } else {
                    result = "0";
                }
            } else if (fieldName.equalsIgnoreCase("PISex")) {
                // Any sex other than "0" is written as 1.
                if ("0".equalsIgnoreCase(insuredPerson.sex)) {
                    result = "0";
                } else {
                    result = "1";
                }
            } else if (fieldName.equalsIgnoreCase("PaymentPeriod")) {
                // Payment and coverage periods go through their conversions, so for example -60 at
                // age 30 becomes 30.0.
                double value = ((EController) policyProtoType.getNodeByFieldName(fieldName).getEBTValue()).getSelectedValue();
                result = getPaymentPeriodValue(value) + "";
            } else if (fieldName.equalsIgnoreCase("CoveragePeriod")) {
                double value = ((EController) policyProtoType.getNodeByFieldName(fieldName).getEBTValue()).getSelectedValue();
                result = getCoveragePeriodValue(value) + "";
            } else if (fieldName.contains("Abs_")) {
                // Names containing Abs_ use the same absolute-age rules as the coverage period.
                double value = ((EController) policyProtoType.getNodeByFieldName(fieldName).getEBTValue()).getSelectedValue();
                result = getABSValue(value) + "";
            } else if (fieldName.contains("IntCtrlOption")) {
                result = ((EController) policyProtoType.getNodeByFieldName(fieldName).getEBTValue()).getSelectedValue() + "";
            } else if (fieldName.contains("DoubleCtrlOption")) {
                result = ((EController) policyProtoType.getNodeByFieldName(fieldName).getEBTValue()).getSelectedValue() + "";
            } else if (fieldName.contains("ValueOfRT1_")) {// 需要在Rate1表中获取值
                // "ValueOfRT1_X" reads the additional table's block for factor X. It is checked
                // before the exact name ValueOfRT1, which has no blocks.
                result = getRateAddition(fieldName.replace("ValueOfRT1_", "")) + "";
            } else if (fieldName.equalsIgnoreCase("ValueOfRT1")) {
                result = getRateAddition1() + "";
            } else {
                PolicyNodeMeta nodeTmp = policyProtoType.getNodeByFieldName(fieldName);
                // Unknown fields are left in the text as they are.
                if (nodeTmp == null) {
                    continue;
                } else if (InsuranceFieldUtil.isControllerAll(nodeTmp.geteDataType())) {
                    result = ((EController) policyProtoType.getNodeByFieldName(fieldName).getEBTValue()).getSelectedValue() + "";
                } else {
                    // 取节点的结果字符串
                    Object ebtValue = nodeTmp.getEBTValue();
                    // Nodes that are not controllers contribute their result string as given by
                    // the node.
                    result = nodeTmp.getResultString();
                }
            }
            // Every occurrence of the same <Field> text is replaced in one step.
            oper = oper.replace(key, result);
        }
        return oper;
    }

    /**
     * Starts the recursive enable check at currLevel, from the column block fixed by the current
     * selections of the levels above.
     */
    private void setControllerEnable(int currLevel) {
        // 判断控制因子是否可用
        int totalOffset = getTopOffset(currLevel);
        JudgeControlEnable(currLevel, totalOffset);
    }

    /**
     * Selects, for each column controller, the item index named by the matching segment of a key
     * such as "1_0_2". Because sels[i][j] equals j, each segment is itself the index.
     */
    private void setEnableStateByIndexs(int[][] sels, String key) {
        int t;
        int[] indexs = new int[sels.length];
        // The key has one segment per column controller, so indexs is fully filled before the
        // selections are applied.
        String[] temp = key.split("_");
        for (int index = 0; index < temp.length; index++) {
            t = Integer.valueOf(temp[index]);
            // 取出对应的index
            int[] value = sels[index];
            for (int i = 0; i < value.length; i++) {
                if (t == value[i]) {
                    indexs[index] = i;
                    break;
                }
            }
        }
        for (int i = 0; i < listControllers.size(); i++) {
            listControllers.get(i).setSelectedIndex(indexs[i]);
        }

    }

    /**
     * Selects the item equal to currentValue, or item 0 when none matches.
     */
    private void setIndexByValue(EController controller, double currentValue) {
        int index = 0;
        double[] itemst = controller.getItems();
        for (int i = 0; i < itemst.length; i++) {
            if (itemst[i] == currentValue) {
                index = i;
                break;
            }
        }
        controller.setSelectedIndex(index);
        return;
    }

    /**
     * Key-value mode: enables items at currLevel that appear, at that position, in keys starting
     * with prex. It then recurses to every deeper level with the prefix of the current selections.
     * Selections are not changed, so a selected item can end up disabled.
     */
    private void setInitControllerEnableSpec(String prex, int currLevel) {
        EController controller = listControllersAll.get(currLevel);

        double oselectedValue = controller.getSelectedValue();
        int osv = (int) oselectedValue;
        String key;
        // 筛选出前缀相同的费率项
        HashMap<String, Double> newHashMap = new HashMap<>();
        // The map is filtered again at each level, because the prefix grows by one selected value
        // per level.
        for (Iterator it = rateHashMap.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Double> entry = (Map.Entry) it.next();
            key = entry.getKey();
            // Prefixes end in '_' (or are empty), so each earlier value is matched as a whole
            // segment.
            if (key.startsWith(prex)) {
                newHashMap.put(key, entry.getValue());
            }
        }

        // 将可用化为enable,不可用的赋值为disable
        this.getEnabledStateByLevel(newHashMap, currLevel);

        // 结束递归调用
        if (currLevel + 1 < listControllersAll.size()) {
            // 设置下一项的可用性
            prex = getTopValueStr(listControllersAll, currLevel + 1);
            // The next prefix includes this level's current selection, for example "1_0_20_5_" for
            // level 4.
            setInitControllerEnableSpec(prex, currLevel + 1);
        }
    }

    /**
     * Recomputes the dependent amount from the current rate and records it as the new default.
     */
    private void updateCoverageOrPremium() {
        // 此处根据当前利率 更新保额或者保费
        // Without the amount it is derived from (validate allows that with the rate table off) nothing changes.
        if ((cPCalculateMode ? coverageNode : premiumNode) == null) return;
        // In key-value mode a missing key gives -1, which then leads to a negative amount here.
        double ret = getRateMain();
        if (cPCalculateMode) {
            // Coverage-to-premium: for example coverage 100000 at rate 1.2 per 1000 gives 120.00.
            // With a base-coverage table, or coverage bound to another field, the rate is used
            // directly as the premium.
            if (nodeRateTableBaseCoverage == null && coverageUseAnotherFieldname == null) {
                ret = ((EDouble) coverageNode.getEBTValue()).getValue() * ret / cUnitValue; // 得出保费
            }
            // Rounded half up to cents before it is stored.
            Double premium = new BigDecimal(ret).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (premiumNode != null) {
                ((EDouble) premiumNode.getEBTValue()).setValue(premium);
                // 更新默认值
                this.defaultPremium = premium;
            }
        } else {
            // Premium-to-coverage always scales by the rate per premium unit here, including for
            // base-coverage tables.
            ret = ((EDouble) premiumNode.getEBTValue()).getValue() * ret / pUnitValue; // 得出保额
            Double coverage = new BigDecimal(ret).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (coverageNode != null) {
                ((EDouble) coverageNode.getEBTValue()).setValue(coverage);
                this.defaultCoverage = coverage;
            }
        }
    }

    /**
     * @param o
     * @param isUpdate 是否写入测试文件
     */
    private void writeTestJson(String o, boolean isUpdate) {
        // The directory under EBT_ROOT_PATH named testJson is always created if it is missing. The
        // JSON is written to it, named by company and product id, only when isUpdate is true.
        try {
            String binName = product.CompanyId + "_" + product.ProductId;
            String testPath = ConfigData.EBT_ROOT_PATH + File.separator + "testJson";
            File testFile = new File(testPath);
            if (!testFile.exists()) {
                testFile.mkdirs();
            }
            if (isUpdate) {
                EBTFileWriter.writeFileUTF8(testPath + File.separator + binName, o);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the column-level index of a field, which excludes the row factor, or -1 when the
     * field is not a column factor. It needs GetRate to have been parsed.
     */
    public int getControllerIndex(String fieldName) {
        for (int i = 0; i < GLOBAL_Rate_Facts_Name.length; i++) {
            if (GLOBAL_Rate_Facts_Name[i].equals(fieldName)) {
                return i;
            }
        }
        return -1;
    }

}
