// Stand-in: Coil's image loader provider under the package the participant rows import (imaging.ImageLoaderProvider).
package imageloader

typealias ImageLoaderProvider = imaging.ImageLoaderProvider
