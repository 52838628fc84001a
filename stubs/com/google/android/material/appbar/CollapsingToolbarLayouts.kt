// Stand-in for the shrunk name A under which the code reads and writes Material's package-private
// last window insets of a CollapsingToolbarLayout.
package com.google.android.material.appbar

import androidx.core.view.WindowInsetsCompat
import viewcompat.WindowInsetsWrapper

var CollapsingToolbarLayout.A: WindowInsetsWrapper?
    get() = lastInsets?.toWindowInsets()?.let { WindowInsetsWrapper(it) }
    set(value) {
        lastInsets = value?.insets?.let { WindowInsetsCompat.toWindowInsetsCompat(it) }
    }
