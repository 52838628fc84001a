/*
 * Builds three case tables indexed by ordinal when the class is initialized, one each for
 * Position.Horizontal, Position.Vertical and Layout.Alignment.
 */
package ui.chart;

import android.text.Layout;

import com.patrykandpatrick.vico.core.common.Position;

public abstract class ChartAlignmentMaps {
    public static final int[] $SwitchMap$com$patrykandpatrick$vico$core$common$Position$Horizontal;
    public static final int[] $SwitchMap$com$patrykandpatrick$vico$core$common$Position$Vertical;
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        // Horizontal maps Start to 1, End to 2 and Center to 3, and any other constant stays 0.
        int[] horizontal = new int[Position.Horizontal.values().length];
        try {
            horizontal[Position.Horizontal.Start.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            horizontal[Position.Horizontal.End.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            horizontal[Position.Horizontal.Center.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$patrykandpatrick$vico$core$common$Position$Horizontal = horizontal;
        // Vertical uses the same numbering for Top, Bottom and Center. Center is 3 in both tables,
        // but each table is indexed by its own enum's ordinals.
        int[] vertical = new int[Position.Vertical.values().length];
        try {
            vertical[Position.Vertical.Top.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            vertical[Position.Vertical.Bottom.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            vertical[Position.Vertical.Center.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$patrykandpatrick$vico$core$common$Position$Vertical = vertical;
        // ALIGN_NORMAL, ALIGN_OPPOSITE and ALIGN_CENTER map to 1, 2 and 3, and each guarded store
        // leaves its slot at 0 if that constant is missing at run time.
        int[] alignment = new int[Layout.Alignment.values().length];
        try {
            alignment[Layout.Alignment.ALIGN_NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            alignment[Layout.Alignment.ALIGN_OPPOSITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            alignment[Layout.Alignment.ALIGN_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$text$Layout$Alignment = alignment;
    }
}
