/*
 * Provides one no-argument function object whose invoke runs the branch matching kind, casting
 * target to whatever that branch needs. A kind and target that do not match are only caught when
 * invoke runs, as a ClassCastException, not at construction. Branches either return a value, such
 * as a ViewModelStoreHolder, an OptionsHolder copy or an InputMethodManager, or act on target and
 * return Unit. Many kinds treat target as another function, call it and cast its result to G0_2.
 */
package app.sportid.forgot

import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.internal.A_2
import androidx.compose.ui.layout.Z_2
import androidx.compose.ui.layout.t_2
import androidx.compose.ui.node.D_2
import androidx.compose.ui.node.L_2
import androidx.compose.ui.node.`LayoutNode$UsageByParent`
import androidx.compose.ui.node.N_2
import androidx.compose.ui.node.g0_2
import androidx.compose.ui.text.input.c_2
import androidx.lifecycle.G0_2
import androidx.lifecycle.s0_2
import counters.CounterCheck
import graphics.LayerScope
import kotlin.jvm.internal.s_2
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment
import options.OptionDefaults
import options.OptionValue
import options.Options
import options.OptionsHolder
import screens.ScreenHost
import sheets.SheetArgs
import sheets.SheetController
import sheets.SheetResult
import tasks.Task
import units.UnitScale
import vectors.VectorWrapper
import viewmodel.ViewModelStoreHolder

