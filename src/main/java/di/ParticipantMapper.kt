package di

import android.content.ComponentCallbacks
import app.dispatch.ScopeLookup

/** The Koin lookup of a screen's dependencies, under the name the register fragment's provider calls. */
object ParticipantMapper {
    fun scopeOf(component: ComponentCallbacks): ScopeLookup.Scope = ScopeLookup.scopeOf(component)
}
