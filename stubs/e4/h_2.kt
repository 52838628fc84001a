// Stand-in for the shrunk name of Glide's centre crop
// (com.bumptech.glide.load.resource.bitmap.CenterCrop, from the registry).
package e4

typealias h_2 = com.bumptech.glide.load.resource.bitmap.CenterCrop
