package launcher

import androidx.fragment.app.Fragment

/**
 * A launcher for this fragment's outside links, made on first use (the fragment must be attached
 * by then, as it opens the links from its context).
 */
fun Fragment.lazyUrlLauncher(): Lazy<UrlLauncherHolder> = lazy(LazyThreadSafetyMode.NONE) {
    UrlLauncherHolder(requireContext())
}
