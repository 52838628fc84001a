/*
 * Packs the arguments for one of three calls into a two-argument function object, so the call can
 * be made later once invoke supplies an A0.m_2 value. Each constructor fixes kind at 0, 1 or 2 and
 * fills the shared fields. invoke then switches on kind and casts the fields back to the parameter
 * types of that call. Field roles change with kind: target is an lc.a_2 in kinds 0 and 2 but an
 * N0.m_2 in kind 1, and first, second and third are Strings except in kind 2.
 */
package app.tracking;

import java.util.List;

import app.event.ui.OptionsState;
import com.bumptech.glide.AppUtils;
import app.widgets.InfoBlockKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int count;

    public ScreenContentLambda(String first, String second, int count, String third, lc.a_2 target, int changed) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.count = count;
        this.third = third;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selector = this.kind;
        A0.m_2 composer = (A0.m_2) obj;
        ((Integer) obj2).getClass();
        // The constructors only ever set 0, 1 or 2, so the default branch only handles kind 2.
        switch (selector) {
            case 0:
                int updateChangedFlags = A0.d_2.U(1);
                com.google.common.util.concurrent.b_2.d((String) this.first, (String) this.second, this.count, (String) this.third, (lc.a_2) this.target, composer, updateChangedFlags);
                break;

            case 1:
                int updateChangedFlags2 = A0.d_2.U(1);
                InfoBlockKt.InfoBlock((N0.m_2) this.target, (String) this.first, (String) this.second, (String) this.third, this.count, composer, updateChangedFlags2);
                break;

            default:
                // Unlike the other kinds, count is OR-ed with 1 before it goes to A0.d_2.U, so
                // count 4 becomes 5 and count 5 stays 5.
                int updateChangedFlags3 = A0.d_2.U(this.count | 1);
                AppUtils.PurchaseOptionsContent((List) this.first, (OptionsState) this.second, (lc.k_2) this.third, (lc.a_2) this.target, composer, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }

    public ScreenContentLambda(N0.m_2 target, String first, String second, String third, int count, int changed) {
        this.kind = 1;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
        this.count = count;
    }

    public ScreenContentLambda(List list, OptionsState optionsState, lc.k_2 onSelect, lc.a_2 target, int count) {
        this.kind = 2;
        this.first = list;
        this.second = optionsState;
        this.third = onSelect;
        this.target = target;
        this.count = count;
    }
}
