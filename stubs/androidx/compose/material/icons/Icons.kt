// Stand-in for Compose Material's Icons (material-icons-core, not served): the holder of the
// icon themes the code names.
package androidx.compose.material.icons

object Icons {
    object Outlined
}
