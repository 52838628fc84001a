// Stand-in for the shrunk Material3 anchored-draggable state under the name the code calls.
package androidx.compose.material3.internal

class r_2
