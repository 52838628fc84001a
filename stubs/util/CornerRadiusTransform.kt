// Stand-in for the shrunk name under which the chat bubble row calls the chat's rounded-corner
// transformation that rounds only the corners a CornerType names: the same class as
// app.image.corner.RoundedCornerTransform (over Glide's published TransformationUtils).
package util

typealias CornerRadiusTransform = app.image.corner.RoundedCornerTransform
