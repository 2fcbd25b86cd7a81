package lib.shared.app;

import com.chenganda.cms.R;

/** Attribute sets of the shared widgets. */
public class Styleables {
    /**
     * BottomBar's attributes by index: 0 topLineWidth, 1 topLineColor, 2 centreButtonColor,
     * 3 centreButtonIcon, 4 iconColor, 5 centreButtonSize, 6 drawTopLine, 7 iconSize, 8 titleSize,
     * 9 activeColor, 10 backgroundColor, 11 inactiveColor.
     */
    public static final int[] BottomBar = {R.attr.topLineWidth, R.attr.topLineColor, R.attr.centreButtonColor,
            R.attr.centreButtonIcon, R.attr.iconColor, R.attr.centreButtonSize, R.attr.drawTopLine, R.attr.iconSize,
            R.attr.titleSize, R.attr.activeColor, R.attr.backgroundColor, R.attr.inactiveColor};
}
