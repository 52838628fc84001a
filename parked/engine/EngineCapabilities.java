/*
 * Holds the engineCapabilities key and calls J.N on I_2.d when the class loads.
 */
package engine;

import Zb.J;
import qb.I_2;
import zb.a_2;

public abstract class EngineCapabilities {
    public static final a_2 engineCapabilities = new a_2("EngineCapabilities");

    static {
        J.N(I_2.d);
    }
}
