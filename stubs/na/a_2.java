// Stand-in for PageIndicatorView's indicator settings under their shrunk name: the dot radius (a),
// the unselected stroke width (g), the scale factor (h), the unselected (i) and selected (j)
// colours, the selected position (r) and the animation type (a()).
package na;

import com.rd.animation.type.AnimationType;

public final class a_2 {
    public float a;
    public int g;
    public float h;
    public int i;
    public int j;
    public int r;
    public AnimationType animationType = AnimationType.NONE;

    public AnimationType a() {
        return animationType;
    }
}
