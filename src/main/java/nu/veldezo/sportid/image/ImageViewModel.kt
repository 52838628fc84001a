/*
 * Lists the two picture targets. Each one carries string resource ids for its title, its
 * description, their selected variants and the submit label. As an enum it is Serializable, so it
 * can travel in the type extra, and the fragments use submit as their button text.
 */
package nu.veldezo.sportid.image

import nu.veldezo.sportid.R

enum class `ImageViewModel$Type`(
    val title: Int,
    val selectedTitle: Int,
    val description: Int,
    val selectedDescription: Int,
    val submit: Int
) {
    ACCOUNT(
        R.string.veldezo_picture_setting_account_title,
        R.string.veldezo_picture_setting_account_selected_title,
        R.string.veldezo_picture_setting_account_description,
        R.string.veldezo_picture_setting_account_selected_description,
        R.string.veldezo_picture_setting_account_desc
    ),
    LOCATION(
        R.string.veldezo_picture_setting_location_title,
        R.string.veldezo_picture_setting_location_selected_title,
        R.string.veldezo_picture_setting_location_description,
        R.string.veldezo_picture_setting_location_selected_description,
        R.string.veldezo_picture_setting_location_desc
    )
}
