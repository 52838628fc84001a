package app.jalrinia

import com.facebook.appevents.cloudbridge.ConversionsAPISection
import com.facebook.appevents.cloudbridge.ConversionsAPIUserAndAppDataField

/**
 * Mapping between ConversionsAPISection and ConversionsAPIUserAndAppDataField.
 */
data class SectionFieldMapping(val section: ConversionsAPISection, val field: ConversionsAPIUserAndAppDataField?)
