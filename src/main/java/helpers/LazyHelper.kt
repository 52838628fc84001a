package helpers

import androidx.fragment.app.Fragment
import navigation.lazyNavController
import y2.H_2

/** The navigation helper of [fragment] (its NavController), looked up on first use. */
fun lazyHelper(fragment: Fragment): Lazy<H_2> = lazyNavController(fragment)
