/*
 * Builds two composable bodies for the selfie action sheet from one class, picked by the private
 * mode field. Mode 0 stores a callback around a click block and shows C_2.a with an
 * IconButtonContent for number. Mode 1 lays out a row holding a cached info icon and a column of
 * two formatted string resources, which use number and the payload text.
 */
package timeline

import buttons.IconButtonContent
import callbacks.ClickCallback

/**
 * Mode fixes how payload is read: 0 means a () -> Unit and 1 means a String. Only the two public
 * constructors set mode, so the casts in invoke match the payload.
 */
class SelfieActionSheetContent private constructor(
    val mode: Int,
    val number: Int,
    val payload: Any,
): Function2<Any?, Any?, Unit> {
    constructor(
        block: () -> Unit,
        number: Int,
    ): this(0, number, block)

    constructor(
        number: Int,
        text: String,
    ): this(1, number, text)

    /**
     * p1 is the composer and p2 its change bits; both arrive as Any? and are cast in each branch.
     */
    override operator fun invoke(p1: Any?, p2: Any?) {
        when (this.mode) {
            0 -> {
                val engine = p1 as A0.m_2
                // Only when the low two bits equal 2 can x() end the call after L(). With p2 = 3
                // or 0, the content is always emitted.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = engine as A0.r_2
                    if (skipping.x()) {
                        skipping.L()
                        return
                    }
                }
                val impl = engine as A0.r_2
                impl.Q(5004770)
                val block = payload as () -> Unit
                val blockChanged = impl.f(block)
                var remembered = impl.G()
                // A new ClickCallback is built and stored with a0 only when f reports that block
                // changed, or when G() returns the sentinel A0.l_2.a. In every other case the
                // stored callback is reused.
                if (blockChanged || remembered === A0.l_2.a) {
                    remembered = ClickCallback(block, 4)
                    impl.a0(remembered)
                }
                val onClick = remembered as () -> Unit
                // This p(false) follows the Q(5004770) call at the top of the branch, the same
                // pairing used around each optional button in SelfieFlowRowContent.
                impl.p(false)
                androidx.compose.material.C_2.a(
                    onClick,
                    null,
                    false,
                    I0.c_2.c(-768661315, IconButtonContent(number, 1), impl),
                    impl,
                    24576,
                )
            }
            else -> {
                val engine = p1 as A0.m_2
                if (((p2 as Number).toInt() and 3) == 2) {
                    val skipping = engine as A0.r_2
                    if (skipping.x()) {
                        skipping.L()
                        return
                    }
                }
                val modifierCompanion = N0.j_2.a
                val rowModifier = androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.a_2.b(
                        modifierCompanion,
                        T0.v_2.b(T0.v_2.e, 0.7f, 14),
                        T0.S_2.a,
                    ),
                    16,
                )
                val verticalAlignment = N0.a_2.k
                val rowPolicy = n0.f0_2.b(n0.h_2.a, verticalAlignment, engine, 48)
                val impl = engine as A0.r_2
                val rowKeyHash = impl.P
                val rowLocals = impl.m()
                val rowMaterialized = N0.n_2.d(engine, rowModifier)
                val nodeFactory = androidx.compose.ui.node.j_2.b
                // For the row node, U() comes first. If O is true, a node is built with
                // nodeFactory; otherwise d0() is called. Policy, locals, key hash and modifier are
                // then written in that order, and the column repeats this sequence with the same
                // setters.
                impl.U()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.d0()
                }
                val setPolicy = androidx.compose.ui.node.j_2.g
                A0.d_2.R(engine, rowPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.j_2.f
                A0.d_2.R(engine, rowLocals, setLocals)
                val setKeyHash = androidx.compose.ui.node.j_2.j
                // The key hash is written only for a new node or when G() returns a different
                // stored value.
                if (impl.O || impl.G() != rowKeyHash) {
                    androidx.camera.camera2.internal.u_2.u(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.j_2.d
                A0.d_2.R(engine, rowMaterialized, setModifier)

                // The filled info icon is built once and cached
                var drawBlock = O4.h_2.f
                // O4.h_2.f is static, so the path is built on the first call and every instance
                // reuses it afterwards.
                if (drawBlock == null) {
                    val builder = Z0.e_2("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val defaultFillType = Z0.H_2.a
                    val fill = T0.Z_2(T0.v_2.b)
                    val path = Z0.g_2(0)
                    path.k(12.0f, 2.0f)
                    val nodes = path.a
                    nodes.add(Z0.l_2(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f))
                    path.m(4.48f, 10.0f, 10.0f, 10.0f)
                    path.m(10.0f, -4.48f, 10.0f, -10.0f)
                    nodes.add(Z0.q_2(17.52f, 2.0f, 12.0f, 2.0f))
                    path.e()
                    path.k(13.0f, 17.0f)
                    path.h(-2.0f)
                    path.o(-6.0f)
                    path.h(2.0f)
                    path.o(6.0f)
                    path.e()
                    path.k(13.0f, 9.0f)
                    path.h(-2.0f)
                    path.i(11.0f, 7.0f)
                    path.h(2.0f)
                    path.o(2.0f)
                    path.e()
                    Z0.e_2.a(builder, nodes, fill)
                    // Storing builder.b() in O4.h_2.f means this block runs only while that field
                    // is still null.
                    drawBlock = builder.b()
                    O4.h_2.f = drawBlock
                }
                val tint = T0.v_2.d
                androidx.compose.material.E_2.b(drawBlock, null, tint, engine, 3120, 4)
                n0.q_2.b(engine, androidx.compose.foundation.layout.a_2.f(modifierCompanion, 8))

                val columnPolicy = n0.s_2.a(n0.h_2.b, N0.a_2.l, engine, 0)
                val columnKeyHash = impl.P
                val columnLocals = impl.m()
                val columnMaterialized = N0.n_2.d(engine, modifierCompanion)
                impl.U()
                if (impl.O) {
                    impl.l(nodeFactory)
                } else {
                    impl.d0()
                }
                A0.d_2.R(engine, columnPolicy, setPolicy)
                A0.d_2.R(engine, columnLocals, setLocals)
                if (impl.O || impl.G() != columnKeyHash) {
                    androidx.camera.camera2.internal.u_2.u(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                A0.d_2.R(engine, columnMaterialized, setModifier)

                // The first string resource is formatted with number and the second with payload
                // cast to String. That cast holds because mode 1 is only built by the String
                // constructor.
                val title = s8.b_2.A(2132018482, arrayOf<Any>(this.number), engine)
                val typographyLocal = androidx.compose.material.i0_2.b
                androidx.compose.material.g0_2.b(
                    title, null, tint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.k(typographyLocal) as androidx.compose.material.h0_2).c,
                    engine, 384, 0, 65530,
                )
                androidx.compose.material.g0_2.b(
                    s8.b_2.A(2132017838, arrayOf<Any>(this.payload as String), engine),
                    null, tint, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (impl.k(typographyLocal) as androidx.compose.material.h0_2).g,
                    engine, 384, 0, 65530,
                )
                // These two p(true) calls follow the column and the row opened above, one for
                // each.
                impl.p(true)
                impl.p(true)
            }
        }
    }
}
