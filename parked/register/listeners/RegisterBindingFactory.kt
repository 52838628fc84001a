/*
 * Builds the register screen's view binding from an already inflated root view. Each of seventeen
 * child views is fetched by a numeric id through i_2.p, cast to its expected widget type and
 * checked for null before the next one is tried. Only when every lookup succeeds are the views,
 * together with the root cast to CoordinatorLayout, passed to the FragmentVeldezoRegisterBinding
 * constructor. The first null result ends the chain, and the shared id variable, which always
 * holds the id of the lookup just attempted, is turned into a resource name for the exception
 * message.
 */
package register.listeners

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoRegisterBinding
import B4.i_2

/**
 * Implements the function type (View) -> FragmentVeldezoRegisterBinding, so an instance can be
 * passed anywhere such a function is expected and called like one; the class holds no state.
 */
class RegisterBindingFactory : (View) -> FragmentVeldezoRegisterBinding {

    companion object {
        /**
         * Because instances hold no state, this single shared instance can be reused for every
         * call instead of creating a new factory.
         */
        val factory: RegisterBindingFactory = RegisterBindingFactory()
    }

    /**
     * Must be given the root view whose hierarchy contains all seventeen ids; a partial or
     * different layout makes it throw rather than return a binding with missing views.
     */
    override fun invoke(view: View): FragmentVeldezoRegisterBinding {
        // Each view is looked up once; the id of the first missing one is reported
        var id = 2131362020
        // The cast is to a nullable type, so a null result reaches the check below, while a
        // non-null view of another class throws ClassCastException here instead of the
        // NullPointerException at the end.
        val checkBox = i_2.p(2131362020, view) as AppCompatCheckBox?
        if (checkBox != null) {
            // Each id is assigned before its lookup so that, if this lookup fails, the variable
            // still names it; for example, if the check box and age container are found but the
            // image button is not, id ends as 2131362062 and that resource name appears in the
            // message.
            id = 2131362021
            val ageContainer = i_2.p(2131362021, view) as LinearLayout?
            if (ageContainer != null) {
                id = 2131362062
                val imageButton = i_2.p(2131362062, view) as ImageButton?
                if (imageButton != null) {
                    id = 2131362300
                    val dateOfBirthInput = i_2.p(2131362300, view) as VeldezoInput?
                    if (dateOfBirthInput != null) {
                        id = 2131362394
                        val emailInput = i_2.p(2131362394, view) as VeldezoInput?
                        if (emailInput != null) {
                            id = 2131362522
                            val firstNameInput = i_2.p(2131362522, view) as VeldezoInput?
                            if (firstNameInput != null) {
                                id = 2131362597
                                val genderInput = i_2.p(2131362597, view) as VeldezoInput?
                                if (genderInput != null) {
                                    id = 2131362753
                                    val lastNameInput = i_2.p(2131362753, view) as VeldezoInput?
                                    if (lastNameInput != null) {
                                        id = 2131362884
                                        val nationalityInput = i_2.p(2131362884, view) as VeldezoInput?
                                        if (nationalityInput != null) {
                                            id = 2131362905
                                            val secondCheckBox = i_2.p(2131362905, view) as AppCompatCheckBox?
                                            if (secondCheckBox != null) {
                                                id = 2131362987
                                                val passwordInput = i_2.p(2131362987, view) as VeldezoInput?
                                                if (passwordInput != null) {
                                                    id = 2131363121
                                                    val registerButton = i_2.p(2131363121, view) as MaterialButton?
                                                    if (registerButton != null) {
                                                        id = 2131363122
                                                        val registerButtonProgress = i_2.p(2131363122, view) as ProgressBar?
                                                        if (registerButtonProgress != null) {
                                                            id = 2131363124
                                                            val textView = i_2.p(2131363124, view) as TextView?
                                                            if (textView != null) {
                                                                id = 2131363443
                                                                val thirdCheckBox = i_2.p(2131363443, view) as AppCompatCheckBox?
                                                                if (thirdCheckBox != null) {
                                                                    id = 2131363444
                                                                    val secondTextView = i_2.p(2131363444, view) as TextView?
                                                                    if (secondTextView != null) {
                                                                        id = 2131363517
                                                                        val thirdTextView = i_2.p(2131363517, view) as TextView?
                                                                        if (thirdTextView != null) {
                                                                            // The root is not looked up but cast, so a root that
                                                                            // is not a CoordinatorLayout throws
                                                                            // ClassCastException even when every child was
                                                                            // found; the argument order must match the binding
                                                                            // constructor's parameter order.
                                                                            return FragmentVeldezoRegisterBinding(
                                                                                view as CoordinatorLayout,
                                                                                checkBox,
                                                                                ageContainer,
                                                                                imageButton,
                                                                                dateOfBirthInput,
                                                                                emailInput,
                                                                                firstNameInput,
                                                                                genderInput,
                                                                                lastNameInput,
                                                                                nationalityInput,
                                                                                secondCheckBox,
                                                                                passwordInput,
                                                                                registerButton,
                                                                                registerButtonProgress,
                                                                                textView,
                                                                                thirdCheckBox,
                                                                                secondTextView,
                                                                                thirdTextView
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
        // Reached only when some lookup returned null; getResourceName throws
        // Resources.NotFoundException if the id is not known to the view's resources.
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
