package profile

import app.network.sportid.SportIdRepository
import app.prefs.AppPreferences
import com.google.common.util.concurrent.b_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext

/**
 * The confirmed log-out of the profile screen, run in the view model's scope by the positive
 * button of its dialog: the SportID session is revoked at the identity server, then the session's
 * tokens and the stored profile are removed, with the screen's loading flag set meanwhile. The
 * continuation of the launch is not used.
 */
class ProfileDialogAction(
    private val viewModel: ProfileViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableLoading.value = true
        // A failing remote logout leaves the local sign-out below to run all the same.
        b_2.w()?.let { token ->
            runCatching {
                GlobalContext.get().get<SportIdRepository>().userApi
                    .logout(mapOf("token" to token.value, "refresh_token" to token.refreshToken))
            }
        }
        b_2.a.edit().remove("token").apply()
        AppPreferences.accessToken = null
        viewModel.profileRepository.clearProfile()
        viewModel.mutableLoading.value = false
    }
}
