/*
 * Renders a chat message that carries a survey: an optional image, title and description, one
 * input row per question (text field, single-choice pill buttons or slider), and a row of action
 * buttons picked by survey status. The holder looks up its child views once when it is created.
 * After that, bind rebuilds the question rows from scratch on every call and attaches listeners
 * that get this holder, the content and the survey. The survey's info.status is mutable shared
 * state: the single-choice loop in bind may rewrite it, and addActionButtons reads it afterwards.
 * That is why bind calls addActionButtons only after every question row is built.
 * updateProgressColor blends the slider's progress tint between three brand colours.
 */
package app.chat.holder

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.k0_2
import app.callbacks.ActionClickListener
import app.chat.adapter.MessageAdapterType
import content.ChatMessageContent
import content.MessageContent
import app.chat.model.ChatMessage
import entity.SurveyQuestion
import app.chat.survey.SurveyFull
import app.chat.types.CornerType
import app.chat.types.SurveyQuestionType
import app.chat.types.SurveyStatus
import collections.ListUtils
import comparators.ComparatorBuilder
import db.CardBinding
import db.ChatMessageBinding
import db.TextPairBinding
import imageloading.GlideRequestBuilder
import app.image.combine.CombinedTransformation
import app.image.corner.RoundedCornerTransform
import app.image.crop.ImageOptions
import transformations.CornerRadiusTransform
import app.text.StringUtils
import app.ui.overlay.AppUiHelpers
import app.util3.applyTint
import app.views.ViewFinder
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.garnoro.close.R
import com.garnoro.close.ui.chat.ChatController
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView
import com.garnoro.close.utils.LogForCrashlyticsException

/**
 * The view holder inflates chat_message_survey into the given parent without attaching it. The
 * chat host supplies the chat id, stored answers and answer lookups, and the adapter type decides
 * chat-only margins and content binding.
 */
