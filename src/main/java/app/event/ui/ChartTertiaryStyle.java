/*
 * Supplies one ChartLineStyle constant, TERTIARY, built once at class initialization from three
 * fixed ints passed unchanged to ChartLineStyle.
 */
package app.event.ui;

import metadata.version.ChartLineStyle;

public final class ChartTertiaryStyle extends ChartLineStyle {
    public static final ChartTertiaryStyle TERTIARY = new ChartTertiaryStyle(2131099877, 2131231554, 1);

    public ChartTertiaryStyle(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
