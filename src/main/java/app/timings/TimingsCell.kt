package app.timings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One cell of a timings table row, taking [columnWeight] of the row's width. Header cells are bold;
 * [color] is the text colour.
 */
@Composable
fun RowScope.TimingsCell(
    cellText: String,
    columnWeight: Float,
    isHeader: Boolean = false,
    color: Color = Color.Black,
) {
    BasicText(
        text = cellText,
        modifier = Modifier
            .weight(columnWeight)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        style = TextStyle(
            color = color,
            fontSize = if (isHeader) 14.sp else 13.sp,
            fontWeight = if (isHeader) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Center,
        ),
    )
}
