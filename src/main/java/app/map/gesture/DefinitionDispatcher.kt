/*
 * Holds many two-argument functions selected by variant. They include savers that turn scroll and
 * zoom states into pairs, Koin definitions that build the sport ID database, DAO, analytics,
 * repository, Retrofit services, view models, Moshi and HTTP client, and folds over coroutine
 * context elements. Definitions take their dependencies from the Koin scope in p1, so each
 * requested type must be registered there, with Moshi and Retrofit under the "sport_id" qualifier.
 * Fold variants take the running accumulator in p1 and the next element in p2.
 */
package app.map.gesture

import analytics.SportIdAnalytics
import api.SportIdAccountApi
import api.SportIdApi
import app.network.sportid.SportIdAuthenticator
import api.SportIdInterceptor
import android.content.Context
import androidx.compose.runtime.saveable.SaverScope
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import dao.SportIdDao
import database.SportIdDatabaseCallback
import java.util.ArrayList
import java.util.Date
import json.SportIdAdapterFactory
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import nl.darkbyte.country_data.moshi.CountryAdapter
import nu.veldezo.sportid.data.db.SportIdDatabase
import app.sync.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import overview.SportIdOverviewViewModel
import repository.SportIdRepository
import retrofit2.Retrofit
import storage.SportIdStorage
import ui.SportIdViewModel

/**
 * Two-argument lambdas grouped in one class; [variant] selects which one runs.
 */
class DefinitionDispatcher(val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as SaverScope
                val state = p2 as ScrollState
                // The pair holds the value first and the overridden flag second.
                // ScrollStateFactory variant 0 reads it back in that order.
                return Pair(state.value.floatValue, state.overridden)
            }

            1 -> {
                p1 as SaverScope
                val state = p2 as ZoomState
                // ZoomStateFactory restores a ZoomState from this same value-then-flag pair.
                return Pair(state.value.floatValue, state.overridden)
            }

            2 -> {
                val scope = p1 as Scope
                val context: Context = scope.androidContext()
                // The database callback receives the same qualified Moshi instance that variant 11
                // uses for its converters.
                val moshi = scope.get<Moshi>(StringQualifier("sport_id"))
                val builder = Room.databaseBuilder(context, SportIdDatabase::class.java, "database_sport_id.db")
                builder.addCallback(SportIdDatabaseCallback(moshi))
                // With destructive fallback, Room drops and recreates the database when no
                // migration covers a version change, so stored data is lost in that case.
                builder.fallbackToDestructiveMigration()
                return builder.build()
            }

            3 -> return (p1 as Scope).get<SportIdDatabase>().sportIdDao()

            4 -> {
                val scope = p1 as Scope
                val instance = FirebaseAnalytics.getInstance(scope.androidContext())
                return SportIdAnalytics(instance)
            }

            5 -> {
                val scope = p1 as Scope
                val dao = scope.get<SportIdDao>()
                val api = scope.get<SportIdApi>()
                val accountApi = scope.get<SportIdAccountApi>()
                val storage = scope.get<SportIdStorage>()
                val analytics = scope.get<SportIdAnalytics>()
                return SportIdRepository(dao, api, accountApi, storage, analytics)
            }

            6 -> {
                val scope = p1 as Scope
                return scope.get<Retrofit>(StringQualifier("sport_id")).create(SportIdApi::class.java)
            }

            7 -> {
                val scope = p1 as Scope
                return scope.get<Retrofit>(StringQualifier("sport_id")).create(SportIdAccountApi::class.java)
            }

            8 -> {
                val scope = p1 as Scope
                val savedStateHandle = scope.get<SavedStateHandle>()
                val repository = scope.get<SportIdRepository>()
                val analytics = scope.get<SportIdAnalytics>()
                return SportIdViewModel(savedStateHandle, repository, analytics)
            }

            9 -> {
                val scope = p1 as Scope
                val repository = scope.get<SportIdRepository>()
                return SportIdOverviewViewModel(repository)
            }

            10 -> {
                val builder = Moshi.Builder()
                builder.add(SportIdAdapterFactory)
                builder.add(Date::class.java, Aa.f_2(0).e())
                builder.add(CountryAdapter())
                return builder.build()
            }

            11 -> {
                val scope = p1 as Scope
                val moshi = scope.get<Moshi>(StringQualifier("sport_id"))
                val clientBuilder = OkHttpClient().newBuilder()
                clientBuilder.addInterceptor(SportIdInterceptor())
                clientBuilder.authenticator(SportIdAuthenticator())
                // The built client is set on the builder before the two Moshi-based converter
                // factories are appended and the base URL is set. f() then produces the returned
                // value.
                val retrofitBuilder = kotlin.reflect.jvm.internal.impl.load.kotlin.d_2()
                retrofitBuilder.b = clientBuilder.build()
                @Suppress("UNCHECKED_CAST")
                val converterFactories = retrofitBuilder.a as ArrayList<Any?>
                converterFactories.add(be.a_2(moshi))
                converterFactories.add(be.a_2.c(moshi))
                retrofitBuilder.e("https://api.identity.example/")
                return retrofitBuilder.f()
            }

            12 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Joins elements into a list. For example, acc "A" and element B give "A, B",
                // while an empty acc yields just B's text.
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }

            13 -> {
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing the element's key first means a later element replaces an earlier one
                // that has the same key.
                val removed = acc.minusKey(element.key)
                if (removed !== EmptyCoroutineContext) {
                    // Keep the continuation interceptor as the outermost element.
                    val interceptor = removed[ContinuationInterceptor]
                    // There are three cases. With no interceptor, the element is combined with the
                    // rest. If the interceptor is the only remaining element, it is combined with
                    // the element. Otherwise the element and the remaining elements are combined
                    // first, and the interceptor is combined over them.
                    if (interceptor == null) {
                        result = cc.c_2(element, removed)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            result = cc.c_2(interceptor, result)
                        } else {
                            val combined = cc.c_2(element, left)
                            result = cc.c_2(interceptor, combined)
                        }
                    }
                }
                return result
            }

            14 -> return Unit
            15 -> return p1 as Boolean
            16 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            17 -> return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            // Counts elements: each call adds one to the running total.
            18 -> return (p1 as Int) + 1
            19 -> {
                var result = p1
                val element = p2 as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1, so it becomes 2. With Int 0 the element
                    // itself is returned, and with 2 the result is 3. Elements that are not
                    // ThreadContextElement leave the accumulator unchanged.
                    val count = (p1 as? Int) ?: 1
                    result = if (count == 0) element else count + 1
                }
                return result
            }

            20 -> {
                var found = p1 as ThreadContextElement<*>?
                val element = p2 as CoroutineContext.Element
                if (found == null) {
                    // Only the first ThreadContextElement found is kept. Later ones are ignored
                    // once found is set.
                    found = element as? ThreadContextElement<*>
                }
                return found
            }

            else -> return p1 as zd.t_2
        }
    }
}
