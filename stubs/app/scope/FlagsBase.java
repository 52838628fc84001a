// Stand-in for kotlin-reflect's descriptor kind exclusion under the name the code extends: the kind
// bits that a scope lookup leaves out.
package app.scope;

public abstract class FlagsBase {
    public abstract int getFlags();
}
