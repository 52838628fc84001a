/*
 * Shows a chat message in a bottom sheet. Given a message uuid argument, it loads that message
 * from the DAO, converts it to content and feeds it into the view model's selected chat, while
 * four ChatEventObserver instances react to the view model's live data. It also turns the payment
 * activity's result for request code 11 into a success or failure state on paymentResultLiveData.
 * The sheet keeps the last show and payment observers, so each new bind replaces the one before
 * it.
 */
package app.lantavia

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import app.chat.ChatEventObserver
import app.chat.ChatMessageHandler
import app.chat.ChatViewModel
import app.dispatch.AnalyticsEvent
import payment.PaymentErrorCode
import chaterror.PaymentFailure
import app.log.LogTags
import app.prefs.AppPreferences
import app.sheet.LantaViaNavigator
import Id.survey.getByUuid
import chatstate.ViewState as DetailCallback
import result.ResultStatus
import com.adyen.checkout.core.PaymentMethodHandler
import com.adyen.checkout.core.model.PaymentResultCode
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garnoro.close.utils.LogForCrashlyticsException
import com.garnoro.close.ui.chat.ChatController as ChatControllerClass

class ChatMessageSheet : BottomSheetDialogFragment() {

    lateinit var preferences: AppPreferences
    lateinit var analytics: AnalyticsEvent
    lateinit var chatAdapter: ChatControllerClass

    /**
     * Set in onActivityCreated; onActivityResult reads it, so it relies on that having run first.
     */
    lateinit var viewModel: ChatViewModel
    /**
     * Assigned only while an activity is attached; otherwise it stays uninitialized and any read
     * throws.
     */
    lateinit var navigator: LantaViaNavigator

    /** The survey row that opened this sheet, set by that row before the sheet is created. */
    var surveyArgs: app.args.ChatMessageArgs? = null
    /** Where the submitted survey goes, set by the row that opened this sheet. */
    var resultCallback: app.chat.SurveyResultCallback? = null
    /** The show observer that the last bind of the message put on viewModel.chatsLiveData; the next bind removes it. */
    private var chatsObserver: Observer<in entity.Show?>? = null
    /** The payment result observer that the last bind of a shop product put on viewModel.paymentResultLiveData; the next bind removes it. */
    var paymentObserver: Observer<in DetailCallback>? = null

    /**
     * Puts [observer] on [chats] for this sheet, in place of the one that the last bind put there (a
     * binder or holder is made for every bind, so the sheet keeps it).
     */
    fun observeChats(chats: androidx.lifecycle.LiveData<entity.Show?>, observer: Observer<in entity.Show?>) {
        // The earlier observer is removed from this same chats instance before the new one is
        // stored, so one bind's observer stays on it.
        chatsObserver?.let { chats.removeObserver(it) }
        chatsObserver = observer
        // Bound to the sheet's lifecycle, so it also stops delivering once the sheet is destroyed.
        chats.observe(this, observer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(2131558489, container, false).apply {
            // The view starts hidden, and this class never sets it visible.
            visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model lives as long as the sheet does.
        viewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        activity?.let { navigator = LantaViaNavigator(it, this, viewModel.paymentRepository, viewModel.surveyHandler, viewModel) }

        // Everything below depends on the message uuid argument. Without it, only dismiss() runs.
        arguments?.getString("ARGS_CHAT_MESSAGE_UUID")?.let { messageUuid ->
            viewModel.selectedChatLiveData.observe(this, ChatEventObserver(this, 0))
            // Each observer gets this sheet and its own index, 0 to 3, one index per live data.
            viewModel.paymentResultLiveData.observe(this, ChatEventObserver(this, 1))
            viewModel.actionEvent.observe(this, ChatEventObserver(this, 2))
            viewModel.surveySubmittedLiveData.observe(this, ChatEventObserver(this, 3))

            val contentUseCase = viewModel.messageRepository
            val chatMessageSource = contentUseCase.repository

            // Each row the DAO emits for the uuid is mapped to content and handed to
            // ChatMessageHandler. The source only runs while selectedChatLiveData has an active
            // observer, which the observe call above supplies.
            viewModel.selectedChatLiveData.addSource(
                chatMessageSource.chatMessageDao.getByUuid(messageUuid).map { contentUseCase.toContent(it) },
                Observer { ChatMessageHandler(viewModel, 2).invoke(it) }
            )
        } ?: run { dismiss() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 11 is handled; results for other codes are ignored.
        if (requestCode == 11) {
            val statusData = viewModel.paymentResultLiveData
            // -1 is Activity.RESULT_OK; a null payment result within it ends as a plain failure
            // with no error.
            if (resultCode == -1) {
                val paymentResult = PaymentMethodHandler.Util.getPaymentResult(data)
                LogTags.logLevel
                paymentResult?.let { result ->
                    when (result.resultCode) {
                        // RECEIVED and AUTHORIZED are the only success cases; PENDING is reported
                        // as a failure carrying PAYMENT_RECEIVED_PENDING.
                        PaymentResultCode.RECEIVED, PaymentResultCode.AUTHORIZED ->
                            statusData.setValue(DetailCallback(ResultStatus.SUCCESS, null))
                        PaymentResultCode.PENDING ->
                            statusData.setValue(DetailCallback(ResultStatus.FAILURE, PaymentFailure(PaymentErrorCode.PAYMENT_RECEIVED_PENDING)))
                        PaymentResultCode.REFUSED ->
                            statusData.setValue(DetailCallback(ResultStatus.FAILURE, PaymentFailure(PaymentErrorCode.PAYMENT_REFUSED)))
                        PaymentResultCode.CANCELLED ->
                            statusData.setValue(DetailCallback(ResultStatus.FAILURE, PaymentFailure(PaymentErrorCode.PAYMENT_CANCELLED)))
                        else -> statusData.setValue(DetailCallback(ResultStatus.FAILURE, null))
                    }
                } ?: run { statusData.setValue(DetailCallback(ResultStatus.FAILURE, null)) }
            } else {
                // The checkout exception only decides what is logged; the state set afterwards is
                // the same either way.
                val checkoutException = PaymentMethodHandler.Util.getCheckoutException(data)
                // 0 is Activity.RESULT_CANCELED, which always ends as PAYMENT_CANCELLED.
                if (resultCode == 0) {
                    if (checkoutException != null) {
                        LogTags.logLevel
                    } else {
                        LogForCrashlyticsException("Payment Adyen failed - handlePaymentCancelled")
                        LogTags.logLevel
                    }
                    statusData.setValue(DetailCallback(ResultStatus.FAILURE, PaymentFailure(PaymentErrorCode.PAYMENT_CANCELLED)))
                } else {
                    if (checkoutException != null) {
                        LogTags.logLevel
                    } else {
                        LogForCrashlyticsException("Payment Adyen failed - handlePaymentException")
                        LogTags.logLevel
                    }
                    // Any result code other than OK or cancelled ends as PAYMENT_ERROR.
                    statusData.setValue(DetailCallback(ResultStatus.FAILURE, PaymentFailure(PaymentErrorCode.PAYMENT_ERROR)))
                }
            }
        }
    }

    init {
        // Runs at construction, before the dialog is built, so the frameless style is in place
        // when it is created.
        setStyle(STYLE_NO_FRAME, 2132082984)
    }
}
