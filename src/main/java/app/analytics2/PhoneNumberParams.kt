/*
 * Collects a phone-number value into its own AnalyticsParams. It also holds the US-locale
 * yyyy-MM-dd and HH:mm formatters that EventParams clones for date and time fields.
 */
package app.analytics2

import app.tagged.AnalyticsParams
import entity.AccountEntity
import java.text.SimpleDateFormat
import java.util.Locale

class PhoneNumberParams {
    val params: AnalyticsParams

    init {
        this.params = AnalyticsParams(18)
    }

    fun setPhoneNumber(account: AccountEntity?) {
        if (account != null) {
            val params = this.params
            val phoneNumber = account.phoneNumber
            if (phoneNumber != null) {
                // The whole phoneNumber string must parse as an Int. A null account, a null
                // number, or text that is non-numeric or beyond Int range adds nothing.
                val code = phoneNumber.toIntOrNull()
                if (code != null) {
                    params.putIntExtra(
                        code,
                        "phoneNumberCountryCode",
                        "phone_number_country_code"
                    )
                }
            }
        }
    }

    companion object {
        @JvmField
        val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        @JvmField
        val timeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.US)
    }
}
