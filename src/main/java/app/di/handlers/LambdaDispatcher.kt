/*
 * Routes many unrelated one-argument callbacks through a single OneArgFunction: the constructor
 * stores two captured values, first and second, plus a kind number, and invoke casts them to the
 * types the chosen branch needs. Branches cover LiveData source changes, job completion, feature
 * button styling, measurement runs, dependency container startup, list-item click forwarding,
 * filter text handling and map overlay setup. Every branch except kind 4 returns p_2.a. Kind 4
 * returns either a MeasureResult or NoMeasureResult.INSTANCE. If kind and the stored values do not
 * match, the first cast in the branch throws a ClassCastException.
 */
package app.di.handlers

import Yb.p_2
import actions.ArgumentAction
import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.X_2
import androidx.lifecycle.Z_2
import arrays.CollectionsUtil
import app.livedata.LiveDataCombiner
import com.journeyapps.barcodescanner.h_2
import app.config.AppConfig as AppConfiguration
import app.koin.KoinContextGetter as ContainerApplication
import contextsetup.ContextDeclaration
import core.DeferredAction
import core.FeatureCardListener
import timeline.ToggleViewHolder as SwitchItemViewHolder
import timeline.EventViewModel as TimelineViewModel
import databinding.FilterSearchBinding
import db.ContentBinding
import db.IconSwitchBinding
import definitions.InstanceDefinition
import engine.MeasureEngine
import factories.SingleInstanceFactory
import featureactions.FeatureClickListener
import featurelist.FeatureItemViewHolder
import featurelist.OptionItemViewHolder
import feed.FeatureCardViewHolder
import app.holders.SponsorViewHolder
import filters.FilterViewHolder
import holders.PrimaryFeatureViewHolder
import holders.SecondaryFeatureViewHolder
import java.util.concurrent.ConcurrentHashMap
import jobs.JobHandle
import keys.ModuleHelpers
import lambdas.OneArgFunction
import maps.FilterMapController
import measuring.ListConsumer
import measuring.MeasureInput
import measuring.MeasureResult
import measuring.MeasureState
import measuring.NoMeasureResult
import modulelist.AppModules
import modules.ModuleDefinition as DefinitionModule
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.participant_detail.after.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.plus.compare.CompareFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.global.Feature
import nu.veldezo.eventapp.EventApplication
import options.EnumOption
import org.koin.core.definition.Kind
import org.koin.core.logger.Level
import app.participant2.ParticipantClickListener
import polling.PollingSession
import refs.ValueRef
import registry.InstanceRegistry as DefinitionRegistry
import app.event.MapOverlays
import runnables.PollRunnable
import scopes.ScopeRegistry
import state.MutableValue
import app.util2.SportUiUtils
import app.ui.ColorStates as ThemeColors
import timing.Timing as Durations

/**
 * The types of first and second depend on kind. Kind selects the branch in invoke, and any value
 * outside 0 to 17 falls to the else branch.
 */
