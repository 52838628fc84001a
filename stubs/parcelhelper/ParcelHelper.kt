// Stand-in for the shrunk parcel helper of Play services' location code: flag is the
// writeToParcel flags value used for requests (no special flags).
package parcelhelper

object ParcelHelper {
    const val flag: Int = 0
}
