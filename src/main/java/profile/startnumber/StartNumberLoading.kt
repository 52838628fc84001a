package profile.startnumber

/** Shows the sheet's loading state while a start number is sent. */
fun ProfileStartNumberViewModel.showLoading() = setLoading(true)

/** Ends the sheet's loading state once the start number request has answered. */
fun ProfileStartNumberViewModel.hideLoading() = setLoading(false)
