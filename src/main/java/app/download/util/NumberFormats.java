/*
 * Turns Double values into display text, either as amounts with grouping and two decimals or as
 * plain numbers without grouping.
 */
package app.download.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberFormats {

    /**
     * 用于显示与金额相关的数字。以逗号分组，保留两位小数。
     * 传入 null 时返回空字符串。
     */
    public static String formatAmount(Double num) {
        if (num == null) return "";
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(num);
    }


    /**
     * 不分组显示数字。
     */
    public static String formatPlain(Double num) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        // The default-locale instance keeps at most three fraction digits, so 1234.5678 prints as
        // "1234.568" in an English locale.
        numberFormat.setGroupingUsed(false);
        return numberFormat.format(num);
    }
}
