// Stand-in for the Facebook SDK's initialization check under the name the code calls, read from
// the SDK settings stand-in (A4.v_2).
package sdk

object SdkState {
    /**
     * True once the SDK settings hold an application id and a client token; the application sets
     * both and starts the SDK in one step.
     */
    @JvmStatic
    fun isInitialized(): Boolean = A4.v_2.d != null && A4.v_2.f != null
}