class SurveyMessageViewHolder(
    layoutInflater: LayoutInflater,
    parentView: ViewGroup,
    val chatHost: ChatController,
    val messageAdapterType: MessageAdapterType,
    val fragmentManager: k0_2
) : BaseChatViewHolder(layoutInflater.inflate(R.layout.chat_message_survey, parentView, false)) {

    /**
     * Holds the views found in init. It is built once per holder and reused by every bind, so bind
     * only changes their contents and visibility.
     */
    val binding: ChatMessageBinding
    /**
     * Horizontal padding in pixels for each single-choice option column, read once from
     * survey_option_padding.
     */
    val contentPadding: Int

    /**
     * Each required child is looked up by id. A missing one throws NullPointerException naming the
     * resource, so a layout mismatch fails when the holder is created rather than part-way through
     * bind.
     */
    init {
        val view = itemView
        val actionsLayout = ViewFinder.findChildViewById(R.id.actions_layout, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.actions_layout))
        val avatarAndTimeView = ViewFinder.findChildViewById(R.id.avatar_and_time_view, view) as ChatAvatarAndTimeView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.avatar_and_time_view))
        val secondaryView = ViewFinder.findChildViewById(R.id.secondary_text, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.secondary_text))
        val secondaryText = secondaryView as TextView
        // The same secondary TextView is passed for both TextView slots of the pair.
        val textPair = TextPairBinding(secondaryText, secondaryText, 1)
        val descriptionView = ViewFinder.findChildViewById(R.id.survey_description, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.survey_description))
        val bodyLayout = ViewFinder.findChildViewById(R.id.survey_body_layout, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.survey_body_layout))
        val imageView = ViewFinder.findChildViewById(R.id.survey_image, view) as android.widget.ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.survey_image))
        // The root item view itself is cast to RelativeLayout. It fills both RelativeLayout slots
        // of ChatMessageBinding.
        val messageLayout = view as RelativeLayout
        val optionsLayout = ViewFinder.findChildViewById(R.id.survey_options_layout, view) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.survey_options_layout))
        val headlineView = ViewFinder.findChildViewById(R.id.survey_title, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.survey_title))
        binding = ChatMessageBinding(
            messageLayout, actionsLayout, avatarAndTimeView, textPair, descriptionView, bodyLayout, imageView,
            messageLayout, optionsLayout, headlineView
        )
        contentPadding = resources.getDimensionPixelSize(R.dimen.survey_option_padding)
        // Runs once here, not in bind, because the adapter type is fixed for the holder's
        // lifetime.
        applyChatRightMargin(messageAdapterType, bodyLayout)
    }

    /**
     * Either fills the whole survey UI or hides the message layout, body, avatar/time view and
     * secondary text. Rows are rebuilt each time, so nothing from a previously bound message
     * survives in the options container.
     */
    override fun bind(position: Int, messageContent: MessageContent, isFirst: Boolean, isDisabled: Boolean) {
        val content = messageContent as ChatMessageContent
        val survey = content.survey
        // The survey id is not used further; it only has to be present for the survey to be shown.
        val questionId = survey?.info?.id
        val questions = survey?.items
        val path = chatHost.chatId
        val data = content.chatMessage
        // Choice and selector questions only count once they have options
        val hasOptions = questions?.any {
            // For example, a survey whose only single-choice question has no options, plus one
            // slider, still counts because the slider matches the else branch. A survey with no
            // questions, or a null list, gives false.
            when (it.question.type) {
                SurveyQuestionType.SINGLE_CHOICE -> it.options.isNotEmpty()
                SurveyQuestionType.DETAIL_VIEW_SELECTOR -> it.options.isNotEmpty()
                else -> true
            }
        } ?: false

        // All four conditions must hold. Otherwise the else branch hides the message, so a
        // recycled holder does not keep showing a previous survey.
        if (survey != null && questionId != null && path != null && hasOptions) {
            AppUiHelpers.showView(binding.messageLayout as RelativeLayout)
            val view = binding.bodyLayout as LinearLayout
            AppUiHelpers.showView(view)
            AppUiHelpers.showView(binding.avatarAndTimeView as ChatAvatarAndTimeView)
            AppUiHelpers.showView((binding.textPair as TextPairBinding).secondaryText)

            val chatInfo = survey.info
            val imageView = binding.imageView
            val imageMeta = content.image

            // The image appears only when the survey info says it has one and the content also
            // carries image metadata. Either missing hides the ImageView.
            if (!chatInfo.hasImage || imageMeta == null) {
                AppUiHelpers.hideView(imageView)
            } else {
                AppUiHelpers.showView(imageView)
                val isChatMode = messageAdapterType == MessageAdapterType.CHAT
                resizeImage(imageView, view, data, isChatMode, false)
                val priority = Priority.NORMAL
                val cornerType = CornerType.TOP
                (Glide.with(context) as GlideRequestBuilder).load(imageMeta.url).signature(CornerRadiusTransform(imageMeta.radius)).priority(priority)
                    .transform(CombinedTransformation(ImageOptions(), RoundedCornerTransform(avatarSize, cornerType))).into(imageView)
            }

            val title = chatInfo.title
            val titleView = binding.headlineView as TextView
            if (title.isNotEmpty()) {
                AppUiHelpers.showView(titleView)
                titleView.text = title
            } else {
                AppUiHelpers.hideView(titleView)
            }

            val description = chatInfo.description
            val descriptionView = binding.subtitleView
            if (description.isNotEmpty()) {
                AppUiHelpers.showView(descriptionView)
                descriptionView.text = description
                // Links are added after the text is set, because Linkify scans the TextView's
                // current text.
                Linkify.addLinks(descriptionView, 15)
            } else {
                AppUiHelpers.hideView(descriptionView)
            }

            val optionsContainer = binding.optionsLayout as LinearLayout
            if (questions == null || questions.isEmpty()) {
                AppUiHelpers.hideView(optionsContainer)
            } else {
                AppUiHelpers.showView(optionsContainer)
                // Rows are removed first because this container belongs to a recycled holder.
                // Without this, each bind would append another copy of every question.
                optionsContainer.removeAllViews()

                for (surveyFullItem in questions) {
                    val question = surveyFullItem.question
                    when (question.type) {
                        SurveyQuestionType.TEXT_FIELD -> {
                            val title = question.title
                            // Any previously stored answer for this question and message is shown.
                            // A missing answer becomes an empty string.
                            val input = chatHost.getValueStringFromAnswers(content.answers, question, data.id)
                            val text = input ?: ""
                            val inflater = LayoutInflater.from(context).inflate(R.layout.survey_edit_text_layout, optionsContainer, false)
                            val layout = inflater as LinearLayout

                            val optionView = ViewFinder.findChildViewById(R.id.input_field, inflater) as EditText?
                                ?: throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(R.id.input_field))
                            val textView = ViewFinder.findChildViewById(R.id.question_title, inflater) as TextView?
                                ?: throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(R.id.question_title))

                            if (!StringUtils.isBlank(title)) {
                                if (textView.visibility != View.VISIBLE) {
                                    textView.visibility = View.VISIBLE
                                }
                                textView.text = title
                            } else {
                                AppUiHelpers.hideView(textView)
                            }

                            optionView.hint = question.prompt
                            optionView.setText(text)
                            // Puts the cursor after the prefilled text.
                            optionView.setSelection(text.length)
                            optionView.onFocusChangeListener = FocusHandler(this, content, survey, question, optionView)

                            // The watcher is attached only after setText, so filling in the stored
                            // answer does not reach it. The EditText is freshly inflated on every
                            // bind, so it never carries watchers from earlier binds.
                            optionView.addTextChangedListener(
                                TextWatcherListener(
                                    holder = this,
                                    survey = survey,
                                    question = question,
                                    messageContent = content,
                                    position = position,
                                    isDisabled = isDisabled
                                )
                            )

                            val optionStatus = survey.info.status
                            // The field is editable only when the holder is not disabled and the
                            // status is NEW, CHANGED or FILLED. Any other status, such as
                            // CHANGED_NOT_FILLED, SAVED or SEND, leaves it read-only.
                            optionView.isEnabled = !isDisabled &&
                                    (optionStatus == SurveyStatus.NEW ||
                                            optionStatus == SurveyStatus.CHANGED ||
                                            optionStatus == SurveyStatus.FILLED)

                            // Sets a 12dp bottom padding on the whole options container. It is
                            // applied again for each text field with the same value, and it is not
                            // reset for surveys without text fields.
                            optionsContainer.setPadding(
                                optionsContainer.getPaddingLeft(),
                                optionsContainer.getPaddingTop(),
                                optionsContainer.getPaddingRight(),
                                AppUiHelpers.dpToPx(context, 12)
                            )
                            optionsContainer.addView(layout)
                        }

                        SurveyQuestionType.SINGLE_CHOICE -> {
                            // Options are copied into a sorted list. An empty result adds no
                            // column at all, not even the padded container.
                            val options = ListUtils.sortedWith(surveyFullItem.options, ComparatorBuilder(1))
                            if (options.isNotEmpty()) {
                                // Stored answers for this question and message. May be null, in
                                // which case every option is drawn outlined and its enabled state
                                // is left as inflated.
                                val answers = chatHost.getAnswerList(question, data.id)
                                val layout = LinearLayout(context)
                                layout.setOrientation(LinearLayout.VERTICAL)
                                layout.setLayoutParams(
                                    LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                )
                                val padding = resources.getDimensionPixelSize(R.dimen.content_inner_padding)
                                // Horizontal padding comes from contentPadding and top padding
                                // from content_inner_padding. There is no bottom padding.
                                layout.setPadding(contentPadding, padding, contentPadding, 0)
                                optionsContainer.addView(layout)

                                for (item in options) {
                                    val button = LayoutInflater.from(context)
                                        .inflate(R.layout.pill_button_layout, optionsContainer, false) as ConstraintLayout

                                    val optionButton = button.getViewById(R.id.pill_button) as Button
                                    val checkbox = button.getViewById(R.id.pill_button_checkbox) as RelativeLayout

                                    optionButton.text = item.label

                                    if (answers != null) {
                                        // An option counts as selected when any stored answer has
                                        // the same value. A selected option gets the filled
                                        // background, a visible checkbox, and is always left
                                        // enabled.
                                        if (answers.any { it.value == item.value }) {
                                            optionButton.background = resources.getDrawable(R.drawable.filled_rounded_button, null)
                                            checkbox.visibility = View.VISIBLE
                                            optionButton.isEnabled = true
                                        } else {
                                            optionButton.background = resources.getDrawable(R.drawable.pill_outlined_button, null)
                                            // This caps multi-select. For example, with max 3 and
                                            // three answers, every unselected option is disabled;
                                            // with two answers they stay enabled. With max 1 this
                                            // rule never applies.
                                            if (question.max > 1 && answers.size == question.max) {
                                                optionButton.isEnabled = false
                                            } else {
                                                val buttonOptionStatus = survey.info.status
                                                // For single-select after the survey is SAVED or
                                                // SEND, once the one answer exists, the other
                                                // options are disabled.
                                                if ((buttonOptionStatus == SurveyStatus.SAVED || buttonOptionStatus == SurveyStatus.SEND) &&
                                                    question.max == 1 &&
                                                    answers.size == question.max
                                                ) {
                                                    optionButton.isEnabled = false
                                                }
                                            }
                                        }
                                    } else {
                                        optionButton.background = resources.getDrawable(R.drawable.pill_outlined_button, null)
                                    }

                                    // The click listener is attached only when the holder is not
                                    // disabled and the status allows editing. Otherwise the button
                                    // has no listener even if it is drawn enabled.
                                    if (!isDisabled) {
                                        val buttonInfoStatus = survey.info.status
                                        if (buttonInfoStatus == SurveyStatus.NEW ||
                                            buttonInfoStatus == SurveyStatus.FILLED ||
                                            buttonInfoStatus == SurveyStatus.CHANGED ||
                                            buttonInfoStatus == SurveyStatus.CHANGED_NOT_FILLED
                                        ) {
                                            optionButton.setOnClickListener(
                                                SurveyOptionClickListener(this, content, survey, question, item, position)
                                            )
                                        }
                                    }
                                    layout.addView(button)
                                }

                                // Keep the survey status in step with how many options are selected
                                if (answers != null) {
                                    val selectedAnswersCount = answers.size
                                    // For example, with min 1 and max 3: zero answers gives 0 < 1
                                    // and 0 < 3, so the status becomes NEW, or CHANGED_NOT_FILLED
                                    // if it was CHANGED. One answer moves NEW to FILLED. The else
                                    // branch sets NEW for every status other than CHANGED, SAVED
                                    // and SEND included. Each single-choice question runs this on
                                    // the same status in turn, so a later question can undo an
                                    // earlier one's change. The buttons above were already
                                    // configured from the status before this update.
                                    if (selectedAnswersCount >= question.min) {
                                        if (survey.info.status == SurveyStatus.NEW) {
                                            survey.info.status = SurveyStatus.FILLED
                                        } else if (survey.info.status == SurveyStatus.CHANGED_NOT_FILLED) {
                                            survey.info.status = SurveyStatus.CHANGED
                                        }
                                    } else if (selectedAnswersCount < question.max) {
                                        if (survey.info.status == SurveyStatus.CHANGED) {
                                            survey.info.status = SurveyStatus.CHANGED_NOT_FILLED
                                        } else {
                                            survey.info.status = SurveyStatus.NEW
                                        }
                                    }
                                }
                            }
                        }

                        SurveyQuestionType.SLIDER -> {
                            val min = question.min
                            val max = question.max
                            val answer = chatHost.getValueIntFromAnswers(content.answers, question, data.id)
                            val isAnswerSelected = answer != null
                            // The starting value is the stored answer, then the question's
                            // default, then the midpoint. Math.rint rounds halves to even, so min
                            // 1 and max 4 gives 2.5, which becomes 2, while min 0 and max 10 gives
                            // 5.
                            val progressValue = answer
                                ?: question.defaultValue
                                ?: Math.rint((min + max).toDouble() / 2.0).toInt()

                            val inflater = LayoutInflater.from(context).inflate(R.layout.survey_slider_layout, optionsContainer, false)
                            // The labels view is looked up only so that a layout without it fails
                            // here.
                            ViewFinder.findChildViewById(R.id.survey_slider_labels, inflater) as LinearLayout?
                                ?: throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(R.id.survey_slider_labels))
                            val titleView = ViewFinder.findChildViewById(R.id.survey_slider_title, inflater) as TextView?
                                ?: throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(R.id.survey_slider_title))
                            val seekBar = ViewFinder.findChildViewById(R.id.survey_slider_seek_bar, inflater) as AppCompatSeekBar?
                                ?: throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(R.id.survey_slider_seek_bar))
                            val sliderLayout = inflater as RelativeLayout

                            val sliderInfo = CardBinding(7, sliderLayout, seekBar)
                            // Clears any listener before the range and progress are set, so those
                            // programmatic changes reach no listener.
                            seekBar.setOnSeekBarChangeListener(null)

                            titleView.text = question.title
                            // The SeekBar runs from 0 to max minus min, so values are shifted by
                            // min. For example, with min 1 and max 5 the bar's max is 4, and a
                            // value of 3 is shown as progress 2. The listener below receives min
                            // along with the shifted bar.
                            seekBar.max = max - min
                            seekBar.progress = progressValue - min

                            // The tint is applied only when an answer exists. An unanswered slider
                            // keeps the drawable's own colour even though it shows the default or
                            // midpoint value.
                            if (isAnswerSelected) {
                                updateProgressColor(sliderInfo, progressValue, question)
                            }

                            val horizontalPadding = AppUiHelpers.dpToPx(context, 18)
                            seekBar.setPadding(horizontalPadding, 0, horizontalPadding, 0)

                            seekBar.setOnSeekBarChangeListener(
                                SeekBarListener(
                                    minValue = min,
                                    holder = this,
                                    view = sliderInfo,
                                    question = question,
                                    chatMessage = data,
                                    survey = survey,
                                    position = position
                                )
                            )

                            val sliderInfoStatus = survey.info.status
                            val sliderScreenClosed = !isDisabled &&
                                    (sliderInfoStatus == SurveyStatus.NEW ||
                                            sliderInfoStatus == SurveyStatus.CHANGED ||
                                            sliderInfoStatus == SurveyStatus.FILLED)

                            // When sliderScreenClosed is false (holder disabled, or status outside
                            // NEW, CHANGED and FILLED), the slider is disabled and both it and its
                            // title are drawn at half opacity.
                            if (!sliderScreenClosed) {
                                seekBar.isEnabled = false
                                titleView.alpha = 0.5f
                                seekBar.alpha = 0.5f
                            }
                            optionsContainer.addView(sliderLayout)
                        }

                        // This type adds no row. addActionButtons shows a single full-width button
                        // for it instead.
                        SurveyQuestionType.DETAIL_VIEW_SELECTOR -> {}

                        else -> {
                            // Unknown types construct LogForCrashlyticsException with the raw
                            // typeValue, and no row is added for them.
                            LogForCrashlyticsException("Not supported question type: ${question.typeValue}")
                        }
                    }
                }
            }

            // Called after the question loop so that it sees any status change the single-choice
            // rows made.
            this.addActionButtons(data, survey, position, isDisabled)
            if (messageAdapterType == MessageAdapterType.CHAT) {
                // Content binding and margins depend on the adapter type; bindMessageContent runs
                // only in chat mode.
                bindMessageContent(itemView, view, content)
            }

            applyInfoMargins(view, messageAdapterType, isFirst)
        } else {
            AppUiHelpers.hideView(binding.messageLayout as RelativeLayout)
            AppUiHelpers.hideView(binding.bodyLayout as LinearLayout)
            AppUiHelpers.hideView(binding.avatarAndTimeView as ChatAvatarAndTimeView)
            AppUiHelpers.hideView((binding.textPair as TextPairBinding).secondaryText)
        }
    }

    /**
     * Chooses the buttons from the status. A DETAIL_VIEW_SELECTOR question yields one full-width
     * button and stops. CHANGED and CHANGED_NOT_FILLED yield a recover button followed by a send
     * button. NEW and FILLED yield only send. Other statuses yield a change button when canChange
     * is set, and otherwise the container is hidden. So at most two buttons are added.
     */
    fun addActionButtons(chatMessage: ChatMessage, survey: SurveyFull, position: Int, isDisabled: Boolean) {
        val actionsContainer = binding.actionsLayout as LinearLayout
        AppUiHelpers.showView(actionsContainer)
        actionsContainer.removeAllViews()
        // Width left for two buttons: the container width minus twice the body padding and four
        // times the button padding. For example, a width of 1000 with padding values of 32 and 8
        // leaves 1000 − 64 − 32 = 904, so each button gets 452.
        val availableWidth = actionsContainer.width - 2 * resources.getDimension(R.dimen.content_body_padding).toInt() - 4 * resources.getDimension(R.dimen.content_rounded_button_padding).toInt()
        val buttonWidth = availableWidth / 2
        val status = survey.info.status
        val questions = survey.items

        // Any detail-view question takes over the whole action row. The status then only affects
        // whether the button is enabled.
        if (questions.isNotEmpty() && questions.any { it.question.type == SurveyQuestionType.DETAIL_VIEW_SELECTOR }) {
            val button = LayoutInflater.from(context).inflate(R.layout.outline_rounded_button_layout, actionsContainer, false) as Button
            button.text = context.getString(R.string.chat_ned_button_text)
            button.gravity = Gravity.CENTER_HORIZONTAL
            button.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, button.layoutParams.height)
            button.setOnClickListener(ChatMessageClickListener(this, chatMessage, survey, position))
            // Disabled when the holder is disabled or the survey is SAVED or SEND.
            button.isEnabled = !(isDisabled || status == SurveyStatus.SAVED || status == SurveyStatus.SEND)
            actionsContainer.addView(button)
            return
        }

        if (status == SurveyStatus.CHANGED || status == SurveyStatus.CHANGED_NOT_FILLED) {
            val button = LayoutInflater.from(context).inflate(R.layout.rounded_button_layout, actionsContainer, false) as Button
            // An empty label from the survey falls back to the string resource. The same pattern
            // is used for the send and change labels.
            var buttonText = survey.info.recoverLabel
            if (buttonText.isEmpty()) {
                buttonText = context.getString(R.string.survey_button_recover)
            }
            button.text = buttonText
            // A weight of 1 splits the row with the send button, which gets the same weight for
            // these statuses below. maxWidth keeps each button within half the available width.
            val layoutParams = button.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = 1.0f
            button.maxWidth = buttonWidth
            button.setOnClickListener(ActionClickListener(this, 5, survey))
            button.isEnabled = !isDisabled
            actionsContainer.addView(button)
        }

        // For CHANGED and CHANGED_NOT_FILLED this branch runs after the recover branch, so both
        // buttons end up in the row.
        if (status == SurveyStatus.NEW || status == SurveyStatus.FILLED || status == SurveyStatus.CHANGED || status == SurveyStatus.CHANGED_NOT_FILLED) {
            val button = LayoutInflater.from(context).inflate(R.layout.outline_rounded_button_layout, actionsContainer, false) as Button
            var buttonText2 = survey.info.sendLabel
            if (buttonText2.isEmpty()) {
                buttonText2 = context.getString(R.string.survey_button_send)
            }
            button.text = buttonText2
            button.gravity = Gravity.CENTER_HORIZONTAL
            if (status == SurveyStatus.CHANGED || status == SurveyStatus.CHANGED_NOT_FILLED) {
                val params = button.layoutParams as LinearLayout.LayoutParams
                params.weight = 1.0f
            }
            button.setOnClickListener(ClickHandler(this, chatMessage, survey, 0))
            // Send stays as inflated only for FILLED or CHANGED on an enabled holder. NEW and
            // CHANGED_NOT_FILLED mean required answers are still missing, so send is disabled for
            // them.
            if (isDisabled || status == SurveyStatus.NEW || status == SurveyStatus.CHANGED_NOT_FILLED) {
                button.isEnabled = false
            }
            if (status == SurveyStatus.CHANGED || status == SurveyStatus.CHANGED_NOT_FILLED) {
                button.maxWidth = buttonWidth
            }
            actionsContainer.addView(button)
            return
        }
        // Reached only for statuses outside the send set above, for example SAVED or SEND.
        if (survey.info.canChange) {
            val button = LayoutInflater.from(context).inflate(R.layout.outline_rounded_button_layout, actionsContainer, false) as Button
            var buttonText = survey.info.changeLabel
            if (buttonText.isEmpty()) {
                buttonText = context.getString(R.string.survey_button_change)
            }
            button.text = buttonText
            button.setOnClickListener(SurveyOrExpandClickListener(this, survey, position))
            button.isEnabled = !isDisabled
            // The status here can only be one the send branch did not catch, so this maxWidth
            // check never matches the two changed statuses.
            if (status == SurveyStatus.CHANGED || status == SurveyStatus.CHANGED_NOT_FILLED) {
                button.maxWidth = buttonWidth
            }
            actionsContainer.addView(button)
            return
        }
        // With no applicable button, the container is hidden rather than left empty.
        AppUiHelpers.hideView(actionsContainer)
    }

    /**
     * Colours the slider's progress layer by where progress sits in the question's range. The
     * lower half blends from the start colour to the middle colour, and the upper half blends from
     * the middle colour to the end colour, channel by channel including alpha.
     */
    fun updateProgressColor(card: CardBinding, progress: Int, question: SurveyQuestion) {
        val range = question.max - question.min
        val progressOffset = progress - question.min
        val size = range
        val progressColor: Int

        // Blend start -> middle over the lower half and middle -> end over the upper half
        if (size > 0) {
            // For example, with min 0 and max 10, progress 3 gives fraction 0.3 and ratio 0.6,
            // which is 40% start and 60% middle. Progress 8 gives fraction 0.8 and ratio 0.6,
            // which is 40% middle and 60% end.
            val fraction = progressOffset.toFloat() / size
            if (fraction < 0.5f) {
                val fromColor = context.getColor(R.color.branded_progressbar_color_start)
                val toColor = context.getColor(R.color.branded_progressbar_color_middle)
                val ratio = fraction * 2
                val inverse = 1 - ratio
                progressColor = Color.argb(
                    (Color.alpha(fromColor) * inverse + Color.alpha(toColor) * ratio).toInt(),
                    (Color.red(fromColor) * inverse + Color.red(toColor) * ratio).toInt(),
                    (Color.green(fromColor) * inverse + Color.green(toColor) * ratio).toInt(),
                    (Color.blue(fromColor) * inverse + Color.blue(toColor) * ratio).toInt()
                )
            } else {
                val fromColor = context.getColor(R.color.branded_progressbar_color_middle)
                val toColor = context.getColor(R.color.branded_progressbar_color_end)
                val ratio = (fraction - 0.5f) * 2
                val inverse = 1 - ratio
                progressColor = Color.argb(
                    (Color.alpha(fromColor) * inverse + Color.alpha(toColor) * ratio).toInt(),
                    (Color.red(fromColor) * inverse + Color.red(toColor) * ratio).toInt(),
                    (Color.green(fromColor) * inverse + Color.green(toColor) * ratio).toInt(),
                    (Color.blue(fromColor) * inverse + Color.blue(toColor) * ratio).toInt()
                )
            }
        } else {
            // When min equals max, or the range is negative, the middle colour is used and the
            // division above is never reached.
            progressColor = context.getColor(R.color.branded_progressbar_color_middle)
        }

        (((card.seekBar as AppCompatSeekBar).progressDrawable as LayerDrawable)
            .findDrawableByLayerId(android.R.id.progress))
            .let {
                // Only the progress layer found by android.R.id.progress is tinted, and SRC_IN
                // keeps its shape, so the track and thumb keep their own colours.
                applyTint(it, progressColor, PorterDuff.Mode.SRC_IN)
            }
    }
}
