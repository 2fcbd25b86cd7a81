/*
 * Collects calculator options one field at a time. init routes a fieldName, displayName and value
 * triple into a dedicated slot for the four main options and for the known unit, mode and multiple
 * settings. It keeps every other name, including those settings, in mOptionList. Callers fill it
 * by calling init once per field, and any field never passed stays null.
 */
package com.calvivik.m.proposal_v2.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class InsuranceCalculator {

    public InsuranceOption optPremium;
    public InsuranceOption optCoverage;
    public InsuranceOption optCoveragePeriod;
    public InsuranceOption optPaymentPeriod;

    /**
     * Set only by fields named exactly CUnit, PUnit and unitValue; these are also copied into
     * mOptionList.
     */
    public InsuranceOption optCUnit;
    public InsuranceOption optPUnit;
    public InsuranceOption optUnitValue;

    /**
     * Set from calculateMode, CalculateValue, multipleMax, multipleMin, multipleStep and inputDif.
     * Matching is case-sensitive, so the mixed capitalization of these names must match the
     * incoming field names exactly.
     */
    public InsuranceOption optCalculateMode;
    public InsuranceOption optCalculateValue;
    public InsuranceOption optMultipleMax;
    public InsuranceOption optMultipleMin;
    public InsuranceOption optMultipleStep;
    public InsuranceOption optInputDif;

    /**
     * Every option other than the four main ones, in call order. It is created lazily, so it stays
     * null if only main options were passed, and repeated names are added again rather than
     * replaced.
     */
    public List<InsuranceOption> mOptionList;

    /**
     * Each branch builds a new InsuranceOption, so a repeated call for the same name replaces that
     * slot's object while mOptionList gains another entry. For example, init("CUnit", "unit", "1")
     * adds one option to mOptionList and stores a separate, equal option in optCUnit.
     */
    public void init(String fieldName, String displayName, String value) {
        if (!"Premium".equals(fieldName) && !"Coverage".equals(fieldName) && !"CoveragePeriod".equals(fieldName)
                && !"PaymentPeriod".equals(fieldName)) {
            InsuranceOption option = new InsuranceOption();
            option.displayName = displayName;
            option.fieldName = fieldName;
            option.value = value;
            if (null == mOptionList) {
                mOptionList = new ArrayList<>();
            }
            mOptionList.add(option);
        }
        // For Premium and Coverage, an empty or null displayName falls back to the value, so
        // init("Premium", "", "1000") gives displayName "1000"; the two period fields keep
        // whatever displayName was passed.
        if ("Premium".equals(fieldName)) {
            optPremium = new InsuranceOption();
            optPremium.fieldName = fieldName;
            optPremium.displayName = displayName;
            optPremium.value = value;
            if (TextUtils.isEmpty(displayName)) {
                optPremium.displayName = value;
            }
        }

        if ("Coverage".equals(fieldName)) {
            optCoverage = new InsuranceOption();
            optCoverage.fieldName = fieldName;
            optCoverage.displayName = displayName;
            optCoverage.value = value;
            if (TextUtils.isEmpty(displayName)) {
                optCoverage.displayName = value;
            }
        }

        if ("CoveragePeriod".equals(fieldName)) {
            optCoveragePeriod = new InsuranceOption();
            optCoveragePeriod.fieldName = fieldName;
            optCoveragePeriod.displayName = displayName;
            optCoveragePeriod.value = value;
        }

        if ("PaymentPeriod".equals(fieldName)) {
            optPaymentPeriod = new InsuranceOption();
            optPaymentPeriod.fieldName = fieldName;
            optPaymentPeriod.displayName = displayName;
            optPaymentPeriod.value = value;
        }

        if ("CUnit".equals(fieldName)) {
            optCUnit = new InsuranceOption();
            optCUnit.fieldName = fieldName;
            optCUnit.displayName = displayName;
            optCUnit.value = value;
        }

        if ("PUnit".equals(fieldName)) {
            optPUnit = new InsuranceOption();
            optPUnit.fieldName = fieldName;
            optPUnit.displayName = displayName;
            optPUnit.value = value;
        }

        if ("unitValue".equals(fieldName)) {
            optUnitValue = new InsuranceOption();
            optUnitValue.fieldName = fieldName;
            optUnitValue.displayName = displayName;
            optUnitValue.value = value;
        }


        if ("calculateMode".equals(fieldName)) {
            optCalculateMode = new InsuranceOption();
            optCalculateMode.fieldName = fieldName;
            optCalculateMode.displayName = displayName;
            optCalculateMode.value = value;
        }

        if ("CalculateValue".equals(fieldName)) {
            optCalculateValue = new InsuranceOption();
            optCalculateValue.fieldName = fieldName;
            optCalculateValue.displayName = displayName;
            optCalculateValue.value = value;
        }

        if ("multipleMax".equals(fieldName)) {
            optMultipleMax = new InsuranceOption();
            optMultipleMax.fieldName = fieldName;
            optMultipleMax.displayName = displayName;
            optMultipleMax.value = value;
        }

        if ("multipleMin".equals(fieldName)) {
            optMultipleMin = new InsuranceOption();
            optMultipleMin.fieldName = fieldName;
            optMultipleMin.displayName = displayName;
            optMultipleMin.value = value;
        }

        if ("multipleStep".equals(fieldName)) {
            optMultipleStep = new InsuranceOption();
            optMultipleStep.fieldName = fieldName;
            optMultipleStep.displayName = displayName;
            optMultipleStep.value = value;
        }

        // A field name that matches none of the checks above only ends up in mOptionList.
        if ("inputDif".equals(fieldName)) {
            optInputDif = new InsuranceOption();
            optInputDif.fieldName = fieldName;
            optInputDif.displayName = displayName;
            optInputDif.value = value;
        }
    }
}
