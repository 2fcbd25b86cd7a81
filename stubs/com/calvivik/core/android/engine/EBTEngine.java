package com.calvivik.core.android.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the product calculation engine (EBTEngine), which the app loads from
 * assets/engine_dex.jar and which can't be had here. Products call it from their texts as
 * "name_e(args)" (InsuranceObj.invoke), with numbers, number arrays, lists of [x, y] points or
 * booleans as arguments; the result goes back to the product as JSON. These are plain calculations
 * for an illustration, not the insurer's actuarial rules.
 *
 * The asset is a plain jar of this class, made with
 * {@code javac --release 8 -d /tmp/engine stubs/com/calvivik/core/android/engine/EBTEngine.java &&
 * jar cf src/main/assets/engine_dex.jar -C /tmp/engine .}
 */
public class EBTEngine {

    public EBTEngine() {
    }

    /**
     * Premiums paid by each age: [age, total so far] for each year of the payment period, starting
     * at the insured's age. For example (30, 3, 100) gives [30, 100], [31, 200], [32, 300].
     */
    public Object[] accumulate_e(double startAge, double years, double yearlyPremium) {
        List<double[]> points = new ArrayList<>();
        for (int year = 0; year < years; year++) {
            points.add(new double[]{startAge + year, yearlyPremium * (year + 1)});
        }
        return points.toArray();
    }

    /**
     * The y of the last point whose x is at most the given one (points in ascending x); 0 before
     * the first point.
     */
    public double valueAt_e(Object[] points, double x) {
        double result = 0;
        for (Object point : points) {
            double[] xy = (double[]) point;
            if (xy[0] <= x) {
                result = xy[1];
            }
        }
        return result;
    }

    /**
     * The largest of first and the values.
     */
    public double max_e(double first, double[] values) {
        double max = first;
        for (double value : values) {
            max = Math.max(max, value);
        }
        return max;
    }
}
