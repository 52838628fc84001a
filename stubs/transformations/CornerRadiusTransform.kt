// Stand-in for the shrunk name under which the code calls Glide's rounded-corner transformation
// (com.bumptech.glide.load.resource.bitmap.RoundedCorners, from the registry); being a Glide key,
// it also serves as a request signature.
package transformations

typealias CornerRadiusTransform = com.bumptech.glide.load.resource.bitmap.RoundedCorners
