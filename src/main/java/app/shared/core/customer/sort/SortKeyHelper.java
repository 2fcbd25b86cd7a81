package app.shared.core.customer.sort;

/** The section letter of a sort key: its first letter in upper case, '#' for anything else. */
public class SortKeyHelper {
    public static char getSortKeyChar(String sortKeyString) {
        if (sortKeyString == null || sortKeyString.trim().isEmpty()) {
            return '#';
        }
        char first = Character.toUpperCase(sortKeyString.trim().charAt(0));
        return first >= 'A' && first <= 'Z' ? first : '#';
    }
}
