package args

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The arguments the fragment was opened with, read on first use; throws when it has none. */
fun Fragment.eventArgs(): Lazy<Bundle> = lazy {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
