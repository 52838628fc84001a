// Stand-in for the Facebook SDK's Conversions API sections and user and app data fields, which are
// not served here; the code names the types only.
package com.facebook.appevents.cloudbridge

/** A section of a Conversions API event. */
enum class ConversionsAPISection

/** A user or app data field of a Conversions API event. */
enum class ConversionsAPIUserAndAppDataField
