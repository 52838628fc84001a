package nu.veldezo.sportid.register

import analytics.Analytics
import app.auth.AuthViewModel
import di.getViewModel
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.commit
import androidx.fragment.app.d0_2
import core.BaseActivity
import core.Customization
import core.LegalLinks
import core.RegisterViewModel
import databinding.ActivityRegisterBinding
import events.ScreenEvent
import logging.Logger
import app.notice.LoadingDialog
import register.listeners.RegisterActivityDialogProvider
import register.listeners.RegisterActivityObserver
import nu.veldezo.sportid.R
import nu.veldezo.sportid.SportIdDesign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRegisterBinding.inflate(layoutInflater) }

    private val viewModel: RegisterViewModel by viewModel()

    private val legalLinks by lazy { LegalLinks.fromBundle(intent.extras) }
    private val showLegalLinks by lazy { intent.getBooleanExtra(Customization.EXTRA_SHOW_LEGAL_LINKS, false) }

    val analytics: Analytics by inject()

    val logger: Logger by inject()

    // accounts: the two loading notices that RegisterActivityObserver's kinds 0 and 1 show.
    val screenOptions: Lazy<LoadingDialog> = lazy { RegisterActivityDialogProvider(this, 0)() as LoadingDialog }
    val screenFlags: Lazy<LoadingDialog> = lazy { RegisterActivityDialogProvider(this, 1)() as LoadingDialog }

    private val customization by lazy { Customization.fromBundle(intent.extras) }

    init {
        // Whatever result comes back from this launcher, the screen closes. It is registered in
        // init because a launcher must be registered before the activity is started.
        registerForActivityResult(d0_2(4)) { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Custom enter animation, given as a pair of animation resources
        val transitionAnimation = customization.transitionAnimation
        // Any other size is ignored, and the default transition is kept.
        if (transitionAnimation != null && transitionAnimation.size == 2) {
            overridePendingTransition(transitionAnimation[0], transitionAnimation[1])
        }

        analytics.track(ScreenEvent("registration_view"))

        // The theme decides which registration design is shown
        val typedValue = TypedValue().takeIf { theme.resolveAttribute(R.attr.sportIdDesign, it, true) }
        // If the attribute does not resolve, this falls back to 0. Both 0 and any unknown value
        // give the Veldezo design.
        val design = when (typedValue?.data ?: 0) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }
        val fragment = when (design) {
            SportIdDesign.MATERIAL -> {
                val args = intent.extras
                // The intent extras are passed on so the fragment can read its customization and
                // legal links. Bundle.EMPTY stands in when there are none, because the fragment
                // calls requireArguments(), which throws on null.
                MaterialRegisterFragment().apply { arguments = args ?: Bundle.EMPTY }
            }
            else -> {
                val args = intent.extras
                VeldezoRegisterFragment().apply { arguments = args ?: Bundle.EMPTY }
            }
        }

        if (savedInstanceState == null) supportFragmentManager.commit {
            add(R.id.content, fragment)
        }
        // The Material form writes to AuthViewModel, whose registration coroutine posts its result to loginError.
        if (design == SportIdDesign.MATERIAL) getViewModel<AuthViewModel> { this }.loginError.observe(this) { RegisterActivityObserver(this, 2)(it) }

        // RESULT_OK is set only here. On cancel the screen finishes without a result, so the
        // caller gets RESULT_CANCELED.
        viewModel.registered.observe(this) {
            setResult(RESULT_OK)
            finish()
        }

        viewModel.cancelled.observe(this) {
            finish()
        }

        viewModel.loginError.observe(this) {
            // Alert users if there was a login error after registering
            logger.e(getString(R.string.register_login_error), includeToastMessage = true)
        }
    }
}
