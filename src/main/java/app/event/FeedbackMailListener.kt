/*
 * Builds and sends a feedback email when the dialog button it is attached to is clicked. A mailto
 * ACTION_SENDTO intent gets a fixed recipient and a localized subject. The body is then assembled
 * in a set order: app and device details, then the event currently selected in EventState if there
 * is one, then the given profile if it is not null, then three localized instructions. The
 * finished body goes into EXTRA_TEXT, and a chooser is started through the held context so the
 * user picks the mail app.
 */
package app.event

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import countries.CountryCodeParser
import event.state.EventState
import helpers.EmailHelper
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile
import repository.TimelineRepository
import time.DateTimeUtils

/**
 * profile may be null, and the profile section is then left out of the body.
 */
class FeedbackMailListener(
    val session: EmailHelper,
    val context: Context,
    val profile: Profile?,
) : DialogInterface.OnClickListener {
    /**
     * Ignores dialog and which, so every button this listener is attached to sends the same mail.
     * Event data is read anew on each click.
     */
    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ) {
        val appName = context.getString(nu.veldezo.event_core.R.string.app_name)
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // Email-specific scheme
            data = Uri.parse("mailto:")

            // Recipient and subject
            putExtra(Intent.EXTRA_EMAIL, arrayOf("team@support.example"))
            // The subject string resource is formatted with the app name as its argument.
            putExtra(Intent.EXTRA_SUBJECT, context.getString(nu.veldezo.event_core.R.string.feedback_mail_subject, appName))
        }
        session.repository as TimelineRepository

        // Device/system context
        val deviceInfo = """
            |App information 
            |––––––––
            |App Name: ${context.getString(nu.veldezo.event_core.R.string.app_name)} 
            |App Version: 12.2
            |App Build: 44637
            |Environment: ${"production".capitalize()} 
            |Device: ${Build.MANUFACTURER}, ${Build.MODEL}
            |System Version: Android SDK ${Build.VERSION.SDK_INT}
            |––––––––––––––––––––––––––––––
        """.trimMargin()
        val emailBody = StringBuilder(deviceInfo)

        // Current event details, if an event is selected
        val eventNow = EventState.eventFlow.value as Event?
        if (eventNow != null) {
            val eventName = EventState.getRaceName()
            val eventCity = eventNow.city ?: ""
            // A missing country falls back to the result of parsing the code "xx", so a country
            // name is printed even when the event has none.
            val eventCountry = (eventNow.country ?: CountryCodeParser.parse("xx")).name
            // A missing start date gives an empty value; otherwise the date is written as
            // day-month-year with a two-digit day and month.
            val eventStartDate = eventNow.startDate?.let { DateTimeUtils.format("dd-MM-yyyy", it) } ?: ""
            val eventContext = """
                    |Event: $eventName
                    |Event City: $eventCity
                    |Event Country: $eventCountry
                    |Event Start Date: $eventStartDate
                    |––––––––––––––––––––––––––––––
                """.trimMargin()
            emailBody.append("\n").append(eventContext)
        }

        // Profile context (if any)
        if (profile != null) {
            val profileContext = """
                    |User: ${profile.displayName()}
                    |Profile ID: ${profile.id}
                    |Start Number: ${profile.eventSettings?.startNumber ?: ""}
                    |––––––––––––––––––––––––––––––
                """.trimMargin()
            emailBody.append("\n").append(profileContext)
        }

        // Instructions for the user; their margins are trimmed with the whole body below
        val instruction1 = context.getString(nu.veldezo.event_core.R.string.feedback_mail_instruction_1)
        val instruction2 = context.getString(nu.veldezo.event_core.R.string.feedback_mail_instruction_2)
        val instruction3 = context.getString(nu.veldezo.event_core.R.string.feedback_mail_instruction_3)
        emailBody.append(
            """
                |
                |$instruction1
                |
                |
                |$instruction2
                |
                |
                |$instruction3
                |
                |
            """
        )

        // Place the body in EXTRA_TEXT and let the user pick a mail app
        intent.putExtra(Intent.EXTRA_TEXT, emailBody.toString().trimMargin())
        val chooser = Intent.createChooser(intent, context.getString(nu.veldezo.event_core.R.string.send_email_via))
        context.startActivity(chooser)
    }

}
