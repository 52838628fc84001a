/*
 * Implements a two-argument function whose body is chosen by switchId. Cases 0 to 6 read the first
 * argument as a Composer and call a composable helper, passing content, state and the changed
 * flags run through updateChangedFlags. The default case is a subcompose measure step: it measures
 * the Thumb slot and passes the thumb's packed size and the constraints into the Slider slot's
 * content. It then sizes the layout to the first slider placeable.
 */
package app.dispatch

import androidx.compose.ui.layout.F_2
import androidx.compose.ui.layout.M_2
import androidx.compose.ui.layout.a0_2
import androidx.compose.ui.text.f_2
import com.smarttoolfactory.slider.SlotsEnum
import composition.ComposableLambda
import kotlin.jvm.internal.Lambda
import placement.PlacementLambda
import renderers.ContentRenderer
import slider.SliderSlotLambda
import text.AnnotatedTextWidget
import ui.Modifier
import unit.PackedConstraints
import widgets.CallbackWidget
import java.util.Arrays

/**
 * Two-argument lambda whose body is chosen by [switchId]. The default case is a
 * subcompose measure policy that measures the thumb slot before the slider slot.
 */
class SliderLayoutLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch of invoke; values outside 0 to 6 run the measure policy.
     */
    val switchId: Int
    /**
     * The role of content and state depends on switchId; for example, case 4 renders with state
     * and passes content as an argument.
     */
    val content: Any?
    val changed: Int
    val state: Any?

    constructor(changed: Int, switchId: Int, content: ComposableLambda?, state: Any?) : super(2) {
        this.switchId = switchId
        this.content = content
        this.state = state
        this.changed = changed
    }

    /**
     * Takes the same fields as the other constructor, with state and content in swapped parameter
     * order.
     */
    constructor(changed: Int, switchId: Int, state: Any?, content: Any?) : super(2) {
        this.switchId = switchId
        this.state = state
        this.content = content
        this.changed = changed
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // In the composer cases, the second argument must be a Number, or the cast throws.
        when (this.switchId) {
            0 -> {
                val composer = first as Composer?
                (second as Number).toInt()
                // Copies the array before passing it on, so the callee receives its own array.
                val values = this.state as Array<ProvidedValue?>
                CompositionLocals.provideValues(
                    Arrays.copyOf(values, values.size),
                    this.content as ComposableLambda?,
                    composer,
                    CompositionLocals.updateChangedFlags(changed or 1)
                )

                return Unit
            }
            // Provides a single value rather than an array, with the same flag handling as case 0.
            1 -> {
                val composer = first as Composer?
                (second as Number).toInt()
                CompositionLocals.provideValue(
                    this.state as ProvidedValue?,
                    this.content as ComposableLambda?,
                    composer,
                    CompositionLocals.updateChangedFlags(changed or 1)
                )

                return Unit
            }
            // Unlike the other composer cases, this one applies or 1 after updateChangedFlags
            // instead of before it.
            2 -> {
                val composer = first as Composer?
                (second as Number).toInt()
                (this.content as ComposableLambda).render(
                    this.state,
                    composer,
                    CompositionLocals.updateChangedFlags(changed) or 1
                )
                return Unit
            }
            // Passes state as the Modifier and content as the composable body to M_2.b.
            3 -> {
                val composer = first as Composer?
                (second as Number).toInt()
                M_2.b(
                    this.state as Modifier?,
                    this.content as Function2<*, *, *>?,
                    composer,
                    CompositionLocals.updateChangedFlags(changed or 1)
                )
                return Unit
            }
            // Here state is the renderer and content is the argument it renders.
            4 -> {
                val composer = first as Composer?
                (second as Number).toInt()
                (this.state as ContentRenderer).render(
                    this.content,
                    composer,
                    CompositionLocals.updateChangedFlags(changed or 1)
                )

                return Unit
            }
            // Passes state as the Modifier and content as a one-argument callback to
            // CallbackWidget.render.
            5 -> {
                val composer = first as Composer?
                (second as Number).toInt()
                CallbackWidget.render(
                    this.state as Modifier?,
                    this.content as Function1<*, *>?,
                    composer,
                    CompositionLocals.updateChangedFlags(changed or 1)
                )
                return Unit

            }
            // Passes state as the text object and content as a list to AnnotatedTextWidget.render.
            6 -> {
                val composer = first as Composer?
                (second as Number).toInt()
                AnnotatedTextWidget.render(
                    this.state as f_2?,
                    this.content as List<*>?,
                    composer,
                    CompositionLocals.updateChangedFlags(changed or 1)
                )
                return Unit
            }
            else -> {
                val scope = first as a0_2
                val constraints = (second as PackedConstraints).value
                // The thumb must be measured first because the slider content below is built from
                // the thumb's size.
                val thumbMeasurables = scope.G(SlotsEnum.Thumb, this.content as ComposableLambda?) as Iterable<F_2>
                val thumbPlaceables = thumbMeasurables.map { it.w(constraints) }
                // Only the first placeable is used, and first() throws if the slot emitted
                // nothing.
                val thumb = thumbPlaceables.first()
                val thumbSize = android.support.v4.media.session.b_2.b(thumb.a_3, thumb.b)
                // Captures the packed thumb size and the constraints, so the slider slot can lay
                // itself out around the thumb.
                val sliderContent = SliderSlotLambda(this.state as ComposableLambda?, thumbSize, constraints, changed)
                val sliderMeasurables = scope.G(
                    SlotsEnum.Slider,
                    ComposableLambda(-279876749, sliderContent, true)
                ) as Iterable<F_2>
                val sliderPlaceables = sliderMeasurables.map { it.w(constraints) }
                val slider = sliderPlaceables.first()
                val width = slider.a_3
                val height = slider.b
                // The layout takes the values the code reads as the slider's width and height, and
                // places only that slider placeable.
                return scope.q0(width, height, emptyMap(), PlacementLambda(slider, 12))
            }
        }
    }
}
