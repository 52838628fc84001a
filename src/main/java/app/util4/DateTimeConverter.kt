/*
 * Collects static helpers used across the app, together with an abstract Joda-Time converter. The
 * companion holds Compose building blocks: a participant chip, an image drawer that vectorImage
 * and imageFromParams delegate to, a surface and a button that add their own elevation to an
 * inherited one, a shadow modifier and an elevation-tinted colour. It also holds view, file,
 * key-event and Context lookups. Three pure routines stand apart: a binomial coefficient, a
 * pattern counter built on it, and a grid sampler that maps rows of sample points through a
 * perspective transform and reads the image at the results. The companion's context must be
 * assigned before createImageFile and getFileUri run.
 */
package app.util4

import A0.C_2
import A0.d1_2
import A0.r_2
import A0.w0
import A0.y0_2
import T0.G_2
import T0.S_2
import T0.X_2
import T0.q_2
import T0.v_2
import android.content.Context
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.camera2.internal.u_2
import androidx.cardview.widget.CardView
import androidx.compose.material.A_2
import androidx.compose.material.a0_2
import androidx.compose.material.b0_2
import androidx.compose.material.c0_2
import androidx.compose.material.s_2
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.layout.L_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.H_2
import androidx.lifecycle.z0_2
import app.AppComponent
import com.google.zxing.NotFoundException
import db.LayoutBinding
import f5.N_2
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import k0.Y_2
import k0.Z_2
import k0.w_2
import kotlin.math.ln
import nu.veldezo.eventapp.EventApplication
import nu.veldezo.eventapp.R
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.chrono.BaseChronology
import org.joda.time.chrono.ISOChronology
import participant.ParticipantWithColor
import race.RaceViewHolder
import app.crop.E_2
import sa.p_2

/**
 * Abstract converter whose getFields reads three field values at the millisecond value from
 * getMillis, with convertFields and getChronology as open hooks and toString printing the name of
 * the object c() returns.
 */
