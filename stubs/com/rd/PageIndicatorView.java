// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry serves:
// the pager's dot indicator with its count, selected page and two colours.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;
    private int selectedColor = 0xFFFFFFFF;
    private int unselectedColor = 0x4DFFFFFF;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCount() { return count; }

    /** The number of dots, one a page. */
    public void setCount(int count) {
        this.count = count;
        if (selection >= count) selection = Math.max(0, count - 1);
        invalidate();
    }

    public int getSelection() { return selection; }

    /** The dot drawn in the selected colour; out-of-range positions are ignored. */
    public void setSelection(int position) {
        if (position < 0 || position >= count) return;
        selection = position;
        invalidate();
    }

    public int getSelectedColor() { return selectedColor; }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getUnselectedColor() { return unselectedColor; }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0) return;
        float radius = getHeight() / 2f;
        float step = radius * 3f;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(start + i * step, radius, radius, paint);
        }
    }
}
