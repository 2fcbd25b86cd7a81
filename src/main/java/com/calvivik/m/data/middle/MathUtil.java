/*
 * Numeric helpers. descartes lists every combination of several integer arrays as
 * underscore-joined strings. The formatMoney overloads turn a nullable Double into display text by
 * grouping digits, trimming decimals or rounding with a BigDecimal mode named by a tag.
 */
package com.calvivik.m.data.middle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 计算工具类
 */
public class MathUtil {
    public static String[] descartes(int[]... combs) {
        long start = System.currentTimeMillis();

        // total is the product of all the array lengths. With no arrays it stays 1 and the result
        // holds one null entry. An empty array makes total 0, so the division total / num below
        // throws ArithmeticException.
        int total = 1;
        // 结果总数
        for (int i = 0; i < combs.length; i++) {
            total = total * combs[i].length;
        }
        // 结果集
        String[] result = new String[total];
        // 迪卡尔积计算
        int num = 1;
        // 已处理各层元素个数的连乘积
        for (int i = 0; i < combs.length; i++) {
            // i层元素
            int[] comb = combs[i];
            // Layer i fills its column in blocks: each element repeats eleNum times, and the whole
            // sequence repeats eleTatol times, so earlier arrays vary slowest. For {1,2} and
            // {3,4,5}, total is 6. Layer 0 has eleNum 3 and writes 1,1,1,2,2,2. Layer 1 has eleNum
            // 1 and eleTatol 2 and writes 3,4,5,3,4,5. The result is 1_3, 1_4, 1_5, 2_3, 2_4, 2_5.
            num = num * comb.length;
            // 每一个元素显示次数
            int eleNum = total / num;
            // 列表循环次数
            int eleTatol = total / (comb.length * eleNum);

            int flag = 0;
            int m = 0;
            for (int k = 0; k < comb.length; k++) {
                for (int j = 0; j < eleTatol; j++) {
                    if (flag == comb.length)
                        flag = 0;
                    for (int n = 0; n < eleNum; n++) {
                        // The first layer starts each string; each later layer appends with "_".
                        result[m] = (result[m] == null ? "" : result[m] + "_") + comb[flag];
                        m++;
                    }
                    flag++;
                }
            }

        }
        long time = System.currentTimeMillis() - start;
        // The elapsed time is printed to standard output on each call.
        System.out.println("笛卡尔乘积耗时：" + time + " ms");
        return result;
    }

    public static String formatMoney(Double money) {
        if (money == null)
            return "";
        // Thousands grouping with no decimals, using the default locale's separators; 1234567.8
        // becomes "1,234,568".
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(money);
    }

    public static String formatMoney(Double money, int fraction) {
        if (money == null)
            return "";
        String pattern = ".";
        for (int i = 0; i < fraction; i++) {
            pattern += "#";
        }
        // For fraction 2 the pattern is "####.##": at most two decimals with trailing zeros
        // omitted, so 12.5 gives "12.5" and 12.0 gives "12". For fraction 0 the pattern is
        // "####.", which always shows the separator; the check below removes that trailing dot.
        pattern = "####" + pattern;

        String ret = (new DecimalFormat(pattern).format(money));
        if (ret.contains(".") && ret.lastIndexOf(".") == ret.length() - 1) {
            ret = ret.substring(0, ret.length() - 1);
        }
        return ret;
    }

    public static String formatMoney(Double moneyStr, String tag, int endNum) {
        String ret = "";
        if (moneyStr == null)
            return "";
        // Built from the Double's string form, so 0.1 becomes exactly 0.1 rather than its full
        // binary expansion.
        BigDecimal b = new BigDecimal(moneyStr + "");
        if (tag.contains("TF_TO")) {
            try {
                // A tag such as "TF_TO2_TO0" gives scale 2: the value is rounded HALF_UP to that
                // scale and then again to a whole number. Rounding twice can differ from rounding
                // once: with "TF_TO1_TO0", 2.45 becomes 2.5 and then 3. A scale that does not
                // parse is printed, and the result is "".
                ret = b.setScale(Integer.valueOf(tag.replace("TF_TO", "").replace("_TO0", "")), RoundingMode.HALF_UP).stripTrailingZeros()
                        .toPlainString();
                BigDecimal b2 = new BigDecimal(ret + "");
                ret = (b2.setScale(0, RoundingMode.HALF_UP)).stripTrailingZeros().toPlainString();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }

        // tag must be non-null, and an unknown tag falls through to return "". endNum is the
        // decimal scale. stripTrailingZeros with toPlainString removes zeros without scientific
        // notation, so ROUND_HALF_UP with endNum 2 turns 3.14159 into "3.14" and 100 into "100".
        switch (tag) {
            case "ROUND_HALF_UP"://四舍五入
                ret = (b.setScale(endNum, RoundingMode.HALF_UP)).stripTrailingZeros().toPlainString();
                break;
            case "ROUND_DOWN"://向零舍去
                ret = (b.setScale(endNum, RoundingMode.DOWN)).stripTrailingZeros().toPlainString();
                break;
            case "ROUND_UP"://远离零进位
                ret = (b.setScale(endNum, RoundingMode.UP)).stripTrailingZeros().toPlainString();
                break;
            case "ROUND_HALF_DOWN"://五舍六入
                ret = (b.setScale(endNum, RoundingMode.HALF_DOWN)).stripTrailingZeros().toPlainString();
                break;
            case "ROUND_HALF_EVEN"://四舍五入偶数
                ret = (b.setScale(endNum, RoundingMode.HALF_EVEN)).stripTrailingZeros().toPlainString();
                break;
        }
        return ret;
    }
}