abstract class DateTimeConverter : Rh.b_2 {
    companion object {
        @JvmField
        var appComponent: AppComponent? = null

        /**
         * Must be assigned before createImageFile or getFileUri run; reading it earlier throws
         * UninitializedPropertyAccessException, as for any lateinit property.
         */
        lateinit var context: EventApplication

        const val defaultFlags = 0
        const val defaultStyle = 0
        const val defaultSize = 0
        const val defaultColor = 0
        const val defaultAlign = 0

        @JvmField
        var cachedImageVector: Z0.f_2? = null

        /**
         * The * spread makes each array element a separate format argument of getString instead of
         * passing the array as one argument.
         */
        @JvmStatic
        fun getFormattedString(id: Int, args: Array<out Any?>, composer: A0.m_2): String {
            return E_2.x(composer).getString(id, *args)
        }

        @JvmStatic
        fun getStringRes(composer: A0.m_2, id: Int): String {
            return E_2.x(composer).getString(id)
        }

        /**
         * Draws a bordered chip for one participant, with the border colour taken from
         * participantWithColor.color.
         */
        @JvmStatic
        fun participantChip(participantWithColor: ParticipantWithColor, composer: A0.m_2, changed: Int) {
            val composerImpl = composer as r_2
            composerImpl.S(-99922445)
            // Only the low two bits decide the skip. h(participantWithColor) contributes 4 or 2,
            // changed is ORed in, and the pair must equal 2, for example h false and changed 0,
            // before x() is consulted; otherwise the chip is emitted.
            if ((((if (composerImpl.h(participantWithColor)) 4 else 2) or changed) and 3) == 2 && composerImpl.x()) {
                composerImpl.L()
            } else {
                val border: w_2 = ni.f_2.a(1, S_2.b(participantWithColor.color))
                n5.l_2.a(
                    null, s0.e_2.a(8), lg.a_2.d, border,
                    I0.c_2.c(-194599376, Pe.l_2(participantWithColor, 4, participantWithColor.participant), composerImpl),
                    composerImpl, 1573248, 41
                )
            }
            // Runs on both paths. When r() returns a scope, its d field gets an object holding
            // changed, 8 and the participant.
            val scope: y0_2? = composerImpl.r()
            if (scope != null) {
                scope.d = Cf.b_2(changed, 8, participantWithColor)
            }
        }

        // Bits 2..6 of "defaults" mark the parameters that fall back to their default value.
        @JvmStatic
        fun drawImage(
            painter: Y0.d_2,
            desc: String?,
            modifier: N0.m_2,
            alignment: N0.d_2,
            contentScale: androidx.compose.ui.layout.j_2,
            alpha: Float,
            colorFilter: T0.w_2?,
            composer: A0.m_2,
            changed: Int,
            defaults: Int
        ) {
            // Each parameter owns two bits of changed and dirty: painter mask 6, desc 0x30,
            // modifier 0x180, alignment 0xc00, contentScale 0x6000, alpha 0x30000 and colorFilter
            // 0x180000. Where the caller's pair is zero, the composer is asked and the higher or
            // lower code of that pair is ORed in; a non-zero pair is kept as given.
            val composerImpl = composer as r_2
            composerImpl.S(1142754848)
            // Example: with changed = 0, dirty is 4 if h(painter) is true and 2 if it is false.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(painter)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(desc)) 32 else 16)
            }
            val defaultModifier = defaults and 4
            var currentModifier = modifier
            // A defaulted parameter forces both bits of its pair, here 0x180, instead of comparing
            // the passed value, because that value is replaced further down.
            if (defaultModifier != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
            }
            val defaultAlignment = defaults and 8
            var currentAlignment = alignment
            if (defaultAlignment != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(alignment)) 2048 else 1024)
            }
            val defaultContentScale = defaults and 0x10
            var currentContentScale = contentScale
            if (defaultContentScale != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.f(contentScale)) 16384 else 8192)
            }
            val defaultAlpha = defaults and 0x20
            var currentAlpha = alpha
            if (defaultAlpha != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.c(alpha)) 131072 else 65536)
            }
            val defaultColorFilter = defaults and 0x40
            var currentColorFilter = colorFilter
            if (defaultColorFilter != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(colorFilter)) 1048576 else 524288)
            }
            // The masked dirty word is compared with a fixed pattern and x() is consulted. On a
            // match, L() runs instead of building the image, and the current* values stay exactly
            // as passed.
            if ((dirty and 0x92493) == 599186 && composerImpl.x()) {
                composerImpl.L()
            } else {
                // semantics starts as N0.j_2.a and is replaced only when desc is non-null. The
                // same value stands in for a defaulted modifier.
                var semantics: N0.m_2 = N0.j_2.a
                // Defaults are resolved only on this non-skipped path: modifier becomes N0.j_2.a,
                // alignment N0.a_2.e, content scale i_2.b, alpha 1f, and the colour filter null.
                if (defaultModifier != 0) {
                    currentModifier = semantics
                }
                if (defaultAlignment != 0) {
                    currentAlignment = N0.a_2.e
                }
                if (defaultContentScale != 0) {
                    currentContentScale = androidx.compose.ui.layout.i_2.b
                }
                if (defaultAlpha != 0) {
                    currentAlpha = 1.0f
                }
                if (defaultColorFilter != 0) {
                    currentColorFilter = null
                }
                // The null and non-null desc cases open different Q keys, and each is closed by
                // p(false), so both branches keep the calls balanced.
                if (desc != null) {
                    composerImpl.Q(1040258775)
                    // descChanged is true when desc's pair equals 32, whether f(desc) produced it
                    // above or the caller passed it. In that case, or when G() returns the
                    // A0.l_2.a marker, a new block is built from desc and stored with a0;
                    // otherwise the block returned by G() is reused.
                    val descChanged = (dirty and 0x70) == 32
                    var semanticsBlock = composerImpl.G()
                    if (descChanged || semanticsBlock == A0.l_2.a) {
                        semanticsBlock = A2.i_2(desc, 25)
                        composerImpl.a0(semanticsBlock)
                    }
                    semantics = p1.j_2.a(semantics, false, semanticsBlock as lc.k_2)
                    composerImpl.p(false)
                } else {
                    composerImpl.Q(1040398089)
                    composerImpl.p(false)
                }
                // The semantics step is appended to the modifier first. Painter, alignment, scale,
                // alpha and colour filter then go into one chain through
                // androidx.compose.ui.draw.a_2.c.
                val imageModifier = androidx.compose.ui.draw.a_2.c(
                    C8.b_2.d(currentModifier.i(semantics)), painter, currentAlignment, currentContentScale,
                    currentAlpha, currentColorFilter, 2
                )
                val measurePolicy = Y_2.a
                val compositeKeyHash = composerImpl.P
                val materialized = N0.n_2.d(composerImpl, imageModifier)
                val localMap = composerImpl.m()
                val constructor = androidx.compose.ui.node.j_2.b
                // The order of these calls is fixed: U(), then l(constructor) when O is true or
                // d0() otherwise, then the three R updates for measure policy, local map and
                // modifier, then the hash check, closed by p(true).
                composerImpl.U()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.d0()
                }
                A0.d_2.R(composerImpl, measurePolicy, androidx.compose.ui.node.j_2.g)
                A0.d_2.R(composerImpl, localMap, androidx.compose.ui.node.j_2.f)
                A0.d_2.R(composerImpl, materialized, androidx.compose.ui.node.j_2.d)
                val setCompositeKeyHash = androidx.compose.ui.node.j_2.j
                // The hash is written when O is true or when G() holds a different value, so an
                // unchanged hash is not written again.
                if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
                    u_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                composerImpl.p(true)
            }
            // Registered on the skip path too. It receives the current* values, resolved or as
            // passed, together with the original changed and defaults.
            val scope: y0_2? = composerImpl.r()
            if (scope != null) {
                scope.d = Z_2(
                    painter, desc, currentModifier, currentAlignment, currentContentScale, currentAlpha,
                    currentColorFilter, changed, defaults
                )
            }
        }

        @JvmStatic
        fun vectorImage(imageVector: Z0.f_2, colorFilter: T0.n_2?, composer: A0.m_2) {
            // Passes the same modifier, alignment and content scale that drawImage substitutes for
            // defaults, but with defaults 0, so drawImage treats them as ordinary arguments. The
            // description is null, so no semantics block is added.
            val modifier = N0.j_2.a
            val alignment: N0.d_2 = N0.a_2.e
            val contentScale: L_2 = androidx.compose.ui.layout.i_2.b
            drawImage(
                Z0.b_2.c(imageVector, composer), null, modifier, alignment, contentScale, 1.0f, colorFilter,
                composer, 1572920, 0
            )
        }

        @JvmStatic
        fun imageFromParams(params: p_2, modifier: N0.m_2, painter: Y0.d_2, composer: A0.m_2, changed: Int) {
            // params supplies the alignment (a), description (b), content scale (c), colour filter
            // (d) and alpha (e).
            val composerImpl = composer as r_2
            composerImpl.S(-1825163718)
            val alpha = params.e
            val colorFilter = params.d
            // Only the caller's modifier pair is forwarded: (changed shl 3) and 0x380 moves bits
            // 4..6 into the modifier slot of drawImage, then 8 is ORed in. For example, changed =
            // 0x30 becomes 0x188. The painter, desc and later slots arrive as zero, so drawImage
            // asks the composer about them itself.
            drawImage(
                painter, params.b, modifier, params.a, params.c, alpha, colorFilter, composerImpl,
                ((changed shl 3) and 0x380) or 8, 0
            )
            val scope: y0_2? = composerImpl.r()
            if (scope != null) {
                scope.d = I0.a_2(params, modifier, painter, changed, 5)
            }
        }

        @JvmStatic
        fun surface(
            modifier: N0.m_2,
            shape: X_2,
            color: Long,
            contentColor: Long,
            border: w_2?,
            tonalElevation: Float,
            content: I0.b_2,
            composer: A0.m_2,
            changed: Int,
            defaults: Int
        ) {
            // Bits of defaults: 2 for shape, 4 for color, 8 for contentColor, 0x10 for border and
            // 0x20 for tonalElevation. modifier and content have no default bit.
            val composerImpl = composer as r_2
            composerImpl.S(1412203386)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
            val defaultShape = defaults and 2
            var currentShape = shape
            if (defaultShape != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(shape)) 32 else 16)
            }
            var currentColor = color
            // Unlike shape or border, a defaulted color does not force its pair. The lower code
            // 128 is ORed in whenever bit 4 of defaults is set or e(color) is false; contentColor
            // below follows the same rule with 1024.
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.e(color)) 256 else 128)
            }
            var currentContentColor = contentColor
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composerImpl.e(contentColor)) 2048 else 1024)
            }
            val defaultBorder = defaults and 0x10
            var currentBorder = border
            if (defaultBorder != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.f(border)) 16384 else 8192)
            }
            val defaultElevation = defaults and 0x20
            var currentElevation = tonalElevation
            if (defaultElevation != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.c(tonalElevation)) 131072 else 65536)
            }
            // content's pair (0x180000) is folded only into the value used for the skip test, and
            // the stored dirty does not receive it.
            if (((if ((0x180000 and changed) == 0) dirty or (if (composerImpl.h(content)) 1048576 else 524288) else dirty)
                    and 0x92493) == 599186 && composerImpl.x()
            ) {
                composerImpl.L()
            } else {
                // When bit 0 of changed is set and w() is false, L() runs and the defaults are not
                // resolved, so the current* values keep the passed arguments. Otherwise each
                // defaulted parameter is replaced in turn.
                composerImpl.N()
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.L()
                } else {
                    if (defaultShape != 0) {
                        currentShape = S_2.a
                    }
                    if ((defaults and 4) != 0) {
                        currentColor = (composerImpl.k(androidx.compose.material.k_2.a) as androidx.compose.material.i_2).f()
                    }
                    // Must follow the colour step, because a defaulted contentColor is derived
                    // from the already resolved currentColor. When both are defaulted, the content
                    // colour is computed from colors.f().
                    if ((defaults and 8) != 0) {
                        currentContentColor = androidx.compose.material.k_2.b(currentColor, composerImpl)
                    }
                    if (defaultBorder != 0) {
                        currentBorder = null
                    }
                    if (defaultElevation != 0) {
                        currentElevation = 0f
                    }
                }
                composerImpl.q()
                val providedValues = arrayOfNulls<w0>(2)
                val absoluteElevation: C_2 = A_2.b
                // The total is the float held in the a field of the value read through A_2.b, plus
                // this surface's own elevation. For example, 2 read and currentElevation 4 give 6,
                // which is stored as the new A_2.b entry.
                val totalElevation = (composerImpl.k(absoluteElevation) as z1.e_2).a + currentElevation
                providedValues[0] = androidx.compose.material.n_2.a.a(v_2(currentContentColor))
                providedValues[1] = absoluteElevation.a(z1.e_2(totalElevation))
                A0.d_2.b(
                    providedValues,
                    I0.c_2.c(
                        -1822160838,
                        androidx.compose.material.Z_2(
                            modifier, currentShape, currentColor, totalElevation, currentBorder, currentElevation,
                            content, 0
                        ),
                        composerImpl
                    ),
                    composerImpl, 56
                )
            }
            val scope: y0_2? = composerImpl.r()
            if (scope != null) {
                scope.d = a0_2(
                    modifier, currentShape, currentColor, currentContentColor, currentBorder, currentElevation,
                    content, changed, defaults
                )
            }
        }

        @JvmStatic
        fun toggleButton(
            onClick: lc.a_2,
            modifier: N0.m_2,
            enabled: Boolean,
            shape: X_2,
            backgroundColor: Long,
            contentColor: Long,
            elevation: Float,
            interactionSource: m0.i_2?,
            content: I0.b_2,
            composer: A0.m_2,
            changed: Int
        ) {
            // There is no defaults word here, so every argument is used as passed. The skip test
            // covers ten two-bit slots, from onClick (mask 6) to content (0x30000000).
            val composerImpl = composer as r_2
            composerImpl.S(1560876237)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.h(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.f(shape)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.e(backgroundColor)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.e(contentColor)) 131072 else 65536)
            }
            // The border slot is always empty here
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(null)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.c(elevation)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(interactionSource)) 67108864 else 33554432)
            }
            if (((if ((0x30000000 and changed) == 0) dirty or (if (composerImpl.h(content)) 536870912 else 268435456) else dirty)
                    and 0x12492493) == 306783378 && composerImpl.x()
            ) {
                composerImpl.L()
            } else {
                composerImpl.N()
                // Even when L() runs here, execution continues through q() to the same drawing
                // code, since there are no defaults to resolve.
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.L()
                }
                composerImpl.q()
                val providedValues = arrayOfNulls<w0>(2)
                val absoluteElevation: C_2 = A_2.b
                // Uses the same elevation sum as surface: the a value read through A_2.b plus
                // elevation.
                val totalElevation = (composerImpl.k(absoluteElevation) as z1.e_2).a + elevation
                providedValues[0] = androidx.compose.material.n_2.a.a(v_2(contentColor))
                providedValues[1] = absoluteElevation.a(z1.e_2(totalElevation))
                A0.d_2.b(
                    providedValues,
                    I0.c_2.c(
                        2031491085,
                        b0_2(modifier, shape, backgroundColor, totalElevation, elevation, interactionSource, enabled, onClick, content),
                        composerImpl
                    ),
                    composerImpl, 56
                )
            }
            val scope: y0_2? = composerImpl.r()
            if (scope != null) {
                scope.d = c0_2(
                    onClick, modifier, enabled, shape, backgroundColor, contentColor, elevation, interactionSource,
                    content, changed
                )
            }
        }

        @JvmStatic
        fun shadowModifier(modifier: N0.m_2, shape: X_2, color: Long, border: w_2?, elevation: Float): N0.m_2 {
            // The order of the i() calls fixes the chain: the shadow layer first, then the border,
            // then the background with color and shape, and finally C8.b_2.c with the shape again.
            val shadowColor = G_2.a
            var result = modifier
            // Zero and negative elevations add no shadow element; for example, 0f leaves modifier
            // untouched at this step. Both colour arguments of the shadow element are G_2.a.
            if (elevation.compareTo(0f) > 0) {
                result = result.i(ShadowGraphicsLayerElement(elevation, shape, shadowColor, shadowColor))
            }
            var borderModifier: N0.m_2 = N0.j_2.a
            // A null border keeps borderModifier at N0.j_2.a. Otherwise nc.a_2.o receives the
            // border's a value, its brush b and the shape.
            if (border != null) {
                val brush: q_2 = border.b
                borderModifier = nc.a_2.o(borderModifier, border.a, brush, shape)
            }
            return C8.b_2.c(androidx.compose.foundation.a_2.b(result.i(borderModifier), color, shape), shape)
        }

        // Blends the overlay colour over the surface colour in dark themes, stronger with higher elevation.
        @JvmStatic
        fun elevatedColor(color: Long, surfaceColor: s_2?, elevation: Float, composer: r_2): Long {
            // Only a colour equal to colors.f() read through k(localColors), with a non-null
            // surfaceColor, is considered; every other colour is returned unchanged.
            var result = color
            val localColors: d1_2 = androidx.compose.material.k_2.a
            if (v_2.c(result, (composer.k(localColors) as androidx.compose.material.i_2).f()) && surfaceColor != null) {
                // Every Q key is closed by a matching p(false) on each branch: two on the outer
                // path and one on the inner.
                composer.Q(1082171732)
                composer.Q(-1687113661)
                val colors = composer.k(localColors) as androidx.compose.material.i_2
                // An elevation of 0 or below, or g() returning true, leaves the colour as it is.
                if (elevation.compareTo(0f) > 0 && !colors.g()) {
                    composer.Q(1169013963)
                    val overlayLocal: d1_2 = A_2.a
                    // Alpha grows with the logarithm of elevation. Elevation 1 gives (ln 2 · 4.5 +
                    // 2) / 100 ≈ 0.051, and elevation 8 gives (ln 9 · 4.5 + 2) / 100 ≈ 0.119.
                    val normalizedAlpha = (ln(elevation + 1) * 4.5f + 2.0f) / 100.0f
                    result = S_2.n(v_2.b(androidx.compose.material.k_2.b(result, composer), normalizedAlpha, 14), result)
                    composer.p(false)
                } else {
                    composer.Q(1169152471)
                    composer.p(false)
                }
                composer.p(false)
                composer.p(false)
            } else {
                composer.Q(1082239839)
                composer.p(false)
            }
            return result
        }

        @JvmStatic
        fun resolveContext(scope: ii.c_2): Context {
            // Looks up Context in the scope with no qualifier and no parameters. Any Exception
            // from the lookup is replaced by Cb.c_2 carrying a setup hint, and the original
            // exception is not attached to it.
            try {
                return scope.a(null, null, Context::class) as Context
            } catch (exception: Exception) {
                throw Cb.c_2(
                    "Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.",
                    3
                )
            }
        }

        @JvmStatic
        fun binomial(n: Int, k: Int): Int {
            // Computes C(n, k) by multiplying from n down to one above the larger of k and n − k,
            // while dividing by 1, 2, … up to the smaller. Each division is exact, because after t
            // steps the value is n·(n−1)…(n−t+1)/t!, which is itself a binomial. Intermediate
            // values are Int.
            var smaller = n - k
            var larger = k
            if (smaller > larger) {
                val swap = smaller
                smaller = larger
                larger = swap
            }
            // Example: binomial(5, 2) has smaller 2 and larger 3. The steps are 5 / 1 = 5, then 5
            // · 4 = 20, 20 / 2 = 10, giving 10. For k = 0 or k = n the loop is empty and the
            // result is 1.
            var bnk = 1
            var divisor = 1
            for (factor in n downTo larger + 1) {
                bnk *= factor
                if (divisor <= smaller) {
                    bnk /= divisor
                    divisor++
                }
            }
            // For 0 ≤ k ≤ n, the loop above runs exactly min(k, n − k) times and uses every
            // divisor, so this loop adds nothing for such inputs.
            while (divisor <= smaller) {
                bnk /= divisor
                divisor++
            }
            return bnk
        }

        @JvmStatic
        fun createViewHolder(parent: ViewGroup, onClick: lc.k_2): RaceViewHolder {
            // Inflates item_race_list against parent with false as the last argument, then checks
            // six views in a fixed order. missingId names the first view not found, and that id's
            // resource name goes into the NullPointerException. The card and the race name view
            // are checked but not passed to LayoutBinding.
            val rootView = u_2.f(parent, R.layout.item_race_list, parent, false)
            var missingId = R.id.card_race
            if (B4.i_2.p<CardView>(R.id.card_race, rootView) != null) {
                missingId = R.id.text_race_name
                if (B4.i_2.p<TextView>(R.id.text_race_name, rootView) != null) {
                    missingId = R.id.image_race
                    val imageRace = B4.i_2.p<ImageView>(R.id.image_race, rootView)
                    if (imageRace != null) {
                        missingId = R.id.text_participants
                        val textParticipants = B4.i_2.p<TextView>(R.id.text_participants, rootView)
                        if (textParticipants != null) {
                            missingId = R.id.text_race_time
                            val textRaceTime = B4.i_2.p<TextView>(R.id.text_race_time, rootView)
                            if (textRaceTime != null) {
                                missingId = R.id.text_race_status
                                val textRaceStatus = B4.i_2.p<TextView>(R.id.text_race_status, rootView)
                                if (textRaceStatus != null) {
                                    // The root must be a ConstraintLayout; otherwise the cast
                                    // throws ClassCastException.
                                    val layout = rootView as ConstraintLayout
                                    val binding = LayoutBinding(layout, imageRace, textParticipants, textRaceTime, textRaceStatus, 16)
                                    return RaceViewHolder(binding, onClick)
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(missingId))
            )
        }

        @JvmStatic
        fun createFallback(target: androidx.camera.core.c_2): i6.a_2 {
            L3.b_2(15)
            HashMap<Any?, Any?>()
            throw NullPointerException()
        }

        @JvmStatic
        fun findTaggedAncestor(startView: View): M2.g_2? {
            return qd.k_2.Q(qd.k_2.X(qd.k_2.S(startView, M2.h_2.b), M2.h_2.c)) as M2.g_2?
        }

        @JvmStatic
        fun countValidPatterns(contentBuckets: IntArray, maximum: Int, exactly: Boolean): Int {
            // total starts as the sum of all buckets and shrinks by each processed bucket. The
            // last bucket is never iterated, so an empty or one-element array returns 0.
            var total = 0
            for (bucket in contentBuckets) {
                total += bucket
            }
            val size = contentBuckets.size
            var subsets = 0
            // mask gets bit i before the inner loop and loses it after that loop's first pass. A
            // bucket of 1 or less skips its loop and leaves its bit set, so mask == 0 requires
            // every earlier bucket to have run its loop and the current one to be past its first
            // pass.
            var mask = 0
            var i = 0
            while (i < size - 1) {
                val bit = 1 shl i
                mask = mask or bit
                var subset = 1
                // subset runs from 1 to contentBuckets[i] − 1. For each value, rest is what the
                // later buckets share, and delta starts as binomial(rest − 1, remaining − 2).
                while (subset < contentBuckets[i]) {
                    val rest = total - subset
                    val remaining = size - i
                    val start = remaining - 2
                    var delta = binomial(rest - 1, start)
                    // With exactly set, binomial(rest − remaining, start) is subtracted only when
                    // rest − others ≥ others.
                    if (exactly && mask == 0) {
                        val others = remaining - 1
                        if (rest - others >= others) {
                            delta -= binomial(rest - remaining, start)
                        }
                    }
                    // With more than two buckets from i onward, overlap sums binomial(rest −
                    // mingap − 1, remaining − 3) for each mingap from rest − start down to maximum
                    // + 1, and delta drops by that sum times size − 1 − i. With exactly two left,
                    // 1 is subtracted when rest exceeds maximum.
                    if (remaining - 1 > 1) {
                        var overlap = 0
                        var mingap = rest - start
                        while (mingap > maximum) {
                            overlap += binomial(rest - mingap - 1, remaining - 3)
                            mingap--
                        }
                        delta -= (size - 1 - i) * overlap
                    } else if (rest > maximum) {
                        delta--
                    }
                    // Example: [2, 1] with maximum 5 and exactly false gives total 3. At i = 0,
                    // subset 1: rest is 2, remaining 2, start 0, and delta = binomial(1, 0) = 1.
                    // Since 2 ≤ 5 it stays 1, so the result is 1.
                    subsets += delta
                    subset++
                    mask = mask and bit.inv()
                }
                // After the inner loop, subset equals contentBuckets[i] when that is at least 1,
                // and 1 otherwise; that amount leaves total.
                total -= subset
                i++
            }
            return subsets
        }

        @JvmStatic
        fun viewModel(
            fragment: H_2,
            qualifier: gi.a_2?,
            clazz: rc.d_2,
            owner: lc.a_2,
            parameters: lc.a_2?
        ): z0_2 {
            return androidx.camera.core.c_2.u(N_2.t(fragment), qualifier, owner, clazz, parameters)
        }

        /** selfie: a copy of [base] with [overlay] drawn over it at its size, or [base] without one. */
        @JvmStatic
        fun mergeBitmaps(base: android.graphics.Bitmap, overlay: android.graphics.Bitmap?): android.graphics.Bitmap {
            // The overlay is stretched to the copy's full size, because the destination rect spans
            // merged's width and height and the null source rect takes the whole overlay. base
            // itself is not drawn on; the copy is a mutable ARGB_8888 bitmap.
            if (overlay == null) return base
            val merged = base.copy(android.graphics.Bitmap.Config.ARGB_8888, true)
            android.graphics.Canvas(merged).drawBitmap(overlay, null, android.graphics.Rect(0, 0, merged.width, merged.height), null)
            return merged
        }

        @JvmStatic
        fun createImageFile(): File {
            // The timestamp is local time in the system default zone, written as 14 digits from
            // year to second. Two calls in the same second give the same name; createNewFile then
            // returns false and the existing file in cacheDir is returned.
            val timestamp = LocalDateTime.ofInstant(
                Date().toInstant(),
                ZoneId.systemDefault()
            ).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
            val fileName = "IMG_$timestamp.png"
            return File(
                context.cacheDir,
                fileName
            ).apply { createNewFile() }
        }

        @JvmStatic
        fun toKeyState(keyEvent: KeyEvent): Int {
            // Any action other than ACTION_DOWN or ACTION_UP, such as ACTION_MULTIPLE, maps to 0.
            return when (keyEvent.action) {
                KeyEvent.ACTION_DOWN -> 2
                KeyEvent.ACTION_UP -> 1
                else -> 0
            }
        }

        @JvmStatic
        fun getFileUri(file: File): Uri {
            // The authority is the package name plus ".fileprovider" and must match a declared
            // provider. FileProvider throws IllegalArgumentException for a file outside its
            // configured paths, so files from createImageFile need the cache directory configured.
            return FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )
        }

        @JvmStatic
        fun filterKeys(map: LinkedHashMap<String, y2.j_2?>, predicate: (String) -> Boolean): ArrayList<String> {
            // Elvis binds tighter than ||, so an entry is dropped when its value is null, its b is
            // true or its c is true. The survivors keep the map's insertion order, and predicate
            // then selects keys into a new ArrayList.
            return map.filterNot { it.value?.b ?: true || it.value?.c ?: true }.keys.filterTo(ArrayList(), predicate)
        }

        @JvmStatic
        @Throws(NotFoundException::class)
        fun sampleGrid(
            image: u9.b_2,
            dimensionX: Int,
            dimensionY: Int,
            transform: u9.d_2
        ): u9.b_2 {
            // A zero or negative dimension throws NotFoundException before anything is allocated.
            if (dimensionX <= 0 || dimensionY <= 0) {
                throw NotFoundException.getNotFoundInstance()
            }
            val bits = u9.b_2(dimensionX, dimensionY)
            // points holds one row as interleaved x,y pairs, so its length is twice dimensionX.
            val points = FloatArray(2 * dimensionX)
            for (y in 0 until dimensionY) {
                // Samples start at pixel centres: column c of row r begins as (c + 0.5, r + 0.5).
                // For example, the third column of row 0 is (2.5, 0.5).
                val iValue = y.toFloat() + 0.5f
                for (x in points.indices step 2) {
                    points[x] = ((x / 2).toFloat() + 0.5f)
                    points[x + 1] = iValue
                }
                // Map each sample point through the perspective transform
                val maxOffset = points.size - 1
                var offset = 0
                while (offset < maxOffset) {
                    val pointX = points[offset]
                    val pointY = points[offset + 1]
                    // Each pair is mapped as x' = (a·x + d·y + g)/w and y' = (b·x + e·y + h)/w,
                    // with w = c·x + f·y + i. Both inputs are read before either is overwritten.
                    // With a = e = i = 1 and the rest 0, a point maps to itself.
                    val denominator = transform.f * pointY + transform.c * pointX + transform.i
                    points[offset] = (transform.d * pointY + transform.a * pointX + transform.g) / denominator
                    points[offset + 1] = (transform.e * pointY + transform.b * pointX + transform.h) / denominator
                    offset += 2
                }
                // Pull points lying one pixel outside the image back onto its edge, from both ends
                val width = image.a
                val height = image.b
                var nudged = true
                offset = 0
                while (offset < maxOffset && nudged) {
                    // Coordinates are truncated toward zero. With width 10: −0.7 counts as 0 and
                    // is kept, −1.2 becomes −1 and is set to 0, and 10.4 becomes 10 and is set to
                    // 9. Anything at −2 or below, or above width or height, throws.
                    val pointX = points[offset].toInt()
                    val pointY = points[offset + 1].toInt()
                    if (pointX < -1 || pointX > width || pointY < -1 || pointY > height) {
                        throw NotFoundException.getNotFoundInstance()
                    }
                    // The scan stops at the first pair whose x is inside and whose y needed no
                    // clamping; a clamped y keeps it going even when x was inside.
                    if (pointX == -1) {
                        points[offset] = 0.0f
                        nudged = true
                    } else if (pointX != width) {
                        nudged = false
                    } else {
                        points[offset] = (width - 1).toFloat()
                        nudged = true
                    }
                    if (pointY == -1) {
                        points[offset + 1] = 0.0f
                        nudged = true
                    } else if (pointY == height) {
                        points[offset + 1] = (height - 1).toFloat()
                        nudged = true
                    }
                    offset += 2
                }
                // The same check then runs backwards from the last pair, so both ends of the row
                // get clamped.
                nudged = true
                offset = points.size - 2
                while (offset >= 0 && nudged) {
                    val pointX = points[offset].toInt()
                    val pointY = points[offset + 1].toInt()
                    if (pointX < -1 || pointX > width || pointY < -1 || pointY > height) {
                        throw NotFoundException.getNotFoundInstance()
                    }
                    if (pointX == -1) {
                        points[offset] = 0.0f
                        nudged = true
                    } else if (pointX != width) {
                        nudged = false
                    } else {
                        points[offset] = (width - 1).toFloat()
                        nudged = true
                    }
                    if (pointY == -1) {
                        points[offset + 1] = 0.0f
                        nudged = true
                    } else if (pointY == height) {
                        points[offset + 1] = (height - 1).toFloat()
                        nudged = true
                    }
                    offset -= 2
                }
                try {
                    for (x in points.indices step 2) {
                        // Columns are x / 2 because points interleaves x and y. A true result from
                        // image.b at the truncated position calls bits.h for that column and row
                        // y, and an ArrayIndexOutOfBoundsException during the read becomes
                        // NotFoundException.
                        if (image.b(points[x].toInt(), points[x + 1].toInt())) {
                            bits.h(x / 2, y)
                        }
                    }
                } catch (ignored: ArrayIndexOutOfBoundsException) {
                    throw NotFoundException.getNotFoundInstance()
                }
            }
            return bits
        }

        @JvmStatic
        fun setSelectedTag(view: View, tagModel: M2.g_2?) {
            // Uses the keyed tag tag_poi_selection, so other tags on the view stay intact; passing
            // null stores null under that key.
            view.setTag(R.id.tag_poi_selection, tagModel)
        }
    }

    /**
     * Fixed at 6 and not open, so toString always takes the Converter[...] branch.
     */
    @JvmField
    val kind: Int = 6

    /**
     * parser is not used. The result is whatever getFields returns for the same partial, instant
     * and chronology, so an override of getFields changes this method too.
     */
    open fun convertFields(
        partial: LocalDate,
        instant: Date?,
        chronology: Ph.a_2?,
        parser: org.joda.time.format.b_2?
    ): IntArray {
        return getFields(partial, instant, chronology)
    }

    /**
     * instant is not used. Joda-Time treats a null zone as the default zone.
     */
    open fun getChronology(instant: Date?, zone: DateTimeZone?): Ph.a_2 {
        return ISOChronology.getInstance(zone)
    }

    open fun getMillis(instant: Date?, chronology: Ph.a_2?): Long {
        val zoneNames: AtomicReference<*> = Ph.c_2.a
        return System.currentTimeMillis()
    }

    /**
     * partial supplies only the three field types; the values are read at the millis getMillis
     * returns, in chronology. A chronology that is not a BaseChronology fails the cast with
     * ClassCastException, while null is passed on to getField, which Joda-Time resolves to ISO in
     * the default zone.
     */
    open fun getFields(partial: LocalDate, instant: Date?, chronology: Ph.a_2?): IntArray {
        val millis = getMillis(instant, chronology)
        val base = chronology as BaseChronology?
        val values = IntArray(3)
        for (i in 0..2) {
            values[i] = partial.getFieldType(i).getField(base).get(millis)
        }
        return values
    }

    /**
     * Prints Converter[null] when c() returns null. Otherwise it prints Converter[ followed by the
     * name of c()'s result, calling c() a second time to get it.
     */
    override fun toString(): String {
        return when (kind) {
            6 -> "Converter[" + (if (c() == null) "null" else c().name) + "]"
            else -> super.toString()
        }
    }
}
