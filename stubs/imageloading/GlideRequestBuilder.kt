// Stand-in for the shrunk name under which the code calls Glide's request manager
// (com.bumptech.glide.RequestManager, from the registry): what Glide.with gives.
package imageloading

typealias GlideRequestBuilder = com.bumptech.glide.RequestManager
