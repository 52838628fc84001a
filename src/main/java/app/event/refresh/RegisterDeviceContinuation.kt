package app.event.refresh

class RegisterDeviceContinuation(viewModel: LiveViewModel, token: String) {
    val viewModel: LiveViewModel = viewModel
    public final var token: String = token

    // Registers the push token of this Android device for the app
    suspend operator fun invoke() {
        // Device and app values are fixed; only the token varies, and it may be reassigned before
        // invoking.
        viewModel.deviceApi.registerDevice(
            mapOf(
                "token" to token,
                "device" to "android",
                "app" to "rock_n_roll_running_series_madrid"
            )
        )
    }
}
