// Stand-in for the shrunk name under which the code calls AndroidX's accessibility action wrapper
// (AccessibilityNodeInfoCompat.AccessibilityActionCompat: an action id and an optional label).
package accessibility

typealias ActionCompat = androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
