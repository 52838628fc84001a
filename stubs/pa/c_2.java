// Stand-in for PageIndicatorView's thin-worm drawer under its shrunk name; the dot drawer only holds it.
package pa;

public class c_2 extends a_2 {
    public c_2(na.a_2 indicator) {
        super(indicator);
    }
}
