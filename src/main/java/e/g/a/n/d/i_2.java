package e.g.a.n.d;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's label → code dictionaries (kept under the name its callers import). Each map keeps
 * its entries in display order: b pay modes and c policy statuses (PolicyBean), d career
 * categories, f relations of applicant and insured, h insurable ages and i renewal ages (the
 * pickers of PickerHelper, whose age labels read like "30岁").
 */
public class i_2 {
    public static final Map<String, Integer> b = map("趸缴", 1, "年缴", 2, "半年缴", 3, "季缴", 4, "月缴", 5);
    public static final Map<String, Integer> c = map("有效", 1, "失效", 2, "满期", 3, "退保", 4, "终止", 5);
    public static final Map<String, Integer> d = map("一类", 1, "二类", 2, "三类", 3, "四类", 4, "五类", 5, "六类", 6);
    public static final Map<String, Integer> f = map("本人", 1, "配偶", 2, "子女", 3, "父母", 4, "其他", 5);
    public static final Map<String, Integer> h = ages(65);
    public static final Map<String, Integer> i = ages(120);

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
