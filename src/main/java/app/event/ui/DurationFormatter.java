/*
 * Formats integer time parts as a zero-padded clock string, leaving out the leading field when it
 * is zero or negative.
 */
package app.event.ui;

import java.util.Arrays;

import functions.QuintFunction;

public final class DurationFormatter implements QuintFunction {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Number number) {
        ((Long) obj).longValue();
        Integer num = (Integer) obj2;
        int iIntValue = num.intValue();
        Integer num2 = (Integer) obj3;
        num2.intValue();
        Integer num3 = (Integer) obj4;
        num3.intValue();
        ((Integer) number).intValue();
        // For example (0, 5, 7) gives 05:07 and (1, 5, 7) gives 01:05:07; %02d pads only to two
        // digits, so 123 prints as 123.
        if (iIntValue <= 0) {
            String str = String.format("%02d:%02d", Arrays.copyOf(new Object[]{num2, num3}, 2));
            return str;
        }
        String str2 = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{num, num2, num3}, 3));
        return str2;
    }
}
