/*
 * Packs many small zero-argument callbacks into one class: each instance stores a receiver, a
 * captured value and a classId, and invoke() switches on classId to run the matching body, casting
 * receiver and captured to the types that branch expects. Most branches produce a ViewModel
 * factory for a fragment: they read a Lazy view-model-store owner and use its default factory when
 * it has one, else the fragment's own. Other branches push a disabled app user, report contact
 * validity to a handler, build annotated text, resolve a reflected function by JVM signature, list
 * type-argument projections, format an annotation string, map an inject pair and advance a step
 * tracker. Branches that produce no value fall through to return Unit.
 */
package app.dispatch2

import account.AccountEntity
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import annotations.EntryFormatter
import app.crop.ArgumentProjection
import app.crop.InjectTarget
import app.sync2.AppUserService
import binding.ViewBindings
import collections.ArrayUtils
import collections.CollectionUtils
import collections.EmptyItems
import collections.ListUtils
import common.ParticipantMapper
import common.Validators
import descriptors.FunctionMember
import functions.DrawBlock
import functions.ValueHandler
import inject.InjectScope
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.events_list.EventsListFragment
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment
import nu.veldezo.event_core.feature.events_search.SearchEventsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.race_finish.IxlaViaDialogFragment
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment
import nu.veldezo.event_core.feature.ranking.RankingListFragment
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import reflect.ReflectionError
import reflection.ArgumentTypeProvider
import reflection.ArgumentsLambda
import reflection.DescriptorFormatter
import reflection.InAppProductsRepository
import reflection.LiveViewModel
import reflection.ReflectedType
import setup.ProfileSetupStepStyleBase
import setup.StepEntry
import steps.StepTracker
import util.DateTimeUtils

