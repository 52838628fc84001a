// Stand-in for Material 3's shrunk ModalBottomSheet functions under the name the code calls; the
// real rememberModalBottomSheetState and ModalBottomSheet do the work.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object c0_2 {
    /** rememberModalBottomSheetState(skipPartiallyExpanded = true), the flags of the call given. */
    @JvmStatic
    fun f(changed: Int, defaults: Int, composer: Composer): r0_2 {
        val block: @Composable () -> SheetState = { rememberModalBottomSheetState(skipPartiallyExpanded = true) }
        return r0_2((block as (Composer, Int) -> SheetState)(composer, 0))
    }

    /** ModalBottomSheet with [onDismiss], [state] and [containerColor] (a packed color), showing [content]. */
    @JvmStatic
    fun a(
        onDismiss: () -> Unit, modifier: Modifier?, state: r0_2, maxWidth: Float, shape: Any?, containerColor: Long,
        contentColor: Long, elevation: Float, scrimColor: Long, dragHandle: Any?, insets: Any?, properties: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        val sheet: @Composable () -> Unit = {
            ModalBottomSheet(onDismissRequest = onDismiss, modifier = modifier ?: Modifier, sheetState = state.state,
                containerColor = Color(containerColor.toULong())) {
                (content as (ColumnScope, Composer, Int) -> Unit)(this, currentComposer, 0)
            }
        }
        (sheet as (Composer, Int) -> Unit)(composer, changed)
    }
}
