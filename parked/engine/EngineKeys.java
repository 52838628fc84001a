/*
 * Declares the call-context and client-config keys as shared constants.
 */
package engine;

import app.coroutine2.v_2;
import zb.a_2;

public abstract class EngineKeys {
    public static final v_2 callContextKey = new v_2("call-context");
    public static final a_2 clientConfigKey = new a_2("client-config");
}
