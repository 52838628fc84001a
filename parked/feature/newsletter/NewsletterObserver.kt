/*
 * Reacts to values pushed to the newsletter bottom sheet, with the type code given at construction
 * choosing the behaviour. Type 0 takes a Boolean loading flag and swaps the loader with the
 * sign-up and skip buttons. Any other type takes a nullable Profile and picks a message from the
 * fragment arguments, the selected race and the profile's role. It then turns double-asterisk
 * spans into bold italic text and renders the result into the compose view. The fragment's binding
 * and args must already be available when invoke runs.
 */
package feature.newsletter

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment
import nu.veldezo.event_core.ui.theme.AppTheme
import nu.veldezo.event_core.ui.theme.EventTheme
import event.state.EventState

class NewsletterObserver(val fragment: NewsletterBottomSheetFragment, val type: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (type) {
            0 -> {
                // The cast throws if a non-Boolean arrives, so type 0 must only be wired to a
                // Boolean source.
                p as Boolean
                fragment.binding.loader.isVisible = p
                // isInvisible keeps the buttons' layout space, so the sheet does not change size
                // while loading.
                fragment.binding.signUpButton.isInvisible = p
                fragment.binding.skipButton.isInvisible = p
            }

            else -> {
                p as Profile?
                val profile = p ?: return Unit
                val role = profile.eventSettings?.role ?: return Unit

                // Determine the message and format it
                val message = when {
                    // Order matters: isFromProfile wins over isGeneralUpdate, which wins over the
                    // race check, and only the race branch looks at the role.
                    fragment.args.isFromProfile -> fragment.getString(R.string.renew_membership_loading)
                    fragment.args.isGeneralUpdate -> fragment.getString(R.string.error_message)
                    EventState.isRaceSelected() -> {
                        when (role) {
                            // Only PARTICIPANT gets the participant text; every other role gets
                            // the supporter text.
                            ProfileRole.PARTICIPANT -> fragment.getString(
                                R.string.newsletter_participant_message,
                                EventState.getRaceName()
                            )

                            else -> fragment.getString(
                                R.string.newsletter_supporter_message,
                                EventState.getRaceName()
                            )
                        }
                    }

                    else -> fragment.getString(R.string.error_message)
                }

                val formattedMessage = buildAnnotatedString {
                    // Regex to match words between double asterisks, avoiding triple asterisks
                    val regex = Regex("(?<!\\*)\\*\\*(?!\\*).*?(?<!\\*)\\*\\*(?!\\*)")
                    // The pattern matches exactly two asterisks, a lazy span, then exactly two
                    // asterisks, so "Join **Race X** now" yields "**Race X**". The lookarounds
                    // skip runs of three, and a span does not cross a line break.
                    val matches = regex.findAll(message).map { it.value }.toList()

                    // lastIndex is the end of the text already appended.
                    var lastIndex = 0

                    // Each indexOf search starts at lastIndex, so identical matches map to
                    // successive occurrences. For example, in "a **b** c" the match sits at index
                    // 2 and lastIndex becomes 2 + 5 = 7.
                    matches.forEach { match ->
                        val index = message.indexOf(match, lastIndex)

                        // Append the normal text before the matched word
                        append(message.substring(lastIndex, index))

                        lastIndex = match.length + index

                        // Append the matched word with the desired style
                        val textWithoutAsterisks = match.removeSurrounding("**")
                        // removeSurrounding strips both "**" ends, which every match has, so
                        // "**b**" is appended as "b" in the styled span.
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.ExtraBold,
                                fontStyle = FontStyle.Italic
                            )
                        ) {
                            append(textWithoutAsterisks)
                        }
                    }

                    // Append any remaining normal text after the last match
                    append(message.substring(lastIndex, message.length))
                }

                // Init compose
                fragment.binding.composeView.setContent {
                    // setContent replaces the previously composed text, so each new profile
                    // redraws the message.
                    AppTheme {
                        // A text with a bold format
                        Text(
                            text = formattedMessage,
                            style = EventTheme.typography.title3,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(
                                top = 24.dp,
                                start = dimensionResource(R.dimen.screen_margin),
                                end = dimensionResource(R.dimen.screen_margin),
                            )
                        )
                    }
                }
            }
        }
        return Unit
    }
}
