// Stand-in for PageIndicatorView's base drawer under its shrunk name: the fill paint (b), the
// indicator settings (c) and the stroke paint (d).
package pa;

import android.graphics.Paint;

public class a_2 {
    public final Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final na.a_2 c;
    public final Paint d = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a_2(na.a_2 indicator) {
        c = indicator;
        d.setStyle(Paint.Style.STROKE);
    }
}
