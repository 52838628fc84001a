/*
 * Draws one indicator circle on a Canvas at the position and center stored in its fields. Radius,
 * colors, stroke width, selected position and animation type come from the na.a_2 config held in
 * basicDrawer.c, and the Paint objects come from basicDrawer. position, centerX and centerY must
 * be set before drawIndicator is called.
 */
package indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.rd.animation.type.AnimationType;

import pa.b_2;
import pa.c_2;

public final class IndicatorDrawer {

    public pa.a_2 basicDrawer;
    public b_2 colorDrawer;
    public b_2 scaleDrawer;
    public pa.a_2 wormDrawer;
    public b_2 slideDrawer;
    public pa.a_2 fillDrawer;
    public c_2 thinWormDrawer;
    public b_2 dropDrawer;
    public b_2 swapDrawer;
    public b_2 scaleDownDrawer;
    public int position;
    public int centerX;
    public int centerY;

    /**
     * selectedItem only affects the radius, and only for SCALE and SCALE_DOWN; the color and paint
     * depend on position compared with the config's selected position r.
     */
    public final void drawIndicator(Canvas canvas, boolean selectedItem) {
        if (colorDrawer != null) {
            int position = this.position;
            int centerX = this.centerX;
            int centerY = this.centerY;

            pa.a_2 drawer = basicDrawer;
            na.a_2 indicatorConfig = (na.a_2) drawer.c;

            float radius = indicatorConfig.a;
            int unselectedWidth = indicatorConfig.g;
            float scaleFactor = indicatorConfig.h;
            int selectedColor = indicatorConfig.j;
            int unselectedColor = indicatorConfig.i;
            int selectedPosition = indicatorConfig.r;
            AnimationType indicatorAnimation = indicatorConfig.a();
            // && binds tighter than ||. With radius 6 and scale factor 0.7, a SCALE circle drawn
            // with selectedItem false, or a SCALE_DOWN circle drawn with it true, gets radius 4.2;
            // every other case keeps 6.
            if (indicatorAnimation == AnimationType.SCALE && !selectedItem || indicatorAnimation == AnimationType.SCALE_DOWN && selectedItem) {
                radius *= scaleFactor;
            }

            int color = position == selectedPosition ? selectedColor : unselectedColor;
            Paint paint;
            // Under FILL, circles other than the selected one use drawer.d with its stroke width
            // set to g; every other circle uses drawer.b, whose width is left as it is.
            if (indicatorAnimation == AnimationType.FILL && position != selectedPosition) {
                paint = (Paint) drawer.d;
                paint.setStrokeWidth((float) unselectedWidth);
            } else {
                paint = (Paint) drawer.b;
            }
            // The Paint belongs to basicDrawer and is reused, so its color is set again on every
            // call instead of relying on the previous one.
            paint.setColor(color);
            canvas.drawCircle((float) centerX, (float) centerY, radius, paint);
        }
    }
}
