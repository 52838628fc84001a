/*
 * One Observer class handles four kinds of chat sheet events, chosen by the id it is built with.
 * Id 0 binds message content, 1 closes the sheet on success, 2 applies a picked survey option, and
 * any other id handles the survey-sent flag. Content binding picks a binder by message type and
 * fills the sheet's view. It then turns a payment result passed in the fragment arguments into a
 * ViewState on the view model. The survey paths read targets held by the fragment and forward them
 * to the holder's chat host.
 */
package app.chat

import android.view.View
import androidx.lifecycle.Observer
import app.chat.shop.ChatMessageBinder
import app.chat.shop.MessageBinder
import app.chat.shop.ShopProductMessageHolder
import app.lantavia.ChatMessageSheet
import app.lantavia.closeSheet
import app.lantavia.detailViewBinderFactory
import app.lantavia.surveyOptionTarget
import app.lantavia.surveySubmitTarget
import app.util3.AppUtils
import chaterror.PaymentFailure
import entity.SurveyOption
import content.ChatMessageContent
import chatstate.ViewState
import com.garnoro.close.utils.LogForCrashlyticsException
import payment.PaymentErrorCode
import result.ResultStatus

/**
 * Each instance serves one stream, and its id must match the type that stream emits, because every
 * branch casts param without a type check.
 */
class ChatEventObserver(
    val fragment: ChatMessageSheet,
    val id: Int
) : Observer<Any?> {

    override fun onChanged(param: Any?) {
        when (id) {
            0 -> {
                if (param != null) {
                    onBind(param as ChatMessageContent)
                }
            }
            1 -> {
                val state = param as ViewState
                // Only a SUCCESS status closes the sheet, and only while the fragment has not yet
                // saved its state, after which fragment transactions are not allowed.
                if (state.status == ResultStatus.SUCCESS && !fragment.isStateSaved()) {
                    fragment.closeSheet()
                }
            }
            2 -> {
                // A null option returns early and leaves the sheet untouched.
                onBind(param as SurveyOption? ?: return)
            }
            else -> {
                saveAndSendSurveyIfNeeded(param as Boolean)
            }
        }
    }

    /**
     * Looks up the question in the target survey whose id equals option.questionId; with no target
     * or no match, nothing is forwarded.
     */
    private fun onBind(option: SurveyOption) {
        val target = fragment.surveyOptionTarget ?: return
        val question = target.survey.items
            .firstOrNull { it.question.id == option.questionId }
            ?.question
        if (question != null) {
            target.holder.chatHost.surveyButtonOptionChanged(
                target.chatMessage,
                target.survey,
                question,
                option.option,
                target.position
            )
        }
    }

    /**
     * Acts only on true: it sends the answers if a submit target exists, and it closes the sheet
     * either way.
     */
    private fun saveAndSendSurveyIfNeeded(isSent: Boolean) {
        if (isSent) {
            val target = fragment.surveySubmitTarget
            if (target != null) {
                target.holder.chatHost.saveAndSendSurveyAnswers(
                    target.chatMessage,
                    target.survey
                )
            }
            fragment.closeSheet()
        }
    }

    private fun onBind(param: ChatMessageContent) {
        val res = param
        fragment.view?.visibility = View.VISIBLE
        val factory = fragment.detailViewBinderFactory
        val chatMessage = res.chatMessage
        // The binder is picked by the ordinal of the message type
        val messageBinder: MessageBinder = when (chatMessage.type.ordinal) {
            // Ordinals 3 and 7 both use ChatMessageBinder through different constructors, 5 uses
            // the shop product holder, and any other ordinal falls to AppUtils.
            3 -> ChatMessageBinder(factory.sheet, factory.viewModel)
            5 -> ShopProductMessageHolder(
                factory.activity,
                factory.sheet,
                factory.config,
                factory.theme,
                factory.viewModel
            )
            7 -> ChatMessageBinder(
                factory.activity,
                factory.theme,
                factory.sheet,
                factory.viewModel
            )
            else -> AppUtils
        }
        messageBinder.bind(fragment.requireView(), res)
        val paymentResult = fragment.arguments?.getString("ARGS_PAYMENT_RESULT")
        if (paymentResult != null) {
            val viewModel = fragment.viewModel
            val paymentResultLiveData = viewModel.paymentResultLiveData
            // Only "authorised" counts as success; every other code, unknown ones included, posts
            // a FAILURE naming the case, e.g. "received" gives PAYMENT_RECEIVED_PENDING.
            when (paymentResult) {
                "authorised" -> {
                    paymentResultLiveData.value = ViewState(ResultStatus.SUCCESS, null)
                }
                "refused" -> {
                    // Built for crash logging only, not thrown
                    LogForCrashlyticsException("Payment Adyen failed - handlePaymentResultCode paymentResultCode:$paymentResult")
                    paymentResultLiveData.value =
                        ViewState(ResultStatus.FAILURE, PaymentFailure(PaymentErrorCode.PAYMENT_REFUSED))
                }
                "cancelled" -> {
                    LogForCrashlyticsException("Payment Adyen failed - handlePaymentResultCode paymentResultCode:$paymentResult")
                    paymentResultLiveData.value =
                        ViewState(ResultStatus.FAILURE, PaymentFailure(PaymentErrorCode.PAYMENT_CANCELLED))
                }
                "received" -> {
                    LogForCrashlyticsException("Payment Adyen failed - handlePaymentResultCode paymentResultCode:$paymentResult")
                    paymentResultLiveData.value =
                        ViewState(ResultStatus.FAILURE, PaymentFailure(PaymentErrorCode.PAYMENT_RECEIVED_PENDING))
                }
                else -> {
                    LogForCrashlyticsException("Payment Adyen failed - handlePaymentResultCode paymentResultCode:$paymentResult")
                    paymentResultLiveData.value =
                        ViewState(ResultStatus.FAILURE, PaymentFailure(PaymentErrorCode.PAYMENT_ERROR))
                }
            }
            // Removing the key makes this mapping one-shot, so the next content emission finds no
            // result and skips the block.
            fragment.arguments?.remove("ARGS_PAYMENT_RESULT")
        }
    }
}
