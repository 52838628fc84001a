/*
 * Packages many small one-argument functions into one class: invoke switches on caseIndex, casts
 * input to the type that case expects, and returns a value or Unit. The cases fall into groups:
 * reading fields or lists from UI entities with an empty-list default for null, detaching
 * RecyclerView adapters from view bindings, logging SDK results, saving settings through
 * AppPreferences, and registering Koin definitions on a module. The registration cases hand
 * DefinitionDispatcher instances, each built with its own number, to the module as the code that
 * creates each type. Because input is cast without checks, pairing an index with the wrong
 * argument type throws ClassCastException.
 */
package app.callbacks

import android.view.View
import android.widget.Checkable
import app.auth.AuthViewModel
import com.garvizo.close.channel.sdk.Channel
import com.garvizo.close.channel.sdk.CloseChannelError
import countries.CountryCodeParser
import dao.UserDao
import databinding.FollowersBinding
import databinding.FollowingBinding
import databinding.NotificationsBinding
import databinding.ParticipantDetailAfterBinding
import datetime.DateTimeUtils
import app.map.gesture.DefinitionDispatcher
import features.FeatureStore
import app.image.ImageViewModel
import java.time.LocalDate
import java.time.format.FormatStyle
import models.ChatItemHolder
import app.event.ui.DailyForecast
import app.event.ui.EventItemsEntity
import app.event.ui.EventNotificationsEntity
import app.event.ui.EventTimelineEntity
import app.event.ui.ParticipantSplits
import nu.veldezo.event_core.data.model.GpsSessionState
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.data.db.SportIdDatabase
import org.koin.core.definition.Kind
import preferences.AppPreferences
import app.network.sportid.LocationApi
import app.network.sportid.UserApi
import app.media.handlers.DimensionUtils

/**
 * Single-argument callback whose body is chosen by [caseIndex]; each case is an independent lambda.
 */
