/*
 * Hosts the change-password form and picks the Material or Veldezo fragment from the theme's
 * sportIdDesign attribute. It finishes when the shared AuthViewModel reports an outcome: RESULT_OK
 * with the launching intent after changePasswordSuccess, and RESULT_CANCELED after
 * emailSuggestion.
 */
package nu.veldezo.sportid.password.change

import android.os.Bundle
import android.util.TypedValue
import auth.AuthBaseActivity
import app.auth.AuthViewModel
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityChangePasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

class ChangePasswordActivity : AuthBaseActivity() {

    private val binding: ActivityChangePasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityChangePasswordBinding.inflate(layoutInflater)
    }
    /**
     * Created with the intent extras as its parameter; the fragments reach this same instance
     * through activityViewModel.
     */
    private val viewModel: AuthViewModel by viewModel(parameters = { parametersOf(intent.extras) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The theme decides which design of the change password screen is shown
        val typedValue = TypedValue().takeIf { theme.resolveAttribute(R.attr.sportIdDesign, it, true) }
        // A missing attribute or an unknown value falls back to the VELDEZO design.
        val sportIdDesign = when (typedValue?.data ?: 0) {
            0 -> SportIdDesign.VELDEZO
            // Example: a resolved value of 1 gives MATERIAL, while 0 or 2 give VELDEZO.
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.nav_fragment_container,
                when (sportIdDesign) {
                    // Both fragments receive the full intent extras as arguments and read their
                    // primary color from them.
                    SportIdDesign.MATERIAL -> MaterialChangePasswordFragment.newInstance(intent.extras)

                    else -> VeldezoChangePasswordFragment.newInstance(intent.extras)
                }
            )
            .commit()

        // Any emission ends the screen with RESULT_CANCELED; the emitted value itself is not read.
        viewModel.emailSuggestion.observe(this) {
            val resultCode = RESULT_CANCELED
            setResult(resultCode, intent)
            finish()
        }
        // Success is the only path here that reports RESULT_OK to the caller.
        viewModel.changePasswordSuccess.observe(this) {
            val resultCode = RESULT_OK
            setResult(
                resultCode,
                // Return the original intent to keep the extras
                intent
            )
            finish()
        }
    }
}
