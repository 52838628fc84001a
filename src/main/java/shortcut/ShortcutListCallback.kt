/*
 * Runs two fragment callbacks chosen by action. Code 0 handles a tapped ListShortcut, and any
 * other code treats the argument as a Boolean that shows or hides the progress bar. A direct_url
 * shortcut opens its URL and logs the click with id, title and URL. Other types navigate through
 * the directions the shortcut returns, and only four known types are logged. Every path returns
 * Unit.
 */
package shortcut

import android.view.View
import app.dispatch.AnalyticsEvent
import links.UrlLauncher
import Pd.AnalyticsParams
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment

class ShortcutListCallback(val fragment: ShortcutListFragment, val action: Int) :
    Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? {
        when (action) {
            0 -> {
                // These casts throw ClassCastException if a caller passes the wrong argument type
                // for the action code.
                val shortcut = any as ListShortcut
                val id = shortcut.id
                val type = shortcut.type
                val text = shortcut.title
                // direct_url is checked before toDirections, so such a shortcut only opens its URL
                // and never navigates.
                if (type == "direct_url") {
                    val url = shortcut.url
                    UrlLauncher.openUrl(fragment, url)

                    fragment.viewModel.analytics.sender.track(
                        AnalyticsEvent(
                            "shortcuts_click_action_button",
                            AnalyticsParams(
                                id,
                                text,
                                url,
                            ),
                            )
                    )
                } else {
                    val directions = shortcut.toDirections()
                    // A null result means nothing happens: no event is tracked and no navigation
                    // occurs.
                    if (directions != null) {
                        // Only these four types log an event, and only custom sends its id and
                        // title; any other type with directions navigates without logging. For
                        // example, type program logs shortcuts_click_shortcut_program and then
                        // navigates.
                        when (type) {
                            "contact" -> {
                                fragment.viewModel.analytics.sender.track(
                                    AnalyticsEvent(
                                        "shortcuts_click_shortcut_contact",
                                        AnalyticsParams(),
                                        )
                                )
                            }
                            "custom" -> {
                                fragment.viewModel.analytics.sender.track(
                                    AnalyticsEvent(
                                        "shortcuts_click_shortcut_custom",
                                        AnalyticsParams(id, text, null),
                                        )
                                )
                            }
                            "program" -> {
                                fragment.viewModel.analytics.sender.track(
                                    AnalyticsEvent(
                                        "shortcuts_click_shortcut_program",
                                        AnalyticsParams(),
                                        )
                                )
                            }
                            "selfie" -> {
                                fragment.viewModel.analytics.sender.track(
                                    AnalyticsEvent(
                                        "shortcuts_click_shortcut_selfie",
                                        AnalyticsParams(),
                                        )
                                )
                            }
                        }
                        val contentHelper = fragment.contentHelper
                        contentHelper.navigate(directions)
                    }
                }
            }
            else -> {
                // true makes the progress bar VISIBLE, and false makes it GONE so it takes no
                // layout space.
                val isVisible = any as Boolean
                val progressBar = fragment.binding.progressBar
                progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
        return Unit
    }
}
