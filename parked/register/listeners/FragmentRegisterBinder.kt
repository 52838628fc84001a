/*
 * Builds a FragmentMaterialRegisterBinding from an already inflated view tree. The object acts as
 * a function from the root view to the binding. It passes each of twenty-four resource ids, in
 * ascending order, to i_2.p, and nests every further lookup inside the null check of the one
 * before. Only when every lookup gives a non-null view does control reach the constructor, which
 * gets the root and all children in a fixed order. The first null ends the chain, and the id last
 * stored is turned into a resource name for the thrown NullPointerException.
 */
package register.listeners

import B4.i_2
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import nu.veldezo.sportid.databinding.FragmentMaterialRegisterBinding

/**
 * Being an object, it keeps no state between calls because everything lives in locals of invoke,
 * so one instance can be shared across fragments and calls. Implementing Function1 lets it be
 * passed wherever a (View) -> FragmentMaterialRegisterBinding function is expected.
 */
object FragmentRegisterBinder : Function1<View, FragmentMaterialRegisterBinding> {
    /**
     * p0 must be the root of the register layout and must be a CoordinatorLayout, since the
     * constructor call casts it. Each child found must also have the type it is cast to, or the
     * cast throws ClassCastException instead of the NullPointerException at the end. The method
     * either returns a complete binding or throws; it never returns a partial one.
     */
    override fun invoke(p0: View): FragmentMaterialRegisterBinding {
        // Holds the id of the view being looked up, so a missing one can be reported.
        var id = 2131362020
        // Each result is cast to a nullable type, so a missing view arrives as null and is caught
        // by the following if instead of failing inside the cast.
        val checkBox = i_2.p(id, p0) as AppCompatCheckBox?
        if (checkBox != null) {
            // id is reassigned before each lookup, not after, so when a lookup gives null the
            // variable already holds the id that failed. For example, if the first two views
            // resolve but 2131362062 gives null, control jumps to the throw with id still
            // 2131362062, and the message names that resource.
            id = 2131362021
            val ageContainer = i_2.p(id, p0) as LinearLayout?
            if (ageContainer != null) {
                // The order of lookups decides which view is reported when several are missing.
                // Only the first null in this ascending id sequence is named, and the later ids
                // are never looked up at all.
                id = 2131362062
                val imageButton = i_2.p(id, p0) as ImageButton?
                if (imageButton != null) {
                    id = 2131362300
                    // Here and in most pairs that follow, a TextInputLayout lookup is followed by
                    // a TextInputEditText lookup. Both are kept as separate references and reach
                    // the binding as separate arguments.
                    val textInputLayout = i_2.p(id, p0) as TextInputLayout?
                    if (textInputLayout != null) {
                        id = 2131362301
                        val textInputEditText = i_2.p(id, p0) as TextInputEditText?
                        if (textInputEditText != null) {
                            id = 2131362394
                            val textfieldConfirmPassword = i_2.p(id, p0) as TextInputLayout?
                            if (textfieldConfirmPassword != null) {
                                id = 2131362397
                                val textfieldEditPassword = i_2.p(id, p0) as TextInputEditText?
                                if (textfieldEditPassword != null) {
                                    id = 2131362522
                                    val edttxtEmail = i_2.p(id, p0) as TextInputLayout?
                                    if (edttxtEmail != null) {
                                        id = 2131362523
                                        val textfieldEmail1 = i_2.p(id, p0) as TextInputEditText?
                                        if (textfieldEmail1 != null) {
                                            id = 2131362597
                                            val edttxtGender = i_2.p(id, p0) as TextInputLayout?
                                            if (edttxtGender != null) {
                                                id = 2131362598
                                                val textfieldFirstName1 = i_2.p(id, p0) as TextInputEditText?
                                                if (textfieldFirstName1 != null) {
                                                    id = 2131362753
                                                    val edttxtEditText = i_2.p(id, p0) as TextInputLayout?
                                                    if (edttxtEditText != null) {
                                                        id = 2131362754
                                                        val textfieldLastName1 = i_2.p(id, p0) as TextInputEditText?
                                                        if (textfieldLastName1 != null) {
                                                            id = 2131362884
                                                            val edttxtEditText1 = i_2.p(id, p0) as TextInputLayout?
                                                            if (edttxtEditText1 != null) {
                                                                id = 2131362885
                                                                val textfieldName1 = i_2.p(id, p0) as TextInputEditText?
                                                                if (textfieldName1 != null) {
                                                                    id = 2131362905
                                                                    // A second check box is required besides the one at
                                                                    // 2131362020 looked up first. Each is reported by
                                                                    // its own id, so the exception message tells which
                                                                    // of the two is missing.
                                                                    val chkbxTerms =
                                                                        i_2.p(id, p0) as AppCompatCheckBox?
                                                                    if (chkbxTerms != null) {
                                                                        id = 2131362987
                                                                        val textfieldTeam1 =
                                                                            i_2.p(id, p0) as TextInputLayout?
                                                                        if (textfieldTeam1 != null) {
                                                                            id =
                                                                                2131362988
                                                                            val edttxtTeam1 =
                                                                                i_2.p(id, p0) as TextInputEditText?
                                                                            if (edttxtTeam1 != null) {
                                                                                id =
                                                                                    2131363121
                                                                                // The button, progress bar and error text fetched
                                                                                // next are just as required as the input fields, so
                                                                                // a layout without any one of them cannot be bound
                                                                                // by this function.
                                                                                val btnRegister3 =
                                                                                    i_2.p(id, p0) as MaterialButton?
                                                                                if (btnRegister3 != null) {
                                                                                    id =
                                                                                        2131363122
                                                                                    val pgbLoading2 =
                                                                                        i_2.p(id, p0) as ProgressBar?
                                                                                    if (pgbLoading2 != null) {
                                                                                        id =
                                                                                            2131363124
                                                                                        val rltvltError2 =
                                                                                            i_2.p(id, p0) as TextView?
                                                                                        if (rltvltError2 != null) {
                                                                                            id =
                                                                                                2131363443
                                                                                            // rltvltChampionshipTerms2 must be an
                                                                                            // AppCompatCheckBox and rltvltChampionshipTerms4 a
                                                                                            // TextView. A view of another type at either id ends
                                                                                            // the call with ClassCastException before the
                                                                                            // remaining lookups run.
                                                                                            val rltvltChampionshipTerms2 =
                                                                                                i_2.p(id, p0) as AppCompatCheckBox?
                                                                                            if (rltvltChampionshipTerms2 != null) {
                                                                                                id =
                                                                                                    2131363444
                                                                                                val rltvltChampionshipTerms4 =
                                                                                                    i_2.p(id, p0) as TextView?
                                                                                                if (rltvltChampionshipTerms4 != null) {
                                                                                                    id =
                                                                                                        2131363517
                                                                                                    // This is the last lookup, and its success is the
                                                                                                    // only path that reaches the return below.
                                                                                                    val rltvltTitle1 =
                                                                                                        i_2.p(id, p0) as TextView?
                                                                                                    if (rltvltTitle1 != null) {
                                                                                                        // Arguments are positional, so their order must
                                                                                                        // match the constructor's parameter order exactly.
                                                                                                        // Swapping two of the same type, such as two
                                                                                                        // TextInputLayouts, would still compile but bind the
                                                                                                        // wrong views. The root is cast to CoordinatorLayout
                                                                                                        // only here, after all children have been found.
                                                                                                        return FragmentMaterialRegisterBinding(
                                                                                                            p0 as CoordinatorLayout,
                                                                                                            checkBox,
                                                                                                            ageContainer,
                                                                                                            imageButton,
                                                                                                            textInputLayout,
                                                                                                            textInputEditText,
                                                                                                            textfieldConfirmPassword,
                                                                                                            textfieldEditPassword,
                                                                                                            edttxtEmail,
                                                                                                            textfieldEmail1,
                                                                                                            edttxtGender,
                                                                                                            textfieldFirstName1,
                                                                                                            edttxtEditText,
                                                                                                            textfieldLastName1,
                                                                                                            edttxtEditText1,
                                                                                                            textfieldName1,
                                                                                                            chkbxTerms,
                                                                                                            textfieldTeam1,
                                                                                                            edttxtTeam1,
                                                                                                            btnRegister3,
                                                                                                            pgbLoading2,
                                                                                                            rltvltError2,
                                                                                                            rltvltChampionshipTerms2,
                                                                                                            rltvltChampionshipTerms4,
                                                                                                            rltvltTitle1
                                                                                                        )
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup gave null. getResourceName turns the stored id back into
        // its resource name, so the message shows a readable name instead of the bare integer. For
        // an id unknown to the resources, getResourceName itself throws
        // Resources.NotFoundException instead.
        throw NullPointerException("Missing required view with ID: ".plus(p0.resources.getResourceName(id)))
    }
}
