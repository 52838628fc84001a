/*
 * Compares objects in one of several modes chosen by an integer kind. Depending on the mode, the
 * target holds a comparator, a view group, a transform or a lookup map. Kinds 1, 2 and 3 ask a
 * wrapped comparator first and use a secondary key only on ties. Kind 0 orders buttons by two
 * flags and then by child position. Kind 4 compares transformed strings, and every other kind
 * compares values looked up in a map. Each branch casts without checks, so callers must pass a
 * target and elements of the types that kind expects.
 */
package app.ordering

import android.support.v4.media.session.b_2
import androidx.compose.ui.node.D_2
import app.contacts.ContactItem
import app.node.NodeEntry
import app.ranking.RankComparator
import app.survey.SurveyAnswer
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import java.util.Comparator
import java.util.LinkedHashMap
import kotlin.reflect.jvm.internal.impl.types.w_2

class MultiKeyComparator : Comparator<Any> {

    /**
     * Selects the comparison branch in compare: 0 through 4 have their own branches, and any other
     * value uses the map lookup.
     */
    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * A bare comparator always gets kind 1, so ties fall back to comparing the entries' layout
     * nodes.
     */
    constructor(target: Comparator<Any>) {
        this.kind = 1
        this.target = target
    }

    override fun compare(obj1: Any?, obj2: Any?): Int {

        return when (this.kind) {
            1 -> {

                var comparator = (target as Comparator<Any>)
                    .compare(obj1, obj2)

                // The NodeEntry casts happen only on a tie, so a non-NodeEntry element fails only
                // when the wrapped comparator returns 0.
                if (comparator == 0) {
                    val option1 = (obj1 as NodeEntry).layoutNode
                    val option2 = (obj2 as NodeEntry).layoutNode

                    D_2.I.compare(option1, option2)

                } else {
                    comparator
                }

            }

            0 -> {
                val post1 = (obj1 as MaterialButton)
                val post2 = (obj2 as MaterialButton)
                val num = java.lang.Boolean.valueOf(post1.l).compareTo(java.lang.Boolean.valueOf(post2.l))
                if (num == 0) {
                    // Reached only when the first flag is equal on both buttons; the pressed state
                    // decides next.
                    val checked = java.lang.Boolean.valueOf(post1.isPressed).compareTo(post2.isPressed)
                    if (checked == 0) {
                        // The final tie-break is position in the toggle group, so buttons equal on
                        // both flags keep their layout order.
                        val viewGroup = target as MaterialButtonToggleGroup
                        return java.lang.Integer.valueOf(viewGroup.indexOfChild(post1)).compareTo(
                            viewGroup.indexOfChild(post2)
                        )
                    }
                    return checked
                }
                num
            }

            2 -> {

                // The wrapped comparator here is another MultiKeyComparator, so the tie-breaks can
                // be chained.
                val comparator = (target as MultiKeyComparator).compare(obj1, obj2)

                if (comparator == 0) {

                    val option1 = obj1 as NodeEntry
                    val num1 = option1.id
                    val option2 = (obj2 as NodeEntry)
                    b_2.k(num1, option2.id)
                } else {
                    comparator
                }
            }

            3 -> {

                val comparator = (target as RankComparator).compare(obj1, obj2)

                if (comparator == 0) {

                    val friendEntity1 = (obj1 as ContactItem).phoneContact
                    val o1 = if (friendEntity1 != null) friendEntity1.getDisplayName() else null

                    // A contact with no phone contact or no display name is keyed by its source
                    // label prefixed with "~", so such entries never collide with a real name that
                    // lacks the prefix.
                    val o1value = if (o1 == null) "~" + obj1.source.label else o1

                    val friendEntity2 = (obj2 as ContactItem).phoneContact
                    val o2 = if (friendEntity2 != null) friendEntity2.getDisplayName() else null

                    val o2value = if (o2 == null) "~" + obj2.source.label else o2

                    b_2.k(o1value, o2value)
                } else {
                    comparator
                }
            }

            4 -> {
                // Each element is passed through the target function and the results are compared
                // as strings; a null result becomes the text "null".
                val transform = target as (w_2) -> Any?
                val o = (obj1 as w_2)

                val option1 = transform.invoke(o).toString()

                val option2 = obj2 as w_2

                val transform2 = transform.invoke(option2).toString()

                b_2.k(option1, transform2)
            }

            else -> {
                val invoke1 = target as LinkedHashMap<String, Int>

                // The key is groupId and itemId joined by "-", for example groupId 3 and itemId 7
                // give "3-7"; a pair missing from the map yields null.
                val invoke1Obj1 = invoke1["${(obj1 as SurveyAnswer).groupId}-${obj1.itemId}"]

                val invoke1Obj2 = invoke1["${(obj2 as SurveyAnswer).groupId}-${obj2.itemId}"]

                b_2.k(invoke1Obj1, invoke1Obj2)
            }
        }
    }
}
