// Stand-in for one of PageIndicatorView's animation drawers under its shrunk name (the colour,
// scale, slide, drop, swap and scale-down drawers share it); the dot drawer only checks it is set.
package pa;

public class b_2 extends a_2 {
    public b_2(na.a_2 indicator) {
        super(indicator);
    }
}
