package app.shared.core.collection;

/**
 * String array helpers.
 */
public class StringArrayUtil {

    /**
     * True when some string of anyOf is also in target: {"2","5"} and {"1","2"} match.
     */
    public static boolean matchAny(String[] anyOf, String[] target) {
        for (String any : anyOf) {
            for (String value : target) {
                if (any.equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }
}
