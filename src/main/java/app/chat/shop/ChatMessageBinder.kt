/*
 * Fills a chat detail row from a ChatMessageContent, using one of two layouts chosen by the
 * viewType fixed at construction. Both branches bind the same ChatDetailBinding, put the message
 * text in the subtitle and the formatted extra in the title, then show one action area and hide
 * the others. The survey branch rebuilds the spinner options from the survey's selector question
 * and hooks option-select and submit listeners back to this binder. The web page branch sets the
 * button label and a click listener that carries the message. Each bind also registers a
 * ChatDetailObserver on viewModel.chatsLiveData through lifecycleOwner.
 */
package app.chat.shop

import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.M_2
import app.callbacks.ActionClickListener
import app.chat.ChatViewModel
import app.lantavia.ChatMessageSheet
import app.ui.callbacks.ViewClickListener
import app.ui.overlay.AppUiHelpers
import actions.ChannelFetchAction
import db.ChatDetailBinding
import com.garnoro.close.ui.chat.detail.view.SurveyActionView
import com.garnoro.close.ui.chat.detail.view.WebPageActionBar
import collections.CollectionUtils
import collections.ListUtils
import com.garnoro.close.R
import comparators.ComparatorBuilder
import content.ChatMessageContent
import app.text.TextChecks as ProfileSetupPrivacyViewModel
import app.chat.types.SurveyQuestionType
import selection.SpinnerSelectionListener
import submit.SubmitSurveyListener
import text.replaceAll
import theme.ChatSheetTheme

// viewType 0 binds a survey message, viewType 1 a message with a web page button.
class ChatMessageBinder private constructor(
    val viewType: Int,
    val lifecycleOwner: ChatMessageSheet,
    val viewModel: ChatViewModel,
) : BaseViewHolder {
    /**
     * Creates the survey binder; only owner and viewModel are passed on, and viewType is fixed at
     * 0.
     */
    constructor(
        fragment: M_2,
        chatTracker: ChatSheetTheme,
        owner: ChatMessageSheet,
        viewModel: ChatViewModel,
    ) : this(0, owner, viewModel)

    /**
     * Creates the web page binder, with viewType fixed at 1.
     */
    constructor(
        owner: ChatMessageSheet,
        viewModel: ChatViewModel,
    ) : this(1, owner, viewModel)

    override fun bind(
        view: View,
        chatMessageContent: ChatMessageContent,
    ) {
        // Any viewType other than 0 takes the web page branch.
        when (viewType) {
            0 -> {
                val binding = ChatDetailBinding.bind(view)
                // Only the survey branch hides the icon; the web page branch loads the message
                // image into the view instead.
                AppUiHelpers.hideView(binding.icon)
                val message = chatMessageContent.chatMessage
                val text = message.text
                AppUiHelpers.setTextOrHide(binding.subtitle, text)
                val extra = message.extra
                // A null extra passes null to setTextOrHide for the title.
                val formattedExtra = if (extra != null) AppUiHelpers.formatText(extra) else null
                AppUiHelpers.setTextOrHide(binding.title, formattedExtra)
                AppUiHelpers.hideView(binding.actionBar)
                AppUiHelpers.hideView(binding.webPageBar)
                // This cast requires the layout's surveyView to be a SurveyActionView, or it
                // throws ClassCastException.
                val surveyView = binding.surveyView as SurveyActionView
                AppUiHelpers.showView(surveyView)
                val survey = chatMessageContent.survey
                // When survey is null, the options, adapter and listeners keep whatever state they
                // had, but the view is still shown.
                if (survey != null) {
                    val surveyOptions = surveyView.options
                    // Clearing first keeps a reused view from keeping options from an earlier
                    // message.
                    surveyOptions.clear()
                    // Only the first item whose question type is DETAIL_VIEW_SELECTOR supplies
                    // options. If there is none, or its options are null, the spinner holds only
                    // the empty entry.
                    val selectorItem =
                        survey.items.firstOrNull {
                            it.question.type == SurveyQuestionType.DETAIL_VIEW_SELECTOR
                        }
                    val sortedOptions =
                        selectorItem?.options?.let {
                            CollectionUtils.sortedWith(it, ComparatorBuilder(4))
                        }
                    if (sortedOptions != null) {
                        surveyOptions.addAll(sortedOptions)
                    }
                    val entries = ArrayList<String>()
                    val labels = ArrayList<String>(ListUtils.collectionSizeOrDefault(surveyOptions))
                    for (option in surveyOptions) {
                        // Each "|" becomes a space, so "Red|Large" is shown as "Red Large".
                        labels.add(replaceAll(option.label, "|", " ", false))
                    }
                    entries.addAll(labels)
                    // The last entry is the empty selection shown by default.
                    val emptyLabel = surveyView.context.getString(2132018417)
                    entries.add(emptyLabel)
                    // Entries follow the order of surveyOptions, so spinner position i maps to
                    // surveyOptions[i], and the last position maps to no option.
                    val adapter = ArrayAdapter(surveyView.context, 2131558656, entries)
                    val surveyBinding = surveyView.binding
                    surveyBinding.spinner.adapter = adapter
                    val lastIndex = entries.size - 1
                    val spinner = surveyBinding.spinner
                    // With three options there are four entries, so the selection starts at index
                    // 3, the empty entry.
                    spinner.setSelection(lastIndex)
                    spinner.onItemSelectedListener = SpinnerSelectionListener(surveyView)
                    // This runs after the adapter and selection are set, so the refresh sees the
                    // new state.
                    surveyView.refresh()
                    surveyBinding.button.setOnClickListener(ViewClickListener(5, surveyView))
                    surveyView.setOnSurveyQuestionOptionSelectListener(ChannelFetchAction(7, this))
                    surveyView.setOnSubmitSurveyClickListener(SubmitSurveyListener(24, this))
                }
                // A new observer is registered on every bind call.
                lifecycleOwner.observeChats(viewModel.chatsLiveData, ChatDetailObserver(binding, 0))
            }

            else -> {
                val message = chatMessageContent.chatMessage
                AppUiHelpers.loadChatMessageImage(view, message)
                val binding = ChatDetailBinding.bind(view)
                AppUiHelpers.setTextOrHide(binding.subtitle, message.text)
                val extra = message.extra
                val formattedExtra = if (extra != null) AppUiHelpers.formatText(extra) else null
                AppUiHelpers.setTextOrHide(binding.title, formattedExtra)
                AppUiHelpers.hideView(binding.surveyView)
                AppUiHelpers.hideView(binding.actionBar)
                val webPageBar = binding.webPageBar as WebPageActionBar
                AppUiHelpers.showView(webPageBar)
                // If hasText rejects buttonText, the label falls back to
                // R.string.action_dynamic_link.
                webPageBar.binding.button.text =
                    if (ProfileSetupPrivacyViewModel.hasText(message.buttonText)) {
                        message.buttonText
                    } else {
                        webPageBar.context.getString(R.string.action_dynamic_link)
                    }
                val liveData = viewModel.chatsLiveData
                val observer = ChatDetailObserver(binding, 1)
                lifecycleOwner.observeChats(liveData, observer)
                // The listener receives the message from this bind call.
                webPageBar.setOnButtonClickListener(ActionClickListener(this, 20, message))
            }
        }
    }
}
