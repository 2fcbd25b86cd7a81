/*
 * Gathers string constants that name node types, field names and placeholder patterns in insurance
 * product data, plus small predicates that test a node type against them. The node-type checks
 * compare case-insensitively, so callers can pass type names in any case. The regular-expression
 * constants capture the contents of bracketed, dollar-delimited, exclamation-delimited and
 * angle-bracketed fragments.
 */
package com.calvivik.m.data.middle.util;

public class InsuranceFieldUtil {

    /**
     * Lower-case form of the EAreaBenefit class name, matched case-insensitively by isAreabenefit.
     */
    public static String NODE_TYPE_EAREABENEFIT = "eareabenefit";
    public static String NODE_TYPE_EUMBRELLABENEFIT = "eumbrellabenefit";
    /**
     * Lists only the visible controller types; NODE_TYPE_CONTROLLER_ALL adds the two Hide
     * variants.
     */
    public static String[] NODE_TYPE_CONTROLLER = { "EIntArrayController", "EDoubletArrayController" };
    public static String[] NODE_TYPE_CONTROLLER_ALL = { "EIntArrayController", "EIntArrayHideController", "EDoubletArrayController", "EDoubletArrayHideController" };

    public static boolean isAreabenefit(String nodeType) {
        // The test ignores case, so "EAreaBenefit" and "eareabenefit" both return true. A null
        // nodeType throws NullPointerException because the method is called on it.
        if (nodeType.equalsIgnoreCase(NODE_TYPE_EAREABENEFIT)) {
            return true;
        }
        return false;
    }

	public static boolean isUmbrellaBenefit(String nodeType) {
		// Same case-insensitive test, against the umbrella-benefit type name.
		if (nodeType.equalsIgnoreCase(NODE_TYPE_EUMBRELLABENEFIT)) {
			return true;
		}
		return false;
	}

	public static boolean isEBenefitAttachment(String nodeType) {
		// Compares against an inline literal instead of a constant; "ebenefitattachment" also
		// matches.
		if (nodeType.equalsIgnoreCase("EBenefitAttachment")) {
			return true;
		}
		return false;
	}

    /**
     * Placeholders in angle brackets; REX_PARA captures the inner name, so "<PIAge>" gives
     * "PIAge".
     */
    public static final String PREMIUM = "<Premium>";
    public static final String PIAGE = "<PIAge>";
    public static final String COVERAGE = "<Coverage>";

    // 投保年龄规则
    public static final String FIELDNAME_AGESET = "AgeSet";
    // 职业类别规则
    public static final String FIELDNAME_OCCUPATIONSET = "OccupationSet";
    // 性别规则
    public static final String FIELDNAME_SEXSET = "SexSet";

    /**
     * Exact spellings matter: FIELDNAME_PHIGHERLIMITEDAUTO holds "PUpperLimitedAuto", so a
     * constant's name and its value can differ.
     */
    public static final String FIELDNAME_ABS_ = "Abs_";
    public static final String FIELDNAME_TEMPVAR = "TempVar";
    public static final String FIELDNAME_PKEYBOARDALLOWED = "PKeyboardAllowed";
    public static final String FIELDNAME_PMULTIPLESTEP = "PMultipleStep";
    public static final String FIELDNAME_PLOWERLIMITEDAUTO = "PLowerLimitedAuto";
    public static final String FIELDNAME_PHIGHERLIMITEDAUTO = "PUpperLimitedAuto";
    public static final String FIELDNAME_PUNITVALUE = "PUnitValue";
    public static final String FIELDNAME_PREMIUMREPLACENAME = "PremiumReplaceName";
    public static final String FIELDNAME_DEFAULTPREMIUM = "DefaultPremium";
    public static final String FIELDNAME_CKEYBOARDALLOWED = "CKeyboardAllowed";
    public static final String FIELDNAME_CUNITVALUE = "CUnitValue";
    public static final String FIELDNAME_DECIMALDIGITS = "DecimalDigits";
    public static final String FIELDNAME_PMULTIPLEMAX = "PMultipleMax";
    public static final String FIELDNAME_HIDELIST = "HideList";// 隐藏字段
    public static final String FIELDNAME_CMULTIPLEMAX = "CMultipleMax";
    public static final String FIELDNAME_CPCALCULATEMODE = "CPCalculateMode";
    public static final String FIELDNAME_CLEARCOVERAGE = "ClearCoverage";
    public static final String FIELDNAME_PUNIT = "PUnit";
    /**
     * The constant name says RATE_RES, but the value is RateTableDBUrl.
     */
    public static final String FIELDNAME_RATE_RES = "RateTableDBUrl";

