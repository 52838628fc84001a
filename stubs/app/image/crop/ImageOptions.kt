// Stand-in for the shrunk name under which the code calls Glide's centre crop
// (com.bumptech.glide.load.resource.bitmap.CenterCrop, from the registry).
package app.image.crop

typealias ImageOptions = com.bumptech.glide.load.resource.bitmap.CenterCrop
