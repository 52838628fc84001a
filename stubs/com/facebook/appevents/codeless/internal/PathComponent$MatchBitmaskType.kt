// Stand-in for the Facebook SDK's codeless PathComponent.MatchBitmaskType under the top-level name
// the code imports: the bit of a path component's match mask for each view property.
package com.facebook.appevents.codeless.internal

enum class `PathComponent$MatchBitmaskType`(val value: Int) {
    ID(1),
    TEXT(2),
    TAG(4),
    DESCRIPTION(8),
    HINT(16),
}