    public static final String FIELDNAME_CUNIT = "CUnit";
    public static final String FIELDNAME_GETRATEMETHOD = "GetRateMethod";
    public static final String FIELDNAME_RATEMETHOD = "RateMethod";
    public static final String FIELDNAME_PICTURECASE = "PictureCase";
    public static final String FIELDNAME_PREMIUMDIF = "PremiumDIF";
    public static final String FIELDNAME_PMULTIPLEMIN = "PMultipleMin";// 保费最小倍数
    public static final String FIELDNAME_PIAGE = "PIAge";// 参保年龄
    public static final String FIELDNAME_CATLOGUEPICTUREURL = "catloguePictureURL";// 权限描述页面路径
    public static final String FIELDNAME_DEFAULTCOVERAGE = "DefaultCoverage";// 默认保额
    public static final String FIELDNAME_COVERAGEDIF = "CoverageDIF";
    public static final String FIELDNAME_CMULTIPLESTEP = "CMultipleStep";// 保额步进
    public static final String FIELDNAME_PAYMENTPERIOD = "PaymentPeriod";
    public static final String FIELDNAME_NODEINSTRUCT = "NodeInstruct";// 节点说明
    public static final String FIELDNAME_COVERAGEHIDE = "CoverageHide";// 保额是否可调节
    public static final String FIELDNAME_DOUBLECTRLOPTION = "DoubleCtrlOption";// 保费保额控件切换设置
    public static final String FIELDNAME_INTCTRLOPTION = "IntCtrlOption";// 保费保额手填控件切换设置
    public static final String FIELDNAME_CMULTIPLEMIN = "CMultipleMin";// 保额最小倍数
    public static final String FIELDNAME_COVERAGEUSEANOTHERFIELDNAME = "CoverageUseAnotherFieldName";// 保额字段赋值给另一个字段默认值
    public static final String FIELDNAME_CLOWERLIMITEDAUTO = "CLowerLimitedAuto";
    public static final String FIELDNAME_CHIGHERLIMITEDAUTO = "CUpperLimitedAuto";
    public static final String FIELDNAME_COVERAGE = "Coverage";// 多计算方式自定义保额
    public static final String FIELDNAME_COVERAGEPERIOD = "CoveragePeriod";
    public static final String FIELDNAME_POLICYTERMQRURL = "PolicyTermQRURL";
    public static final String FIELDNAME_OFFICIALPICTURE = "OfficialPicture";
    public static final String FIELDNAME_RATETABLEBASECOVERAGER = "RateTableBaseCoverage";
    public static final String FIELDNAME_RATETABLE1 = "RateTable1";
    public static final String FIELDNAME_RATETABLE = "RateTable";// 费率文件

    /**
     * ValueOfRT1_ and ValueOfRT1 differ only by the trailing underscore, and Abs_ also ends in
     * one; keep these distinct when matching.
     */
    public static final String FIELDNAME_VALUEOFRT1_ = "ValueOfRT1_";
    public static final String FIELDNAME_VALUEOFRT1 = "ValueOfRT1";
    public static final String FIELDNAME_RATETBLENABLED = "RateTblEnabled";
    public static final String FIELDNAME_PIOCCUPATIONCATEGORY = "PIOccupationCategory";// 职业类别是否可调节
    public static final String FIELDNAME_PISEX = "PISex";// 性别是否可调节
    public static final String FIELDNAME_GETRATEMETHOD1 = "GetRateMethod1";// 新费率获取方法

    public static final String FIELDNAME_FACTOROFTB1 = "FactorofTB1";

    /**
     * Case-insensitive linear search over the two visible controller types.
     * "EIntArrayHideController" returns false here but true from isControllerAll. A null key
     * throws NullPointerException.
     */
    public static boolean isController(String key) {
        for (int i = 0; i < NODE_TYPE_CONTROLLER.length; i++) {
            if (key.equalsIgnoreCase(NODE_TYPE_CONTROLLER[i])) {
                return true;
            }
        }
        return false;
    }

    public static boolean isControllerAll(String key) {
        // Same search over all four controller types, the Hide variants included.
        for (int i = 0; i < NODE_TYPE_CONTROLLER_ALL.length; i++) {
            if (key.equalsIgnoreCase(NODE_TYPE_CONTROLLER_ALL[i])) {
                return true;
            }
        }
        return false;
    }

    /***
     * 魔术正则
     */
    public static final String REX_ARRAY = "\\[(.*?)\\]";// 对应数组
    /**
     * The non-greedy capture runs only to the first "]]": on "[[1,2],[3,4]]" the group is
     * "1,2],[3,4", so the inner brackets remain for further splitting. REX_ARRAY above stops at
     * the first "]", so "[1,2][3]" yields "1,2" and then "3".
     */
    public static final String REX_DOUBLE_ARRAY = "\\[\\[(.*?)\\]\\]";// 对应数组二维数组
    /**
     * Each match captures the text between a pair of dollar signs: "$a$+$b$" gives "a" and then
     * "b".
     */
    public static final String REX_DOLLAR = "\\$(.*?)\\$"; // 对应$符号
    /**
     * Captures the text between exclamation marks in the same non-greedy way.
     */
    public static final String REX_ENGINE = "!(.*?)!";
    /**
     * Captures the inner name of angle-bracket placeholders such as PREMIUM, PIAGE and COVERAGE
     * above.
     */
    public static final String REX_PARA = "<(.*?)>";// <变量> 参数符号
}