/** Several unrelated no-argument lambdas sharing one class; [kind] selects the body. */
class ForgotPasswordDispatchLambda(
    private val kind: Int,
    private val target: Any
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds with no branch of their own, including negative values and anything above 28, fall
        // to the else branch and must hold a function returning a G0_2.
        return when (kind) {
            0 -> {
                val fragment = target as VeldezoForgotPasswordFragment
                val activity = fragment.requireActivity()
                // Both the store and its owner come from the host activity, not the fragment;
                // requireActivity throws if the fragment is not attached.
                ViewModelStoreHolder(activity.viewModelStore, fragment.requireActivity())
            }
            1 -> {
                target as SponsorListBottomSheetFragment
            }
            2 -> {
                (target as ForgotPasswordDispatchLambda).invoke() as G0_2
            }
            3 -> {
                // copies every non-static option field into a fresh instance owned by the copy
                val initializer = OptionDefaults.APPLY
                val holder = target as OptionsHolder
                val source = holder.options
                val copy = Options()
                val declaredFields = copy::class.java.declaredFields
                for (field in declaredFields) {
                    if ((field.modifiers and 8) == 0) {
                        field.isAccessible = true
                        // The safe cast skips fields whose value is null or is not an OptionValue,
                        // so those fields keep whatever Options() gave the copy.
                        val option = field.get(source) as? OptionValue
                        if (option != null) {
                            val name: String = field.name
                            name.startsWith("is", false)
                            val ownerClass = Options::class
                            val propertyName: String = field.name
                            val builder = StringBuilder("get")
                            var getterSuffix: String = field.name
                            // Builds a getter name by capitalising the first letter: a field named
                            // color gives getColor, while an empty name leaves just get.
                            if (getterSuffix.length > 0) {
                                val uppercaseChar: Char = getterSuffix[0].uppercaseChar()
                                val rest: String = getterSuffix.substring(1)
                                getterSuffix = uppercaseChar + rest
                            }
                            val getterName: String = builder.append(getterSuffix).toString()
                            s_2(ownerClass, propertyName, getterName)
                            val optionValue = option.value
                            // The wrapper is a new OptionValue pointing at the copy, while the
                            // inner value itself is passed over as is.
                            field.set(copy, OptionValue(optionValue, copy))
                        }
                    }
                }
                // The initializer runs only after every field is copied, so anything it sets wins
                // over copied values, and frozen is set only after that.
                initializer.invoke(copy)
                copy.frozen = true
                OptionsHolder(copy)
            }
            4 -> {
                (target as () -> Any?).invoke() as G0_2
            }
            5 -> {
                (target as () -> Any?).invoke() as G0_2
            }
            6 -> {
                (target as () -> Any?).invoke() as G0_2
            }
            7 -> {
                (target as SheetController).close()
                Unit
            }
            8 -> {
                val args = target as SheetArgs
                SheetResult(
                    args.first,
                    args.second
                )
            }
            9 -> {
                (target as TypeProjection).type
            }
            10 -> {
                (target as () -> Any?).invoke() as G0_2
            }
            11 -> {
                // Increments the counter only if it still equals the expected value: with expected
                // 4, a counter at 4 becomes 5, but a second call finds 5 and leaves it alone.
                val check = target as CounterCheck
                val expected: Int = check.expected
                val counter = check.counter
                if (expected == counter.value) {
                    counter.value = counter.value + 1
                }
                Unit
            }
            12 -> {
                (target as () -> Any?).invoke() as G0_2
            }
            13 -> {
                target as List<*>
            }
            // Starts the host's pending action; the cast throws if it is null or not a Task.
            14 -> {
                ((target as ScreenHost).pendingAction as Task).start()
                Unit
            }
            15 -> {
                (target as () -> Any?).invoke() as G0_2
            }
            16 -> {
                (target as () -> Any?).invoke() as G0_2
            }
            17 -> {
                (target as UnitScale).scale(125)
            }
            18 -> {
                // When state.n differs from the root's child count, every entry in f gets its d
                // flag set, and R runs on the root unless root.y.d is set. With n 2 and 3 children
                // all entries are marked; equal counts do nothing.
                val state = (target as Z_2).a()
                val root: D_2 = state.a
                val childCount: Int = (root.p() as VectorWrapper).vector.size
                if (state.n != childCount) {
                    val iterator = state.f.entries.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next().value as t_2).d = true
                    }
                    if (!root.y.d) {
                        D_2.R(root, false, 7)
                    }
                }
                Unit
            }
            19 -> {
                // Sets u on the delegate's r part and, only when s is not null, s.r as well.
                val layoutDelegate: N_2 = (target as D_2).y
                layoutDelegate.r.u = true
                val lookahead = layoutDelegate.s
                if (lookahead != null) {
                    lookahead.r = true
                }
                Unit
            }
            20 -> {
                val measureDelegate = target as L_2
                val layoutDelegate: N_2 = measureDelegate.E
                // Resets k to 0, then each child moves h into g, h becomes Integer.MAX_VALUE, r is
                // cleared and InLayoutBlock usage drops to NotUsed. A child with h 3 leaves this
                // pass with g 3 and h Integer.MAX_VALUE.
                layoutDelegate.k = 0
                val children = layoutDelegate.a.w()
                val childCount: Int = children.size
                if (childCount > 0) {
                    val content = children.items
                    var index = 0
                    do {
                        val child = (content[index] as D_2).y.r
                        child.g = child.h
                        child.h = Integer.MAX_VALUE
                        child.r = false
                        if (child.k == `LayoutNode$UsageByParent`.InLayoutBlock) {
                            child.k = `LayoutNode$UsageByParent`.NotUsed
                        }
                    } while (++index < childCount)
                }
                val secondDelegate: N_2 = measureDelegate.E
                val secondChildren = secondDelegate.a.w()
                val secondCount: Int = secondChildren.size
                if (secondCount > 0) {
                    val content = secondChildren.items
                    var index = 0
                    do {
                        // every child must carry its delegate here
                        (content[index] as D_2).y.r.s!!
                    } while (++index < secondCount)
                }
                measureDelegate.e().s0().c()
                val node: D_2 = secondDelegate.a
                val placedChildren = node.w()
                val placedCount: Int = placedChildren.size
                if (placedCount > 0) {
                    val content = placedChildren.items
                    var index = 0
                    do {
                        val child = content[index] as D_2
                        // A child whose u() differs from the g saved in the first pass makes the
                        // parent call K and z, and if u() is Integer.MAX_VALUE the child's j0 runs
                        // too. With g 3 and u() 5 only K and z run.
                        if (child.y.r.g != child.u()) {
                            node.K()
                            node.z()
                            if (child.u() == Integer.MAX_VALUE) {
                                child.y.r.j0()
                            }
                        }
                    } while (++index < placedCount)
                }
                val finalChildren = node.w()
                val finalCount: Int = finalChildren.size
                if (finalCount > 0) {
                    val content = finalChildren.items
                    var index = 0
                    do {
                        val lines = (content[index] as D_2).y.r.s
                        lines.c = false
                    } while (++index < finalCount)
                }
                Unit
            }
            21 -> {
                val delegate = target as N_2
                delegate.a().w(delegate.t)
                Unit
            }
            22 -> {
                // The block gets the shared scope first, and the outline is rebuilt afterwards so
                // it reflects the shape, size, layout direction and density the block left there.
                val scope: LayerScope = g0_2.E
                (target as (LayerScope) -> Any?).invoke(scope)
                scope.outline = scope.shape.createOutline(
                    scope.size,
                    scope.layoutDirection,
                    scope.density
                )
                Unit
            }
            // Fetches the input method service from the context of target's a field and returns it
            // cast to InputMethodManager.
            23 -> {
                (target as c_2).a.context.getSystemService("input_method") as InputMethodManager
            }
            24 -> {
                BaseInputConnection((target as c_2).a, false)
            }
            25 -> {
                (target as A_2).n = null
                Unit
            }
            26 -> {
                s0_2.l(target as G0_2)
            }
            27 -> {
                (target as () -> Any?).invoke() as G0_2
            }
            28 -> {
                (target as () -> Any?).invoke() as G0_2
            }
            else -> {
                (target as () -> Any?).invoke() as G0_2
            }
        }
    }
}
