package app.shared.core.customer.sort;

import app.shared.core.util.StringUtils;

/** The section letter of a sort key: its first letter in upper case, '#' for anything else. */
public class SortKeyHelper {
    public static char getSortKeyChar(String sortKeyString) {
        if (StringUtils.isEmpty(sortKeyString)) {
            return '#';
        }
        char first = Character.toUpperCase(sortKeyString.trim().charAt(0));
        return first >= 'A' && first <= 'Z' ? first : '#';
    }
}
