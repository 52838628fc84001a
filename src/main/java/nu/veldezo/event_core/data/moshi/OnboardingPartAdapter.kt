/*
 * Maps OnboardingPart to and from its integer value: null stays null, and an integer matching no
 * entry reads as None.
 */
package nu.veldezo.event_core.data.moshi

import moshi.FromJson
import moshi.ToJson
import nu.veldezo.event_core.data.model.OnboardingPart

class OnboardingPartAdapter {
    @FromJson
    fun fromJson(value: Int?): OnboardingPart? {
        return value?.let {
            OnboardingPart.entries.find { it.value == value } ?: OnboardingPart.None
        }
    }

    @ToJson
    fun toJson(value: OnboardingPart?) = value?.value
}
