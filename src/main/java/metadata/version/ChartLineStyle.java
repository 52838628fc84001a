package metadata.version;

/**
 * How a participant's state shows on a chart line: the colour resource the line and its tint take,
 * the icon drawn with it and its line weight.
 */
public abstract class ChartLineStyle {
    public final int colorRes;
    public final int iconRes;
    public final int weight;

    public ChartLineStyle(int colorRes, int iconRes, int weight) {
        this.colorRes = colorRes;
        this.iconRes = iconRes;
        this.weight = weight;
    }
}
