// Stand-in: Coil's image request builder under the package the participant rows import (app.image.request.ImageRequestBuilder).
package imagerequest

typealias ImageRequestBuilder = app.image.request.ImageRequestBuilder
