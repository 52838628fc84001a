package nu.veldezo.eventapp

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method

/**
 * Robolectric starts a new EventApplication for every test inside one JVM, where a phone starts
 * each in a new process. Before each test's start this runner clears the process-wide
 * registrations that a start makes once per process (the default Firebase app, the UI library's
 * one-time configuration), so every start runs as a fresh process's does.
 */
class AppProcess(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        sandbox.bootstrappedClass<Any>(AppProcess::class.java).getMethod("newProcess").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    companion object {
        @JvmStatic
        fun newProcess() {
            synchronized(C8.g_2.j) { C8.g_2.k.clear() }
            Ag.b_2.p = false
        }
    }
}