class DispatchFunction(
    val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * The instance keeps no state besides caseIndex, so one instance can serve any number of
     * calls.
     */
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val it = input as DailyForecast
                return it.id
            }
            1 -> {
                // A null entity yields an empty list rather than null, so callers always get a
                // list.
                val it = input as EventItemsEntity?
                return it?.items ?: emptyList<Any>()
            }
            2 -> {
                val binding = input as FollowersBinding
                // Setting the adapter to null detaches it, so the RecyclerView releases its item
                // views and its reference to the adapter.
                binding.recyclerView.setAdapter(null)
                return Unit
            }
            3 -> {
                input as X2.a_2
                return Unit
            }
            4 -> {
                val binding = input as FollowingBinding
                binding.recyclerView.setAdapter(null)
                return Unit
            }
            5 -> {
                // A null date passes through as null instead of reaching the formatter.
                val date = input as LocalDate?
                return date?.let { DateTimeUtils.format(it, FormatStyle.SHORT) }
            }
            6 -> {
                val currencyCode = input as String
                return CountryCodeParser.parse(currencyCode)
            }
            7 -> {
                val name = input as String
                // valueOf needs the exact constant name and throws IllegalArgumentException for
                // any other string, including one that differs only in letter case.
                return Gender.valueOf(name)
            }
            8 -> {
                val participant = input as Participant
                return Unit
            }
            9 -> {
                val error = input as CloseChannelError
                yi.a_2.a.b("Close Channel SDK Error:" + error)
                return Unit
            }
            10 -> {
                val newChannel = input as Channel
                // Cases 10 and 12 pass a label and a message as two arguments; cases 9 and 13 pass
                // one joined string.
                yi.a_2.a.b("Close Channel SDK", "Added channel:" + newChannel.name)
                return Unit
            }
            11 -> {
                // A null timeline compares as null, so the result is false rather than an error;
                // it is true only for the Started state.
                val it = input as EventTimelineEntity?
                return it?.gpsSessionState == GpsSessionState.Started
            }
            12 -> {
                val error = input as CloseChannelError
                yi.a_2.a.b("Close Channel SDK", "Error:" + error)
                return Unit
            }
            13 -> {
                val isPushEnabled = input as Boolean
                yi.a_2.a.b("register push - isPushEnabled:" + isPushEnabled)
                return Unit
            }
            14 -> {
                val match = input as MatchResult
                // Returns the whole matched text, not any capture group.
                return match.value
            }
            15 -> {
                val binding = input as NotificationsBinding
                binding.recyclerView.setAdapter(null)
                return Unit
            }
            16 -> {
                val it = input as EventNotificationsEntity?
                return it?.items ?: emptyList<Any>()
            }
            17 -> {
                // The cast only checks the type; the result is built from four zeros whatever the
                // input holds.
                input as ca.g_2
                return Y9.c_2(0.0f, 0.0f, 0.0f, 0.0f)
            }
            18 -> {
                val model = input as W9.b_2
                var result: Double? = null
                // Folds the entries left to right: the first value is kept as is and each later
                // one is combined with the running result through accumulate; e.g. values 2.0 then
                // 3.0 give accumulate(2.0, 3.0).
                for (entry in model.a as Iterable<W9.s_2>) {
                    var value = entry.c()
                    if (result != null) {
                        value = DimensionUtils.accumulate(result, value)
                    }
                    result = value
                }
                // An empty list leaves result null, so 1.0 is returned.
                return result ?: 1.0
            }
            19 -> {
                val feature = input as Feature
                // Toggles the feature: persists the new list and updates the in-memory set
                if (feature.isEnabled()) {
                    val enabledFeatures = AppPreferences.enabledFeatures
                    // The stored list is rewritten only when it holds the feature, so disabling a
                    // feature that is absent writes nothing; the in-memory set is updated either
                    // way.
                    if (enabledFeatures.contains(feature)) {
                        val list = AppPreferences.enabledFeatures.toMutableList()
                        list.remove(feature)
                        val editor = AppPreferences.defaultPreferences.edit()
                        // The list is saved as one string under enabled_features, each element's
                        // toString joined with semicolons, e.g. features A and B become "A;B".
                        DimensionUtils.putEntry(editor, Pair("enabled_features", list.joinToString(";")))
                        // apply writes in the background, so the in-memory set below is updated
                        // without waiting for the disk write.
                        editor.apply()
                    }
                    FeatureStore.enabledFeatures.remove(feature)
                } else {
                    val enabledFeatures = AppPreferences.enabledFeatures
                    if (!enabledFeatures.contains(feature)) {
                        val list = AppPreferences.enabledFeatures.toMutableList()
                        list.add(feature)
                        val editor = AppPreferences.defaultPreferences.edit()
                        DimensionUtils.putEntry(editor, Pair("enabled_features", list.joinToString(";")))
                        editor.apply()
                    }
                    FeatureStore.enabledFeatures.add(feature)
                }
                return Unit
            }
            20 -> {
                val module = input as ei.a_2
                val definition = DefinitionDispatcher(8)
                // Factory kind makes the container run the definition on each lookup, so every
                // request gets a new view model.
                val kind = Kind.Factory
                val type = AuthViewModel::class
                val scopeQualifier = hi.a_2.c
                // The same type, qualifier and scope values go into both the bean definition and
                // the key given to module.a, so lookups match what was registered.
                val beanDefinition = bi.b_2(scopeQualifier, type, null, definition, kind)
                module.a(f5.N_2.v(type, null, scopeQualifier), ci.a_2(beanDefinition), false)
                // The number given to each DefinitionDispatcher picks which of its cases builds
                // the instance, here 8 for the first type and 9 for the second.
                val definition2 = DefinitionDispatcher(9)
                val type2 = ImageViewModel::class
                val beanDefinition2 = bi.b_2(scopeQualifier, type2, null, definition2, kind)
                module.a(f5.N_2.v(type2, null, scopeQualifier), ci.a_2(beanDefinition2), false)
                return Unit
            }
            21 -> {
                val module = input as ei.a_2
                val definition = DefinitionDispatcher(6)
                val kind = Kind.Factory
                val type = UserApi::class
                val scopeQualifier = hi.a_2.c
                val beanDefinition = bi.b_2(scopeQualifier, type, null, definition, kind)
                module.a(f5.N_2.v(type, null, scopeQualifier), ci.a_2(beanDefinition), false)
                val definition2 = DefinitionDispatcher(7)
                val type2 = LocationApi::class
                val beanDefinition2 = bi.b_2(scopeQualifier, type2, null, definition2, kind)
                module.a(f5.N_2.v(type2, null, scopeQualifier), ci.a_2(beanDefinition2), false)
                return Unit
            }
            22 -> {
                val module = input as ei.a_2
                // Both definitions in this case carry the "sport_id" name qualifier, so they are
                // resolved apart from any unnamed bindings of the same types.
                val qualifier = gi.a_2("sport_id")
                val definition = DefinitionDispatcher(10)
                val kind = Kind.Factory
                val type = za.F_2::class
                val scopeQualifier = hi.a_2.c
                val beanDefinition = bi.b_2(scopeQualifier, type, qualifier, definition, kind)
                module.a(f5.N_2.v(type, qualifier, scopeQualifier), ci.a_2(beanDefinition), false)
                val qualifier2 = gi.a_2("sport_id")
                val definition2 = DefinitionDispatcher(11)
                // This definition is a singleton, unlike the factory above, and goes through
                // ci.c_2 like the other singleton definitions.
                val kind2 = Kind.Singleton
                val type2 = ti.O_2::class
                val beanDefinition2 = bi.b_2(scopeQualifier, type2, qualifier2, definition2, kind2)
                module.a(f5.N_2.v(type2, qualifier2, scopeQualifier), ci.c_2(beanDefinition2), false)
                return Unit
            }
            23 -> {
                val module = input as ei.a_2
                val definition = DefinitionDispatcher(2)
                // Both the database and the DAO are singletons, so each type is created once per
                // container and then shared.
                val kind = Kind.Singleton
                val type = SportIdDatabase::class
                val scopeQualifier = hi.a_2.c
                val beanDefinition = bi.b_2(scopeQualifier, type, null, definition, kind)
                module.a(f5.N_2.v(type, null, scopeQualifier), ci.c_2(beanDefinition), false)
                val definition2 = DefinitionDispatcher(3)
                val type2 = UserDao::class
                val beanDefinition2 = bi.b_2(scopeQualifier, type2, null, definition2, kind)
                module.a(f5.N_2.v(type2, null, scopeQualifier), ci.c_2(beanDefinition2), false)
                return Unit
            }
            24 -> {
                val profile = input as Profile?
                return if (Feature.TRACX_PLUS.isEnabled()) {
                    val isFollowTracXEvent = false
                    if (profile != null) {
                        val event = profile.participant
                        // This return leaves invoke directly, so the false value below is reached
                        // only for a null profile.
                        return event != null && event.isTracxPlus == true
                    }
                    isFollowTracXEvent
                } else false
            }
            25 -> {
                val it = input as ParticipantSplits?
                return it?.items ?: emptyList<Any>()
            }
            26 -> {
                val it = input as ChatItemHolder
                // Only the three unit types are saved, each under its own key with its name, e.g.
                // a speed unit goes under unit_speed; any other holder is ignored.
                when (it) {
                    is UnitSpeed -> {
                        val editor = AppPreferences.defaultPreferences.edit()
                        DimensionUtils.putEntry(editor, Pair("unit_speed", it.name))
                        editor.apply()
                    }
                    is UnitDistance -> {
                        val editor = AppPreferences.defaultPreferences.edit()
                        DimensionUtils.putEntry(editor, Pair("unit_distance", it.name))
                        editor.apply()
                    }
                    is UnitTemperature -> {
                        val editor = AppPreferences.defaultPreferences.edit()
                        DimensionUtils.putEntry(editor, Pair("unit_temperature", it.name))
                        editor.apply()
                    }
                    else -> {}
                }
                return Unit
            }
            27 -> {
                input as ca.g_2
                return Y9.d_2()
            }
            28 -> {
                val binding = input as ParticipantDetailAfterBinding
                binding.recyclerView.setAdapter(null)
                return Unit
            }
            else -> {
                // Any view implementing Checkable, such as a CheckBox, gives true; every other
                // view gives false.
                val it = input as View
                return it is Checkable
            }
        }
    }
}
