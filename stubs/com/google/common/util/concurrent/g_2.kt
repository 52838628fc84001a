// Stand-in for Guava's ListenableFuture under the shrunk name the code calls; the published interface
// does the work.
package com.google.common.util.concurrent

typealias g_2 = ListenableFuture<*>
