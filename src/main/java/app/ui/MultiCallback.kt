package app.ui

import android.view.View
import app.di2.MessageBinding
import app.dispatch2.ProfileSetupStepStyleBase
import com.google.android.gms.maps.model.LatLng
import h0.y_2
import java.lang.reflect.Constructor

/**
 * Several small callbacks grouped in one class. [kind] selects the behaviour where the
 * implementations differ.
 */
class MultiCallback(val kind: Int) : U6.g_2, b3.i_2, y_2, b2.x_2, o8.x_2, B6.g_2, A7.b_2, com.google.common.base.n_2 {

    // Every kind only checks that the binding is present.
    override fun invoke(action: Any?) {
        // A null action, or one that is not a MessageBinding, throws at this cast before any
        // branch runs.
        val binding = action as MessageBinding
        when (kind) {
            0 -> binding.javaClass
            1 -> binding.javaClass
            else -> binding.javaClass
        }
    }

    // Map clicks are ignored.
    override fun c(latLng: LatLng) {
    }

    // Identity on float.
    override fun a(x: Float): Float {
        return x
    }

    // Matches the COMM and MLLT frame ids (their three-character forms in major version 2).
    override fun b(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        // In major version 2 the fourth id is not compared, so any value there matches once the
        // first three do.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2))
    }

    // Plain cast of the input.
    override fun apply_2(input: Any?): Any? {
        // A null input passes through as null; any other type that is not
        // ProfileSetupStepStyleBase throws ClassCastException.
        return input as ProfileSetupStepStyleBase?
    }

    /**
     * Looks up an extractor constructor by reflection: the FLAC extension's (only when its native
     * library is available) for kind 5, otherwise the MIDI extension's no-arg constructor.
     */
    override fun d(): Constructor<*>? {
        when (kind) {
            5 -> {
                val flacLibrary = Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                // The method is invoked with no receiver. Any result other than TRUE, including
                // null, yields no constructor.
                if (java.lang.Boolean.TRUE == flacLibrary.getMethod("isAvailable").invoke(null)) {
                    val flacExtractor = Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                    // The FLAC constructor takes a single int. asSubclass throws if the loaded
                    // class is not a j6.j_2.
                    return flacExtractor.asSubclass(j6.j_2::class.java).getConstructor(Int::class.javaPrimitiveType)
                } else {
                    return null
                }
            }

            else -> {
                // A missing class throws ClassNotFoundException, and nothing here catches it.
                val midiExtractor = Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                return midiExtractor.asSubclass(j6.j_2::class.java).getConstructor()
            }
        }
    }

    // No-op.
    override fun f(view: View) {
    }

    // Pads the view by the system bar and display cutout insets (type mask 135).
    override fun r0(v: View, insets: b2.w0): b2.w0 {
        // Every kind pads identically. setPadding replaces the view's previous padding rather than
        // adding to it, and the insets are returned unchanged.
        when (kind) {
            7 -> {
                val ins = insets.a.f(135)
                v.setPadding(ins.a, ins.b, ins.c, ins.d)
                return insets
            }

            9 -> {
                val ins = insets.a.f(135)
                v.setPadding(ins.a, ins.b, ins.c, ins.d)
                return insets
            }

            10 -> {
                val ins = insets.a.f(135)
                v.setPadding(ins.a, ins.b, ins.c, ins.d)
                return insets
            }

            else -> {
                val ins = insets.a.f(135)
                v.setPadding(ins.a, ins.b, ins.c, ins.d)
                return insets
            }
        }
    }
}
