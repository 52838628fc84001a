// Stand-in for the shrunk internal of Glide (the ResourceCallback a request registers with an engine
// job) under the name the code calls; the code only keeps it, so it has no members here.
package com.bumptech.glide.request

/** What an engine job tells once its resource is ready or its load failed. */
interface f_2