class LambdaDispatcher(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : OneArgFunction {

    /**
     * Builds a kind 15 dispatcher with binding as first and settings as second. The fragment
     * argument is not stored anywhere.
     */
    constructor(fragment: ProfileSetupNotificationsFragment, binding: ContentBinding, settings: Map<*, *>) : this(binding, 15, settings)

    /**
     * The meaning of arg depends on kind: it may be a view, a position, a nullable model, a
     * boolean, a string or a consumer. Some branches ignore it.
     */
    override fun invoke(arg: Any?): Any? {
        val unitResult = p_2.a
        when (kind) {
            0 -> {
                // Forwards the new value to LiveDataCombiner.onSourceChanged together with both
                // captured objects.
                LiveDataCombiner.onSourceChanged(first as Z_2, second as LiveDataCombiner, arg)
                return unitResult
            }
            // Finishes the captured job with a null argument. Both arg and second are ignored.
            1 -> {
                (first as JobHandle).finish(null)
                return unitResult
            }
            2 -> {
                // Kinds 2 and 3 differ only in the holder type and the binder they call. Both set
                // the same text resource and tint the text and background with the primary color
                // before the listener is bound.
                val button = arg as AppCompatButton
                button.setText(2132017558)
                button.setTextColor(SportUiUtils.toColorStateList(ThemeColors.primaryColor()))
                button.setBackgroundTintList(SportUiUtils.toColorStateList(ThemeColors.primaryColor()))
                val listener = second as FeatureClickListener
                SportUiUtils.bindPrimaryFeatureButton(first as PrimaryFeatureViewHolder, button, listener)
                return unitResult
            }
            3 -> {
                val button = arg as AppCompatButton
                button.setText(2132017558)
                button.setTextColor(SportUiUtils.toColorStateList(ThemeColors.primaryColor()))
                button.setBackgroundTintList(SportUiUtils.toColorStateList(ThemeColors.primaryColor()))
                val listener = second as FeatureClickListener
                SportUiUtils.bindSecondaryFeatureButton(first as SecondaryFeatureViewHolder, button, listener)
                return unitResult
            }
            4 -> {
                val input = arg as MeasureInput?
                val state = first as MeasureState
                // The shared state is reset on every call, including when input is null, so
                // nothing from an earlier measurement stays in first, second or entries.
                state.first = null
                state.second = null
                state.entries = LinkedHashMap<Any?, Any?>()
                // Scale stays at 1.0 when there is no input.
                state.scale = 1.0
                val result: Any
                if (input != null) {
                    // The engine is read through the ValueRef on each call rather than being held
                    // directly.
                    val engine = (second as ValueRef).value as MeasureEngine
                    // The engine's scaleFunction may return any Number, and it is converted to
                    // Double here.
                    state.scale = (engine.scaleFunction.invoke(input) as Number).toDouble()
                    val collector = engine.collector
                    // The collector is given this state before measure runs. MeasureResult then
                    // wraps that same state object.
                    collector.state = state
                    engine.measure(input, collector)
                    result = MeasureResult(state)
                } else {
                    result = NoMeasureResult.INSTANCE
                }
                return result
            }
            5 -> {
                // Starts the dependency container: declares the Android context, the configuration singleton and all app modules.
                val app = arg as ContainerApplication
                val applicationContext = (first as EventApplication).applicationContext
                val core = app.core
                // The INFO check is made once up front. The same logger is fetched again as
                // infoLogger for the later messages.
                val logger = core.logger as h_2
                val level = Level.INFO
                val infoEnabled = logger.F(level)
                val infoLogger = core.logger as h_2
                if (infoEnabled) {
                    infoLogger.E(level, "[init] declare Android Context")
                }
                // Both branches register a one-module list built by ContextDeclaration. They
                // differ only in the second constructor argument: 0 when the context is an
                // Application and 1 otherwise.
                if (applicationContext is Application) {
                    val declaration = ContextDeclaration(applicationContext, 0)
                    val contextModule = DefinitionModule()
                    declaration.invoke(contextModule)
                    core.registerModules(ModuleHelpers.singleList(contextModule), true)
                } else {
                    val declaration = ContextDeclaration(applicationContext, 1)
                    val contextModule = DefinitionModule()
                    declaration.invoke(contextModule)
                    core.registerModules(ModuleHelpers.singleList(contextModule), true)
                }
                val configuration = second as AppConfiguration
                val configModule = DefinitionModule()
                // The configuration object becomes the provider of a singleton definition keyed by
                // AppConfiguration::class and the root qualifier.
                val provider = ArgumentAction(2, configuration)
                val definitionKind = Kind.Singleton
                val configClass = AppConfiguration::class
                val qualifier = ScopeRegistry.rootQualifier
                val definition = InstanceDefinition(qualifier, configClass, null, provider, definitionKind)
                DefinitionModule.register(configModule, ModuleHelpers.definitionKey(configClass, null, qualifier), SingleInstanceFactory(definition))
                @Suppress("UNCHECKED_CAST")
                val modules = arrayOf(configModule, *(AppModules.all as Collection<DefinitionModule>).toTypedArray())
                val moduleList = CollectionsUtil.toList(modules)
                // When INFO is enabled, the module list is handed to a DeferredAction timed by
                // Durations.measureMillis. The registry's definition count is then logged with
                // that duration. Otherwise registerModules is called directly with
                // app.overridesAllowed.
                if (infoLogger.F(level)) {
                    val duration = Durations.measureMillis(DeferredAction(app, 3, moduleList))
                    val message = "loaded " + ((core.registry as DefinitionRegistry).definitions as ConcurrentHashMap<*, *>).size + " definitions - " + duration + " ms"
                    infoLogger.E(level, message)
                } else {
                    core.registerModules(moduleList, app.overridesAllowed)
                }
                return unitResult
            }
            6 -> {
                val view: View = arg as RelativeLayout
                val fragment = first as ParticipantDetailAfterFragment
                val participant = second as Participant
                // Installs a click listener on the row that carries both the fragment and the
                // participant.
                view.setOnClickListener(ParticipantClickListener(fragment, participant, 0))
                return unitResult
            }
            7 -> {
                val position = arg as Int
                val holder = first as FeatureItemViewHolder
                val feature = second as Feature
                // Relays the clicked position and the captured feature to the holder's
                // onItemClick.
                holder.onItemClick.invoke(position, feature)
                return unitResult
            }
            8 -> {
                val position = arg as Int
                val holder = first as OptionItemViewHolder
                // Passes the option's value, not the EnumOption wrapper itself.
                val option = (second as EnumOption).value
                holder.onItemClick.invoke(position, option)
                return unitResult
            }
            9 -> {
                // A null timeline is ignored. Otherwise the view model's pagination is updated
                // first, and then the timeline is handed to the captured X_2 through l.
                val timeline = arg as Timeline?
                if (timeline != null) {
                    val pagination = timeline.pagination
                    (first as TimelineViewModel).pagination = pagination
                    (second as X_2).l(timeline)
                }
                return unitResult
            }
            10 -> {
                // The captured MutableValue is updated before onCheckedChange runs, so a callback
                // that reads it already sees the new state.
                val checked = arg as Boolean
                (second as MutableValue).value = checked
                (first as SwitchItemViewHolder).onCheckedChange.invoke(checked)
                return unitResult
            }
            11 -> {
                val race = arg as Race?
                val fragment = first as CompareFragment
                // Overlays are drawn only for a non-null race, using its routes as the path and
                // its checkpoints as the timelines.
                if (race != null) {
                    val context = fragment.requireContext()
                    val checkpoints = race.checkpoints()
                    val container = fragment.binding.mapContainer
                    val routes = race.routes
                    MapOverlays.addTimelineOverlays(context, second as FilterMapController, path = routes, timelines = checkpoints, containerViewGroup = container)
                }
                // The map card is set to 0 (View.VISIBLE) when a race is present and to 8
                // (View.GONE) when it is null.
                fragment.binding.mapCard.visibility = if (race != null) 0 else 8
                return unitResult
            }
            12 -> {
                val button = arg as AppCompatButton
                val listener = second as FeatureCardListener
                // Binds the button to the captured card holder and listener without restyling it
                // first, unlike kinds 2 and 3.
                SportUiUtils.bindFeatureCardButton(first as FeatureCardViewHolder, button, listener)
                return unitResult
            }
            // Reports the captured sponsor to the holder's callback. arg is ignored.
            13 -> {
                (first as SponsorViewHolder).onSponsorClick.invoke(second as Sponsor)
                return unitResult
            }
            14 -> {
                (arg as ListConsumer).accept(first as ArrayList<*>, second as ArrayList<*>)
                return unitResult
            }
            15 -> {
                // Reads the secondary row of the content binding and treats it as an icon switch.
                val row = (first as ContentBinding).secondaryView as IconSwitchBinding
                // A missing or null live_tracking entry counts as enabled because of the true
                // default.
                val liveTracking = (second as Map<*, *>)["live_tracking"] as Boolean?
                ProfileSetupNotificationsFragment.bindSwitchRow(row, 2132018342, false, liveTracking ?: true)
                return unitResult
            }
            // Removes pending posts of the captured poll runnable from the session's handler. arg
            // is ignored.
            16 -> {
                (first as PollingSession).handler.removeCallbacks(second as PollRunnable)
                return unitResult
            }
            17 -> {
                val text = arg as String
                val holder = first as FilterViewHolder
                ((holder.binding as IconSwitchBinding).iconView as ImageView).visibility = if (text.length > 0) 0 else 8
                val optionId = (second as FilterOption).id
                (holder.onTextChanged as ArgumentAction).invoke(optionId, text)
                return unitResult
            }
            else -> {
                // In the search field, the search icon follows the EditText's current content,
                // while the clear icon follows arg. For example, with "ab" in both, the search
                // icon hides and the clear icon shows.
                val text = arg as String
                val holder = first as FilterViewHolder
                val iconImageView: View = (holder.binding as FilterSearchBinding).iconImageView
                val input: CharSequence = (second as EditText).text
                iconImageView.visibility = if (input.length == 0) 0 else 8
                val clearIconImageView: View = (holder.binding as FilterSearchBinding).clearIconImageView
                clearIconImageView.visibility = if (text.length > 0) 0 else 8
                return unitResult
            }
        }
    }
}
