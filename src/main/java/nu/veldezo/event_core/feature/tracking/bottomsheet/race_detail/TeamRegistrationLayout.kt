package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import nu.veldezo.event_core.R

/** A button of a team row that starts one way of registering with the team. */
class TeamRegistrationView(context: Context, val registration: TeamRegistration) : Button(context) {
    init {
        setText(registration.textRes)
    }
}

/** One team of the race detail sheet: its name and a button for each way of registering with it. */
class TeamRegistrationLayout(context: Context) : LinearLayout(context) {

    val registrationViews: List<TeamRegistrationView>

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.race_detail_team, this, true)
        registrationViews = TeamRegistration.entries.map { TeamRegistrationView(context, it) }
        registrationViews.forEach { addView(it) }
    }

    fun bindTeamName(name: String) {
        findViewById<TextView>(R.id.team_name).text = name
    }
}
