package app.core.base.util;

import java.util.regex.Pattern;

/** Checks of what users type in. */
public class ValidateUtils {
    /** A mainland mobile number: 11 digits, starting with 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }
}
