package com.calvivik.m.utils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's label → code dictionaries. Each map keeps its entries in display order: pay modes
 * and policy statuses (PolicyBean), career categories, relations of applicant and insured,
 * insurable ages and renewal ages (the pickers of PickerHelper, whose age labels read like "30岁").
 */
public class LabelCodes {
    public static final Map<String, Integer> PAY_MODES = map("趸缴", 1, "年缴", 2, "半年缴", 3, "季缴", 4, "月缴", 5);
    public static final Map<String, Integer> POLICY_STATUSES = map("有效", 1, "失效", 2, "满期", 3, "退保", 4, "终止", 5);
    public static final Map<String, Integer> CAREER_CATEGORIES = map("一类", 1, "二类", 2, "三类", 3, "四类", 4, "五类", 5, "六类", 6);
    public static final Map<String, Integer> RELATIONS = map("本人", 1, "配偶", 2, "子女", 3, "父母", 4, "其他", 5);
    public static final Map<String, Integer> INSURABLE_AGES = ages(65);
    public static final Map<String, Integer> RENEWAL_AGES = ages(120);

    private static Map<String, Integer> map(Object... labelsAndCodes) {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (int index = 0; index < labelsAndCodes.length; index += 2) {
            map.put((String) labelsAndCodes[index], (Integer) labelsAndCodes[index + 1]);
        }
        return Collections.unmodifiableMap(map);
    }

    private static Map<String, Integer> ages(int maxAge) {
        Map<String, Integer> map = new LinkedHashMap<>();
        for (int age = 0; age <= maxAge; age++) {
            map.put(age + "岁", age);
        }
        return Collections.unmodifiableMap(map);
    }
}
