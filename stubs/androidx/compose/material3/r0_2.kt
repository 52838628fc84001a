// Stand-in for Material 3's shrunk SheetState under the name the code calls: holds the real state.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

class r0_2(val state: SheetState)
