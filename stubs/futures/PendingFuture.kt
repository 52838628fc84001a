// Stand-in for Guava's ListenableFuture role under the name the code calls: a future that can be
// cancelled.
package futures

typealias PendingFuture = java.util.concurrent.Future<*>
