package core

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import nu.veldezo.event_core.data.moshi.DurationAdapter
import nu.veldezo.event_core.data.moshi.OnboardingPartAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter

/** The shared code's own JSON mapper, used where no injected one is at hand. */
object CoreModule {
    val moshi: Moshi by lazy { Moshi.Builder().add(ZonedDateTimeAdapter()).add(DurationAdapter()).add(OnboardingPartAdapter()).add(KotlinJsonAdapterFactory()).build() }
}
