/*
 * Lays out a ranking screen as one column: a "Ranking" title, an "Overall position" subtitle, and
 * three participant rows built from the same sampleParticipant and the same second argument, with
 * spacers between the headings and the rows.
 */
package app.participant3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTypography

@Composable
fun RankingContent() = Column {
    Text(
        text = "Ranking",
        modifier = Modifier.padding(16.dp),
        color = MaterialTheme.colors.d(),
        style = LocalAppTypography.current.titleStyle.copy(fontWeight = t1.y_2.i)
    )
    // An empty Spacer padded by 4.dp on every side takes up 8.dp, which leaves an 8.dp gap between
    // title and subtitle.
    Spacer(Modifier.padding(4.dp))
    Text(
        text = "Overall position",
        modifier = Modifier.padding(horizontal = 16.dp),
        color = MaterialTheme.colors.d(),
        style = LocalAppTypography.current.subtitleStyle
    )
    // Padding of 16.dp on each side gives a 32.dp gap above the rows.
    Spacer(Modifier.padding(16.dp))
    ParticipantItem(sampleParticipant, T0.S_2.J(T0.v_2.b))
    // The middle row differs from the other two only by isCompare = true.
    ParticipantItem(sampleParticipant, T0.S_2.J(T0.v_2.b), isCompare = true)
    ParticipantItem(sampleParticipant, T0.S_2.J(T0.v_2.b))
}
