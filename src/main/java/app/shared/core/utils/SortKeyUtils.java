package app.shared.core.utils;

import app.shared.core.util.StringUtils;

/** Splits a sort key ("WANG MING") into its words, on the given separator (blanks when null). */
public class SortKeyUtils {
    public static String[] split(String sortKeyString, String separator) {
        if (StringUtils.isEmpty(sortKeyString)) {
            return new String[0];
        }
        return sortKeyString.trim().split(separator == null ? "\\s+" : java.util.regex.Pattern.quote(separator));
    }
}
