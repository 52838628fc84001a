/*
 * Supplies one ChartLineStyle constant, SECONDARY, built once at class initialization from three
 * fixed ints passed unchanged to ChartLineStyle.
 */
package app.event.ui;

import metadata.version.ChartLineStyle;

public final class ChartSecondaryStyle extends ChartLineStyle {
    public static final ChartSecondaryStyle SECONDARY = new ChartSecondaryStyle(2131099878, 2131231517, 1);

    public ChartSecondaryStyle(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
