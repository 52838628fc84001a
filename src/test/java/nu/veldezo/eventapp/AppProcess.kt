package nu.veldezo.eventapp

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric starts a new EventApplication for every test inside one JVM, where a phone starts
 * each in a new process. Before each test's start this runner clears the process-wide
 * registrations that a start makes once per process (the default Firebase app, the UI library's
 * one-time configuration, the event bus's latest error), so every start runs as a fresh process's does; after each test it ends
 * the main screens that the test launched.
 *
 * Robolectric leaves kotlin.* classes to the JVM's class loader, and the app builds its REST clients
 * through a class in a kotlin.* package; so the HTTP libraries (OkHttp, Okio, Retrofit) are left to
 * that loader too, and the app's classes and that builder share one copy of them.
 */
class AppProcess(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        sandbox.bootstrappedClass<Any>(AppProcess::class.java).getMethod("newProcess").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        Class.forName("nu.veldezo.eventapp.AppLaunchKt", true, bootstrappedMethod.declaringClass.classLoader)
            .getMethod("closeScreens").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("okhttp3.")
            .doNotAcquirePackage("okio.")
            .doNotAcquirePackage("retrofit2.")
            .build()

    companion object {
        @JvmStatic
        fun newProcess() {
            synchronized(C8.g_2.j) { C8.g_2.k.clear() }
            Ag.b_2.p = false
            // bugsnag: the crash reporter's client, started by each new process's application, goes with the process.
            com.bugsnag.android.l_2.b = null
            // The latest network error that the app's event bus holds goes with the process too.
            val live = androidx.lifecycle.LiveData::class.java
            val notSet = live.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
            live.getDeclaredField("mData").apply { isAccessible = true }.set(appbus.AppEventBus.events, notSet)
            live.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(appbus.AppEventBus.events, -1)
            // chat: the chat API's access token, the current event and the chat controller live in
            // memory only, so a new process starts without them (the controller is made again on first use).
            auth.ApiTokenHolder.token = null
            live.getDeclaredField("mData").apply { isAccessible = true }.set(event.state.EventState.currentEvent, null)
            live.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(event.state.EventState.currentEvent, 0)
            val chatHolder = com.garvizo.close.channel.sdk.SingletonHolder::class.java
            val chatController = com.garvizo.close.channel.sdk.CloseChannelController
            chatHolder.getDeclaredField("instance").apply { isAccessible = true }.set(chatController, null)
            val createController = com.garvizo.close.channel.sdk.CloseChannelController::class.java
                .getDeclaredConstructor(android.app.Application::class.java).apply { isAccessible = true }
            chatHolder.getDeclaredField("creator").apply { isAccessible = true }
                .set(chatController, { app: android.app.Application -> createController.newInstance(app) })
            // weather: Compose's main-thread dispatcher outlives the test; the looper's reset dropped the
            // dispatch it had posted, and its marks of a posted dispatch would keep every later
            // recomposition waiting, so the new process starts with none posted.
            val ui = androidx.compose.ui.platform.AndroidUiDispatcher::class.java
            val main = ui.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
            if (main.isInitialized()) {
                val dispatcher = (main.value as kotlin.coroutines.CoroutineContext)[kotlin.coroutines.ContinuationInterceptor]
                for (mark in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
                    ui.getDeclaredField(mark).apply { isAccessible = true }.setBoolean(dispatcher, false)
                }
            }
        }
    }
}
