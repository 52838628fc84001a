package app.sheet

import androidx.fragment.app.FragmentActivity
import app.chat.ChatViewModel
import app.lantavia.ChatMessageSheet
import repository.PaymentRepository
import theme.ChatSheetTheme

/**
 * What the message detail [sheet] opens from [activity]: the payment flow of its shop product
 * (through [paymentRepository]), with the sheet's analytics ([theme]) and [viewModel].
 */
class LantaViaNavigator(
    val activity: FragmentActivity,
    val sheet: ChatMessageSheet,
    val paymentRepository: PaymentRepository,
    val theme: ChatSheetTheme,
    val viewModel: ChatViewModel,
)
