/*
 * Lists the three onboarding tour pages in declaration order, each pairing an image drawable with
 * title and subtitle string resources; FIRST has ordinal 0 and THIRD has ordinal 2.
 */
package nu.veldezo.event_core.feature.profile.tour

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nu.veldezo.event_core.R

enum class TourItem(@DrawableRes val imageRes: Int, @StringRes val titleRes: Int, @StringRes val subtitleRes: Int) {
    FIRST(R.drawable.img_onboarding_0, R.string.profile_auth_tour_page_1_title, R.string.profile_auth_tour_page_1_subtitle),
    SECOND(R.drawable.img_onboarding_2, R.string.profile_auth_tour_page_2_title, R.string.profile_auth_tour_page_2_subtitle),
    THIRD(R.drawable.img_onboarding_3, R.string.profile_auth_tour_page_3_title, R.string.profile_auth_tour_page_3_subtitle);
}
