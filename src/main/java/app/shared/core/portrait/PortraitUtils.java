package app.shared.core.portrait;

import com.chenganda.cms.R;

/** The default portrait of a customer without a photo: a child's under 18, else by sex (1 = man). */
public class PortraitUtils {
    public static int getDefaultPortrait(Integer sex, int age) {
        if (age < 18) {
            return R.drawable.portrait_child;
        }
        return sex != null && sex == 1 ? R.drawable.portrait_man : R.drawable.portrait_woman;
    }
}
