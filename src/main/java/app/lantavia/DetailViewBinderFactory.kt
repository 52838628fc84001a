package app.lantavia

import androidx.fragment.app.FragmentActivity
import app.chat.ChatViewModel
import config.ChatSheetConfig
import theme.ChatSheetTheme

/**
 * What the detail binders of [sheet] are built from: the sheet, its view model, its activity, the
 * view model's product quantities ([config]) and analytics ([theme]).
 */
class DetailViewBinderFactory(val sheet: ChatMessageSheet) {
    val viewModel: ChatViewModel get() = sheet.viewModel
    val activity: FragmentActivity get() = sheet.requireActivity()
    val config: ChatSheetConfig get() = viewModel.refreshTimer
    val theme: ChatSheetTheme get() = viewModel.surveyHandler
}

/** The factory of this sheet's detail binders. */
val ChatMessageSheet.detailViewBinderFactory: DetailViewBinderFactory
    get() = DetailViewBinderFactory(this)
