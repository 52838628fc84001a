package args

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The fragment's navigation controller under its shrunk name, looked up on first use (once the fragment has a view). */
fun Fragment.eventArgs(): Lazy<y2.H_2> = lazy { y2.H_2(findNavController()) }
