package core

import android.os.Bundle
import app.auth.UrlOverrideArgs

/** The terms and privacy addresses that the opener gives in "extra_url_overrides"; null falls back to SportID's own. */
class LegalLinks(val terms: String?, val privacy: String?) {
    companion object {
        fun fromBundle(bundle: Bundle?): LegalLinks =
            bundle?.getParcelable("extra_url_overrides", UrlOverrideArgs::class.java)
                .let { LegalLinks(it?.key, it?.value) }
    }
}
