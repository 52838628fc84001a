// Stand-in for a shrunk kotlin-reflect protobuf interface under the name the code calls;
// `app.util.ProfileInstallerBridge` implements it and no code calls it through it.
package kotlin.reflect.jvm.internal.impl.protobuf

interface r_2
