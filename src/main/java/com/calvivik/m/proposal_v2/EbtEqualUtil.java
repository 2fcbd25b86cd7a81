/*
 * Null-safe equality helpers for comparing proposal values field by field.
 */
package com.calvivik.m.proposal_v2;

import android.text.TextUtils;

import com.calvivik.m.proposal_v2.bean.ApplicantEntity;

/** Equality of proposal fields, null-safe. */
public class EbtEqualUtil {
    public static boolean stringEquals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean doubleEquals(double a, double b) {
        // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(a, b) == 0;
    }

    /** The same person: id, name, sex, age, birthday and phone. */
    public static boolean applicantEntityEquals(ApplicantEntity a, ApplicantEntity b) {
        if (a == null || b == null) {
            // Two nulls are equal; a single null is not.
            return a == b;
        }
        return stringEquals(a.clientAccountId, b.clientAccountId) && stringEquals(a.name, b.name) && a.sex == b.sex
                && a.age == b.age && stringEquals(a.birthday, b.birthday) && stringEquals(a.phone, b.phone);
    }
}
