/*
 * Wraps one of two composable calls as a two-argument function of a Composer and an Integer. The
 * constructor that is used fixes label, and invoke switches on it. Label 0 forwards two draw
 * blocks, a list, bar graph data and a callback to TemplateService.render. Label 1 forwards a
 * flow, a key array, a lifecycle source, a lifecycle state and a three-argument callback to
 * SportUiUtils.Companion.collectFlowWhenStarted. Both branches return Unit.INSTANCE.
 */
package app.race.fragments;

import app.base.FunctionBase;
import app.base.Unit;

import app.dispatch.ChangedFlags;
import app.dispatch.Composer;

import app.util2.SportUiUtils;

import app.template.TemplateService;

import app.event.ui.BarGraphData;

import app.flow.Flow;

import androidx.lifecycle.C_2;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import app.functions.DrawBlock;
import app.functions.Function1;
import app.functions.Function2;
import app.functions.Function3;

public final class ActionLambda implements Function2 {
    /**
     * 0 selects the render branch; 1, or any other value through default, selects the
     * flow-collection branch.
     */
    public final int label;
    public final Object arg$1;
    public final Object arg$2;
    public final Object arg$3;
    public final Object arg$4;
    public final FunctionBase arg$5;

    /**
     * The trailing int is not stored. The Object[] goes into arg$4 and the lifecycle source into
     * arg$2, the reverse of the parameter order, and invoke reads them back from those same slots.
     */
    public ActionLambda(Flow flow, Object[] objArr, C_2 lifecycleSource, Lifecycle.State state, Function3 function3, int i) {
        this.label = 1;
        this.arg$1 = flow;
        this.arg$4 = objArr;
        this.arg$2 = lifecycleSource;
        this.arg$3 = state;
        this.arg$5 = function3;
    }

    /**
     * Here the slots follow the parameter order, so arg$4 holds the second DrawBlock.
     */
    public ActionLambda(DrawBlock drawBlock, ArrayList arrayList, BarGraphData barGraphData, DrawBlock drawBlock2, Function1 function1, int i) {
        this.label = 0;
        this.arg$1 = drawBlock;
        this.arg$2 = arrayList;
        this.arg$3 = barGraphData;
        this.arg$4 = drawBlock2;
        this.arg$5 = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed and dropped. The flags passed on come from
                // ChangedFlags.update with a fixed constant, 24577 in this branch and 1 in the
                // other.
                int $changed = ChangedFlags.update(24577);
                TemplateService.render((DrawBlock) this.arg$1,
                        (ArrayList) this.arg$2,
                        (BarGraphData) this.arg$3,
                        (DrawBlock) this.arg$4,
                        (Function1) this.arg$5,
                        composer,
                        $changed
                );
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed2 = ChangedFlags.update(1);
                SportUiUtils.Companion.collectFlowWhenStarted((Flow) this.arg$1,
                        (Object[]) this.arg$4,
                        (C_2) this.arg$2,
                        (Lifecycle.State) this.arg$3,
                        (
                                Function3) this.arg$5,
                        composer2,
                        $changed2
                );
                return Unit.INSTANCE;
        }
    }
}
