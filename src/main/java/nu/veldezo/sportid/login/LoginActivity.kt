package nu.veldezo.sportid.login

import android.os.Bundle
import android.util.TypedValue
import auth.AuthBaseActivity
import analytics.Analytics
import app.auth.AuthViewModel
import app.login.ui.LoginActivityResultCallback
import app.auth.CustomizationArgs
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdConfig
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityLoginBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

class LoginActivity : AuthBaseActivity() {

    private val binding: ActivityLoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginBinding.inflate(layoutInflater)
    }
    /**
     * config is declared below, but this lambda only runs when the view model is first created, so
     * the injected config is available by then.
     */
    private val viewModel: AuthViewModel by viewModel(parameters = { parametersOf(config) })
    private val config: SportIdConfig by inject()
    // accounts: what LoginActivityResultCallback reads: the launch customization and the analytics.
    internal val customization = lazy { CustomizationArgs.from(intent.extras) }
    val analytics: Analytics by inject()

    private val transitionAnimations: CustomizationArgs by lazy {
        CustomizationArgs.from(intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The override only applies when exactly two resource ids are passed, read in order as
        // enter and exit animations.
        transitionAnimations.transitionAnimation?.takeIf { it.size == 2 }?.let { (enter, exit) ->
            overridePendingTransition(enter, exit)
        }

        // The theme decides which design of the login screen is shown
        val typedValue = TypedValue().takeIf { theme.resolveAttribute(R.attr.sportIdDesign, it, true) }
        // If the theme lacks the attribute, typedValue is null and this falls back to 0, so the
        // VELDEZO design is the default, as it is for unknown values.
        val sportIdDesign = when (typedValue?.data ?: 0) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }
        // replace, not add, so a recreated activity swaps out the restored fragment instead of
        // stacking a second one; the fragment gets the launch extras as arguments.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.nav_fragment_container,
                when (sportIdDesign) {
                    SportIdDesign.MATERIAL -> MaterialLoginFragment.newInstance(intent.extras)

                    else -> VeldezoLoginFragment.newInstance(intent.extras)
                }
            )
            .commit()

        // An email suggestion closes the screen as cancelled, handing back the launch intent.
        viewModel.emailSuggestion.observe(this) {
            val resultCode = RESULT_CANCELED
            setResult(resultCode, intent)
            finish()
        }
        // accounts: the login coroutine posts its result here, which the result callback handles.
        viewModel.registrationSuccess.observe(this) { LoginActivityResultCallback(this, 1)(it) }
    }
}
