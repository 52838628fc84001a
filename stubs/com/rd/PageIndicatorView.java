// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry serves:
// the pager's dot indicator with its count, selected page and two colours; each dot is drawn by the
// first-commit copy of the library's drawer (indicator.IndicatorDrawer).
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import indicator.IndicatorDrawer;

public class PageIndicatorView extends View {
    private final na.a_2 indicator = new na.a_2();
    private final IndicatorDrawer drawer = new IndicatorDrawer();
    private int count;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicator.j = 0xFFFFFFFF;
        indicator.i = 0x4DFFFFFF;
        drawer.basicDrawer = new pa.a_2(indicator);
        drawer.colorDrawer = new pa.b_2(indicator);
    }

    public int getCount() { return count; }

    /** The number of dots, one a page. */
    public void setCount(int count) {
        this.count = count;
        if (indicator.r >= count) indicator.r = Math.max(0, count - 1);
        invalidate();
    }

    public int getSelection() { return indicator.r; }

    /** The dot drawn in the selected colour; out-of-range positions are ignored. */
    public void setSelection(int position) {
        if (position < 0 || position >= count) return;
        indicator.r = position;
        invalidate();
    }

    public int getSelectedColor() { return indicator.j; }

    public void setSelectedColor(int color) {
        indicator.j = color;
        invalidate();
    }

    public int getUnselectedColor() { return indicator.i; }

    public void setUnselectedColor(int color) {
        indicator.i = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) return;
        float radius = getHeight() / 2f;
        float step = radius * 3f;
        float start = (getWidth() - step * (count - 1)) / 2f;
        indicator.a = radius;
        for (int i = 0; i < count; i++) {
            drawer.position = i;
            drawer.centerX = (int) (start + i * step);
            drawer.centerY = (int) radius;
            drawer.drawIndicator(canvas, i == indicator.r);
        }
    }
}
