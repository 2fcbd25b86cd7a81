package app.shared.core.text;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Pinyin helpers over pinyin4j.
 */
public class PinyinUtils {

    /**
     * The upper-case initials of a text: each Chinese character gives the first letter of its
     * pinyin, letters and digits stay; anything else is left out. "平安福2018" gives "PAF2018";
     * null gives "".
     */
    public static String getInitial(String text) {
        StringBuilder initials = new StringBuilder();
        if (text == null) {
            return "";
        }
        for (char c : text.toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            if (readings != null && readings.length > 0) {
                initials.append(Character.toUpperCase(readings[0].charAt(0)));
            } else if (Character.isLetterOrDigit(c)) {
                initials.append(Character.toUpperCase(c));
            }
        }
        return initials.toString();
    }
}
