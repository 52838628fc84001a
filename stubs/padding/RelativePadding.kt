// Stand-in for Material's ViewUtils.RelativePadding under the name the code calls: a view's padding
// by start, top, end and bottom.
package padding

class RelativePadding {
    @JvmField
    var start: Int = 0

    @JvmField
    var top: Int = 0

    @JvmField
    var end: Int = 0

    @JvmField
    var bottom: Int = 0
}
