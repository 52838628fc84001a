package app.auth

import android.os.Bundle
import android.os.Parcelable
import auth.LegalUrls
import core.Customization
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
internal class CustomizationArgs (
    val primaryColor: Int?,
    val transitionAnimation: IntArray?
) : Parcelable {
    // Auto-implemented by @Parcelize

    val themeColor: Int? get() = primaryColor

    /** The registration's other launch extras, read from the same bundle by [fromBundle]. */
    @IgnoredOnParcel var showLegalLinks = false
    @IgnoredOnParcel var hideCountrySelection = false
    @IgnoredOnParcel var legalUrls = LegalUrls(null, null)

    companion object {
        /** The customization that a screen was launched with (its "extra_customization"); none gives no colour and no animations. */
        fun from(extras: Bundle?): CustomizationArgs =
            extras?.getParcelable("extra_customization", CustomizationArgs::class.java) ?: CustomizationArgs(null, IntArray(0))

        /** The customization with the registration's legal links, country and links flags from [bundle]. */
        fun fromBundle(bundle: Bundle?): CustomizationArgs = from(bundle).apply {
            showLegalLinks = bundle?.getBoolean(Customization.EXTRA_SHOW_LEGAL_LINKS) ?: false
            hideCountrySelection = bundle?.getBoolean(Customization.EXTRA_HIDE_COUNTRY) ?: false
            bundle?.getParcelable("extra_url_overrides", UrlOverrideArgs::class.java)?.let { legalUrls = LegalUrls(it.key, it.value) }
        }
    }
}
