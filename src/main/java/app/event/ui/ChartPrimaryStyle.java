/*
 * Supplies two ChartLineStyle constants, PRIMARY and PRIMARY_ALT, each built once at class
 * initialization from the same three ints.
 */
package app.event.ui;

import metadata.version.ChartLineStyle;

public final class ChartPrimaryStyle extends ChartLineStyle {

    public static final ChartPrimaryStyle PRIMARY = new ChartPrimaryStyle(2131099877, 2131231518, 1);
    public static final ChartPrimaryStyle PRIMARY_ALT = new ChartPrimaryStyle(2131099877, 2131231518, 1);

    /**
     * The three ints go unchanged to ChartLineStyle.
     */
    public ChartPrimaryStyle(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
