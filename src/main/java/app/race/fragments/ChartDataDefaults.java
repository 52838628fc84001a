/*
 * Holds four fixed lists of Double values, built once in the static initializer through
 * ArrayUtils.listOf and shared by every reader.
 */
package app.race.fragments;

import app.collections.ArrayUtils;

import java.util.List;

public abstract class ChartDataDefaults {
    public static final List scoreValues;
    public static final List curveValues;
    public static final List rangeValues;
    public static final List limitValues;

    static {
        // scoreValues has 13 entries running from 0 to 14, with 2 and 10 not present.
        Double[] dArr = new Double[]{Double.valueOf(0.0d), Double.valueOf(1.0d), Double.valueOf(3.0d), Double.valueOf(4.0d), Double.valueOf(5.0d), Double.valueOf(6.0d), Double.valueOf(7.0d), Double.valueOf(8.0d), Double.valueOf(9.0d), Double.valueOf(11.0d), Double.valueOf(12.0d), Double.valueOf(13.0d), Double.valueOf(14.0d)};
        scoreValues = ArrayUtils.listOf(dArr);
        // curveValues has 15 entries that rise to a peak of 16.2 at index 7 and fall back to 1.8.
        Double[] dArr2 = {Double.valueOf(0.9d), Double.valueOf(2.4d), Double.valueOf(3.6d), Double.valueOf(5.5d), Double.valueOf(12.9d), Double.valueOf(15.1d), Double.valueOf(15.8d), Double.valueOf(16.2d), Double.valueOf(14.9d), Double.valueOf(11.3d), Double.valueOf(9.7d), Double.valueOf(6.1d), Double.valueOf(5.4d), Double.valueOf(3.5d), Double.valueOf(1.8d)};
        curveValues = ArrayUtils.listOf(dArr2);
        Double[] dArr3 = {Double.valueOf(2.0d), Double.valueOf(10.0d)};
        rangeValues = ArrayUtils.listOf(dArr3);
        // dArr[5] is the sixth score value, 6.0, so limitValues is [6.0, 10.5].
        Double[] dArr4 = {dArr[5], Double.valueOf(10.5d)};
        limitValues = ArrayUtils.listOf(dArr4);
    }
}