/** Shared function object whose behaviour is picked by [classId]. */
class SwitchLambda(
    val receiver: Any?,
    val classId: Int, val captured: Any?
) :
    Lambda<Any?>(0),
    DrawBlock {
    /**
     * Builds the classId 17 callback, whose receiver is the type whose arguments are listed; a
     * non-null provider makes each non-star argument get its own ArgumentTypeProvider, and the
     * provider must be a Lambda or the cast fails.
     */
    constructor(type: ReflectedType, provider: DrawBlock?) :
            this(
                type,
                17,
                provider as Lambda<*>?
            )

    /**
     * Builds the classId 26 callback that selects entry on step when invoked; flag is not stored
     * anywhere.
     */
    constructor(step: ProfileSetupStepStyleBase, entry: StepEntry, flag: Boolean) :
            this(
                step,
                26,
                entry
            )

    /**
     * Callers must pair classId with a receiver and captured value of the types its branch casts
     * to; a mismatch throws ClassCastException only when invoked, not at construction.
     */
    override fun invoke(): Any? {
        when (this.classId) {
            0 -> {
                // Reading the Lazy value resolves the owner on first invoke; a null owner, or one
                // without a default factory, falls back to the fragment's own factory. The same
                // pattern repeats in every factory branch, differing only in the fragment type.
                val mk = this.captured as Lazy<*>
                val mk2 = mk.value as ViewModelStoreOwner?
                return (if (mk2 is HasDefaultViewModelProviderFactory) mk2.defaultViewModelProviderFactory else null) ?: (this.receiver as ProfileSetupShareProfileFragment).defaultViewModelProviderFactory
            }

            1 -> {
                // Unlike the other fragment branches, this one builds the factory from the hosting
                // activity and the args of the lazily resolved StepEntry, so the fragment must be
                // attached for requireActivity to succeed.
                return ViewBindings.createFactory(
                    (this.receiver as ProfileSetupStartNumberFragment).requireActivity(),
                    ((this.captured as Lazy<*>).value as StepEntry).args
                )
            }

            2 -> {
                val mk = this.captured as Lazy<*>
                val mk2 = mk.value as ViewModelStoreOwner?
                return (if (mk2 is HasDefaultViewModelProviderFactory) mk2.defaultViewModelProviderFactory else null) ?: (this.receiver as ProfileSetupStartNumberFragment).defaultViewModelProviderFactory
            }

            3 -> {
                val mk = this.captured as Lazy<*>
                val mk2 = mk.value as ViewModelStoreOwner?
                return (if (mk2 is HasDefaultViewModelProviderFactory) mk2.defaultViewModelProviderFactory else null) ?: (this.receiver as CountryListFragment).defaultViewModelProviderFactory
            }

            4 -> {
                val mk = this.captured as Lazy<*>
                val mk2 = mk.value as ViewModelStoreOwner?
                return (if (mk2 is HasDefaultViewModelProviderFactory) mk2.defaultViewModelProviderFactory else null) ?: (this.receiver as ProfileStartNumberBottomSheetFragment).defaultViewModelProviderFactory
            }

            5 -> {
                // Disables the cached app user and pushes it; when nothing is cached, no push is
                // made but the chained callback below still runs.
                val AppUserService = this.receiver as AppUserService
                val appUser = AppUserService.cachedAppUser
                if (appUser != null) {
                    appUser.enabled = false
                    AppUserService.pushAppUser(appUser, null)
                }
                // captured is an optional follow-up SwitchLambda, run after the push call returns;
                // its result is dropped and this branch returns Unit.
                val n = this.captured as SwitchLambda?
                if (n != null) {
                    n.invoke()
                }
            }

            6 -> {
                val mk = this.captured as Lazy<*>
                val mk2 = mk.value as ViewModelStoreOwner?
                return (if (mk2 is HasDefaultViewModelProviderFactory) mk2.defaultViewModelProviderFactory else null) ?: (this.receiver as EmailValidationFragment).defaultViewModelProviderFactory
            }

            7 -> {
                val mk = this.captured as Lazy<*>
                val mk2 = mk.value as ViewModelStoreOwner?
                return (if (mk2 is HasDefaultViewModelProviderFactory) mk2.defaultViewModelProviderFactory else null) ?: (this.receiver as ProgramBottomSheetFragment).defaultViewModelProviderFactory
            }

            8 -> {
                val mk = this.captured as Lazy<*>
                val mk2 = mk.value as ViewModelStoreOwner?
                return (if (mk2 is HasDefaultViewModelProviderFactory) mk2.defaultViewModelProviderFactory else null) ?: (this.receiver as EventDetailBottomSheetFragment).defaultViewModelProviderFactory
            }

            9 -> {
                val mk = this.captured as Lazy<*>
                val mk2 = mk.value as ViewModelStoreOwner?
                return (if (mk2 is HasDefaultViewModelProviderFactory) mk2.defaultViewModelProviderFactory else null) ?: (this.receiver as EventsFilterMapFragment).defaultViewModelProviderFactory
            }

            10 -> {
                val mk = this.captured as Lazy<*>
                val mk2 = mk.value as ViewModelStoreOwner?
                return (if (mk2 is HasDefaultViewModelProviderFactory) mk2.defaultViewModelProviderFactory else null) ?: (this.receiver as ScanQrFragment).defaultViewModelProviderFactory
            }

            11 -> {
                val mk = this.captured as Lazy<*>
                val mk2 = mk.value as ViewModelStoreOwner?
                return (if (mk2 is HasDefaultViewModelProviderFactory) mk2.defaultViewModelProviderFactory else null) ?: (this.receiver as EventFilterBottomSheetFragment).defaultViewModelProviderFactory
            }

            12 -> {
                val mk = this.captured as Lazy<*>
                val mk2 = mk.value as ViewModelStoreOwner?
                return (if (mk2 is HasDefaultViewModelProviderFactory) mk2.defaultViewModelProviderFactory else null) ?: (this.receiver as IxlaViaDialogFragment).defaultViewModelProviderFactory
            }

            13 -> {
                // Reports true only when the contact passes Validators.isValid and notifyState is
                // the YES constant, compared by identity; for example, a valid contact with any
                // other state reports false.
                val accountEntity = this.receiver as AccountEntity
                (this.captured as ValueHandler).invoke(
                    java.lang.Boolean.valueOf(
                        Validators.isValid(accountEntity.contact) && accountEntity.notifyState === NotifyState.YES
                    )
                )
            }

            14 -> {
                // With no builders, the previously cached text is reused; otherwise the base text
                // is copied into a new builder and each builder callback, in list order, appends
                // through a BuilderScope. The result is stored back on the state so the next call
                // with no builders can reuse it.
                val to = this.receiver as TextBuilderState?
                if (to != null) {
                    val builders = to.builders
                    val text: AnnotatedString?
                    if (builders.isEmpty()) {
                        text = to.cached
                    } else {
                        val builder = AnnotatedString.Builder()
                        builder.append(to.text)
                        val innerTextField = BuilderScope(builder)
                        for (i in 0 until builders.size) {
                            (builders[i] as ValueHandler).invoke(innerTextField)
                        }
                        text = builder.toAnnotatedString()
                    }
                    to.cached = text
                    if (text != null) {
                        return text
                    }
                }
                // Reached when the state is null or produced no text; captured is then the
                // fallback text and may itself be null.
                return this.captured as AnnotatedString?
            }

            15 -> {
                val mk = this.captured as Lazy<*>
                val mk2 = mk.value as ViewModelStoreOwner?
                return (if (mk2 is HasDefaultViewModelProviderFactory) mk2.defaultViewModelProviderFactory else null) ?: (this.receiver as RaceListBottomSheetFragment).defaultViewModelProviderFactory
            }

            16 -> {
                // Resolves exactly one member of the container whose JVM signature string equals
                // the repository's signature; the name "<init>" selects constructors instead of
                // members with that name.
                val typeRef = this.receiver as InAppProductsRepository
                val container = typeRef.container
                val resolvedCalls = (this.captured as String)
                val signature = typeRef.signature
                val iterable: Iterable<*> = if (resolvedCalls == "<init>") {
                    ListUtils.toList(container.constructorMembers()) as Collection<*>
                } else {
                    container.membersNamed(Name.identifier(resolvedCalls))
                }
                val activities = ArrayList<Any?>()
                for (obj in iterable) {
                    if (LiveViewModel.signatureOf(obj as FunctionMember).asString() == signature) {
                        activities.add(obj)
                    }
                }
                // Zero or several matches both fail: for example, two candidates sharing the
                // signature give size 2. The message lists every candidate, one per line, or says
                // no members found when the candidate list is empty.
                if (activities.size != 1) {
                    val str = ListUtils.joinToString(
                        iterable,
                        "\n",
                        null as CharSequence?,
                        null as CharSequence?,
                        DescriptorFormatter.DEFAULT,
                        30
                    )
                    val concat = if (str.length == 0) " no members found" else "\n" + str
                    throw ReflectionError("Function '" + resolvedCalls + "' (JVM signature: " + signature + ") not resolved in " + container + ':' + concat)
                }
                return ListUtils.single(activities) as FunctionMember
            }

            17 -> {
                // Returns EmptyItems when the type has no arguments, otherwise one
                // ArgumentProjection per argument in declaration order.
                val reflectedType = this.receiver as ReflectedType
                val arguments = reflectedType.kotlinType.arguments
                return if (arguments.isEmpty()) {
                    EmptyItems
                } else {
                    // Created once per call and handed to every argument provider built below, so
                    // they all share the same lazily computed value.
                    val lazy = DateTimeUtils.createLazy(LazyThreadSafetyMode.PUBLICATION, ArgumentsLambda(reflectedType, 0))
                    val iterable: Iterable<*> = arguments
                    val collection = ArrayList<Any?>(CollectionUtils.sizeOrDefault(iterable))
                    var position = 0
                    for (item in iterable) {
                        // index is the next position, computed up front so position stays the
                        // zero-based index of the current item while it is processed.
                        val index = position + 1
                        var provider: ArgumentTypeProvider? = null
                        // Guards against Int overflow of the position counter; a negative position
                        // means more items were counted than an Int can hold.
                        if (position < 0) {
                            ArrayUtils.throwIndexOverflow()
                            throw NullPointerException()
                        }
                        val type = item as TypeProjection
                        val projection: ArgumentProjection
                        // Star projections carry no type, so they map to STAR and never get a
                        // provider.
                        if (type.isStarProjection) {
                            projection = ArgumentProjection.STAR
                        } else {
                            val argumentType = type.type
                            // A provider is created only when a provider lambda was captured;
                            // otherwise the nested ReflectedType gets null. For example, for
                            // Map<String, *> with a provider, position 0 gets a provider and
                            // position 1 becomes STAR.
                            if ((this.captured as Lambda<*>?) != null) {
                                provider = ArgumentTypeProvider(reflectedType, position, lazy)
                            }
                            val projected = ReflectedType(argumentType, provider)
                            // Maps each internal variance onto the matching public KVariance; any
                            // other value throws.
                            projection = when (type.projectionKind) {
                                Variance.INVARIANT -> ArgumentProjection(KVariance.INVARIANT, projected)
                                Variance.IN_VARIANCE -> ArgumentProjection(KVariance.IN, projected)
                                Variance.OUT_VARIANCE -> ArgumentProjection(KVariance.OUT, projected)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        collection.add(projection)
                        position = index
                    }
                    collection
                }
            }

            18 -> {
                val findViewTreeViewModelStoreOwner =
                    this.captured as Lazy<*>
                val owner = findViewTreeViewModelStoreOwner.value as ViewModelStoreOwner?
                return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null) ?: (this.receiver as EventsListFragment).defaultViewModelProviderFactory
            }

            19 -> {
                val findViewTreeViewModelStoreOwner =
                    this.captured as Lazy<*>
                val owner = findViewTreeViewModelStoreOwner.value as ViewModelStoreOwner?
                return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null) ?: (this.receiver as RankingListFragment).defaultViewModelProviderFactory
            }

            20 -> {
                val findViewTreeViewModelStoreOwner =
                    this.captured as Lazy<*>
                val owner = findViewTreeViewModelStoreOwner.value as ViewModelStoreOwner?
                return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null) ?: (this.receiver as SearchRankingFragment).defaultViewModelProviderFactory
            }

            21 -> {
                // Builds '@' followed by the class's canonical name, then the captured map's
                // entries rendered by EntryFormatter.DEFAULT, separated by ", " and wrapped in
                // parentheses.
                val sb = StringBuilder()
                sb.append('@')
                sb.append((this.receiver as Class<*>).canonicalName)
                ListUtils.joinTo(
                    (this.captured as Map<*, *>).entries,
                    sb,
                    ", ",
                    "(",
                    ")",
                    EntryFormatter.DEFAULT,
                    48
                )
                return sb.toString()
            }

            22 -> {
                val findViewTreeViewModelStoreOwner =
                    this.captured as Lazy<*>
                val owner = findViewTreeViewModelStoreOwner.value as ViewModelStoreOwner?
                return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null) ?: (this.receiver as EventsOverviewFragment).defaultViewModelProviderFactory
            }

            23 -> {
                val findViewTreeViewModelStoreOwner =
                    this.captured as Lazy<*>
                val owner = findViewTreeViewModelStoreOwner.value as ViewModelStoreOwner?
                return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null) ?: (this.receiver as RankingFilterFragment).defaultViewModelProviderFactory
            }

            24 -> {
                // Wraps scope and target in a Pair and returns whatever ParticipantMapper.map
                // yields for it.
                return ParticipantMapper.map(
                    Pair(this.receiver as InjectScope, this.captured as InjectTarget)
                )
            }

            25 -> {
                // Advances the tracker index by one, then reads it back and runs the captured
                // block when the step at the new index is null; for example, index 2 becomes 3 and
                // steps[3] is checked.
                val tracker = this.receiver as StepTracker
                val next = tracker.index.intValue + 1
                val counter = tracker.index
                counter.intValue = next
                val current = counter.intValue
                if (tracker.steps[current] == null) {
                    (this.captured as DrawBlock).invoke()
                }
            }

            // Selects the captured entry on the step and returns Unit.
            26 -> {
                (this.receiver as ProfileSetupStepStyleBase).select(
                    this.captured as StepEntry
                )
            }

            27 -> {
                val vm = this.captured as Lazy<*>
                val owner = vm.value as ViewModelStoreOwner?
                return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null) ?: (this.receiver as SavedEventsFragment).defaultViewModelProviderFactory
            }

            28 -> {
                val findViewTreeViewModelStoreOwner =
                    this.captured as Lazy<*>
                val owner = findViewTreeViewModelStoreOwner.value as ViewModelStoreOwner?
                return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null) ?: (this.receiver as SearchEventsFragment).defaultViewModelProviderFactory
            }

            else -> {
                // Every classId without its own case, not only 29, lands here and is treated as
                // the SelfieFragment factory.
                val vm = this.captured as Lazy<*>
                val owner = vm.value as ViewModelStoreOwner?
                return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null) ?: (this.receiver as SelfieFragment).defaultViewModelProviderFactory
            }
        }
        // Reached only by branches 5, 13, 25 and 26, which run for side effects and return Unit.
        return Unit
    }
}
