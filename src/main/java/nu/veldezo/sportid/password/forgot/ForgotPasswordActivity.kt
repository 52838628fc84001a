/*
 * Hosts the forgot-password flow. It sets the inflated layout and applies an optional transition
 * from the launching intent. It then chooses the Material or Veldezo form fragment from a theme
 * attribute, passes it the intent extras as arguments and places it in fragmentContainer. The form
 * fragments feed the email to the view model and call forgotPassword. The activity closes itself
 * when that view model's resetPasswordSuccess emits.
 */
package nu.veldezo.sportid.password.forgot

import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.auth.AuthViewModel
import auth.BaseActivity
import app.auth.CustomizationArgs
import di.getViewModel
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityForgotPasswordBinding
import kotlin.LazyThreadSafetyMode

class ForgotPasswordActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityForgotPasswordBinding.inflate(layoutInflater) }
    private val viewModel: AuthViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel { this } }
    private val customizationArgs: CustomizationArgs by lazy { CustomizationArgs.from(intent.extras) }

    companion object {
        const val NO_DESIGN = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only a two-element array is used, as enter and exit animation; null or any other length
        // keeps the default transition.
        customizationArgs.transitionAnimation?.let {
            if (it.size == 2) {
                overridePendingTransition(it[0], it[1])
            }
        }

        // The theme attribute selects the design: 0 = Veldezo, 1 = Material
        val designValue = TypedValue().takeIf { theme.resolveAttribute(R.attr.sportiduiDesign, it, true) }

        // A missing attribute falls back to NO_DESIGN, and unknown values such as 2 also give
        // Veldezo.
        val fragmentDesignType = when (designValue?.data ?: NO_DESIGN) {
            NO_DESIGN -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        // Only MATERIAL picks the Material fragment; every other design gets the Veldezo one.
        val fragment: Fragment = when (fragmentDesignType) {
            SportIdDesign.MATERIAL -> MaterialForgotPasswordFragment.newInstance(intent.extras)

            else -> VeldezoForgotPasswordFragment.newInstance(intent.extras)
        }

        // This runs on every onCreate, so after recreation a new fragment replaces the restored
        // one.
        supportFragmentManager.commit {
            replace(R.id.fragmentContainer, fragment)
        }

        // Any emitted value closes the screen.
        viewModel.resetPasswordSuccess.observe(this) { finish() }
    }
}
