/*
 * Packs many unrelated no-argument lambda bodies into one class, with caseIndex choosing which
 * body runs and the captured first and owner values feeding it. Some bodies act and return Unit:
 * they notify a set's elements, mark navigator transitions complete, forward startup state, or
 * start or stop tracking. Others build a result, such as a view-model factory from a lazily
 * resolved back stack entry, a type-alias constructor copy, a built-in type or extended qualifier
 * defaults. Bodies left empty drop out of the when into a shared tail that returns a factory from
 * a lazily resolved view-model store owner. A caseIndex paired with captured values of the wrong
 * types fails with ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.collection.ScatterSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavigatorState
import annotations.Annotated
import annotations.Annotations
import app.util3.AppUtils
import descriptorimpl.ClassConstructor
import descriptorimpl.FunctionDescriptorBase
import descriptorimpl.ReceiverParameter
import descriptorimpl.TypeAliasConstructor
import descriptors.AnnotatedContainer
import factories.ActivityViewModelFactories
import javamodel.JavaPackage
import javatypes.ClassReference
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.types.V_2
import lazycontext.LantaViaNavigator
import nu.veldezo.event_core.data.model.StartupState
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.followers.FollowersFragment
import nu.veldezo.event_core.feature.following.FollowingFragment
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameFragment
import nu.veldezo.event_core.feature.selfie_action.SelfieActionBottomSheetFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsSeltaViaFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

// Several no-argument lambdas in one class; caseIndex picks the body that runs.
class ViewModelFactoryLambda(@JvmField val first: Any?, @JvmField val caseIndex: Int, @JvmField val owner: Any?) : Lambda<Any?>(0), () -> Any? {

    // The back stack entry is not kept; only the fragment and the navigator state are.
    constructor(fragment: Fragment, entry: NavBackStackEntry, state: NavigatorState) : this(state, 1, fragment)

    /**
     * Locals b1 and c1 hold the two captured values, and every case casts them to the types it
     * expects.
     */
    override fun invoke(): Any? {
        val b1 = first
        val c1 = owner
        when (caseIndex) {
            // Hands each element of the captured ScatterSet to the owner's accept, in the set's
            // iteration order, then returns Unit.
            0 -> {
                (b1 as ScatterSet<*>).forEach { element ->
                    (c1 as ProfileSetupImageFragmentFactory).accept(element)
                }
                return Unit
            }
            // Runs when the fragment's view model is cleared: every back stack entry still in a
            // transition is marked complete, and the fragment is kept only for the log line.
            1 -> {
                val state: NavigatorState = b1 as NavigatorState
                // The set is read from the flow once, before the loop, so markTransitionComplete
                // publishing new values does not change the collection being iterated.
                for (backStackEntry in state.transitionsInProgress.value) {
                    // Priority 2 is Log.VERBOSE; the check uses the FragmentManager tag while the
                    // message is written under FragmentNavigator.
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $backStackEntry due to fragment ${c1 as Fragment} viewmodel being cleared")
                    }
                    state.markTransitionComplete(backStackEntry)
                }
                return Unit
            }
            // This empty body, like those for 3, 5 to 8, 15, 18, 26 to 28 and any index outside 0
            // to 28, leaves the when and reaches the shared factory lookup at the end.
            2 -> {
            }
            3 -> {
            }
            4 -> {
                // Copies a type-alias constructor over the underlying class constructor held in
                // owner, reusing the alias descriptor's storage manager, the constructor's
                // annotations and kind, and the alias's source.
                val descriptor = b1 as TypeAliasConstructor
                val storageManager = descriptor.storageManager
                val underlyingConstructor = c1 as ClassConstructor
                val annotations: Annotations = (underlyingConstructor as Annotated).annotations
                val kind: CallableMemberDescriptor.Kind = (c1 as FunctionDescriptorBase).kind
                val typeAlias = descriptor.typeAlias
                val source = typeAlias.source
                val copy: FunctionDescriptorBase = TypeAliasConstructor(storageManager, descriptor.typeAlias, underlyingConstructor, descriptor, annotations, kind, source)
                // A substitutor exists only when the alias expands to a class; otherwise the copy
                // is never initialized and null is returned.
                val substitutor: V_2? = if (typeAlias.classDescriptor == null) null else V_2.d(typeAlias.expandedType)
                if (substitutor != null) {
                    // Any dispatch receiver is substituted through the alias's expanded type; a
                    // constructor without one keeps null.
                    val receiver = (c1 as FunctionDescriptorBase).dispatchReceiverParameter
                    val dispatchReceiver: ReceiverParameter?
                    if (receiver != null) {
                        dispatchReceiver = receiver.substitute(substitutor)
                    } else {
                        dispatchReceiver = null
                    }
                    val contextReceivers: List<ReceiverParameter> = (c1 as FunctionDescriptorBase).contextReceiverParameters
                    // Sized to the context receiver count, so one substituted entry is added per
                    // original receiver, in the same order.
                    val substitutedReceivers = ArrayList<ReceiverParameter?>(contextReceivers.size)
                    for (parameter in contextReceivers) {
                        substitutedReceivers.add(parameter.substitute(substitutor))
                    }
                    // Initializes the copy with no extension receiver, Modality.FINAL and the
                    // alias's visibility; a null return type on the descriptor throws
                    // NullPointerException here.
                    copy.initialize(null, dispatchReceiver, substitutedReceivers, typeAlias.declaredTypeParameters, descriptor.typeParameters, descriptor.returnType!!, Modality.FINAL, typeAlias.visibility)
                    return copy
                }
                return null
            }
            5 -> {
            }
            6 -> {
            }
            7 -> {
            }
            8 -> {
            }
            // Reading the Lazy resolves the navigation back stack entry, whose default factory is
            // combined with the fragment's host activity; cases 10, 11, 14, 16, 19, 23 and 25 do
            // the same for other settings screens.
            9 -> {
                val fragment: SettingsEditProfileFragment = b1 as SettingsEditProfileFragment
                return ActivityViewModelFactories.create(fragment.requireActivity(), ((c1 as Lazy<*>).value as NavBackStackEntry).defaultViewModelProviderFactory)
            }
            10 -> {
                val fragment: SettingsEditProfileCountryFragment = b1 as SettingsEditProfileCountryFragment
                return ActivityViewModelFactories.create(fragment.requireActivity(), ((c1 as Lazy<*>).value as NavBackStackEntry).defaultViewModelProviderFactory)
            }
            11 -> {
                val fragment: SettingsEditProfileDateOfBirthFragment = b1 as SettingsEditProfileDateOfBirthFragment
                return ActivityViewModelFactories.create(fragment.requireActivity(), ((c1 as Lazy<*>).value as NavBackStackEntry).defaultViewModelProviderFactory)
            }
            12 -> {
                val activity: nu.veldezo.event_core.feature.main.MainActivity = b1 as nu.veldezo.event_core.feature.main.MainActivity
                // Passes the captured startup state to the main activity and returns Unit.
                activity.handleStartupState(c1 as StartupState)
                return Unit
            }
            13 -> {
                val booleanValue: Boolean = b1 as Boolean
                val context: Context = c1 as MainActivity
                // A true value starts tracking through AppUtils; false stops GpsTrackingService
                // with an explicit intent for that class.
                if (booleanValue) {
                    AppUtils.startTrackingService(context)
                } else {
                    context.stopService(Intent(context, GpsTrackingService::class.java))
                }
                return Unit
            }
            14 -> {
                val fragment: SettingsEditProfileEmailFragment = b1 as SettingsEditProfileEmailFragment
                return ActivityViewModelFactories.create(fragment.requireActivity(), ((c1 as Lazy<*>).value as NavBackStackEntry).defaultViewModelProviderFactory)
            }
            15 -> {
            }
            16 -> {
                val fragment: SettingsSeltaViaFragment = b1 as SettingsSeltaViaFragment
                return ActivityViewModelFactories.create(fragment.requireActivity(), ((c1 as Lazy<*>).value as NavBackStackEntry).defaultViewModelProviderFactory)
            }
            17 -> {
                // Finds the built-in class named by the reference's fully qualified name in the
                // module's built-ins and returns its default type.
                return ((b1 as LantaViaNavigator).components as ResolverComponents).module.builtIns.getBuiltInClassByFqName((c1 as ClassReference).fqName).defaultType
            }
            18 -> {
            }
            19 -> {
                val fragment: nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment = b1 as SettingsEditProfileNameFragment
                return ActivityViewModelFactories.create(fragment.requireActivity(), ((c1 as Lazy<*>).value as NavBackStackEntry).defaultViewModelProviderFactory)
            }
            20 -> {
                // Takes its annotations from a container, whereas case 21 receives an Annotations
                // value directly; both extend the navigator's lazily computed type-qualifier
                // defaults with them.
                val annotations: Annotations = (c1 as AnnotatedContainer).annotations
                val navigator: LantaViaNavigator = b1 as LantaViaNavigator
                val components = navigator.components as ResolverComponents
                val defaults = (navigator.typeQualifiers as Lazy<*>).value as TypeQualifierDefaults
                return components.qualifierResolver.extendDefaults(defaults, annotations)
            }
            21 -> {
                val navigator: LantaViaNavigator = b1 as LantaViaNavigator
                val additionalAnnotations: Annotations = c1 as Annotations
                val components = navigator.components as ResolverComponents
                val defaults = (navigator.typeQualifiers as Lazy<*>).value as TypeQualifierDefaults
                return components.qualifierResolver.extendDefaults(defaults, additionalAnnotations)
            }
            22 -> {
                // Builds a new JavaPackageFragment on every call, using the provider's context and
                // the captured Java package.
                return JavaPackageFragment((b1 as PackageFragmentProvider).context, c1 as JavaPackage)
            }
            23 -> {
                val fragment: nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment = b1 as SettingsEditProfilePasswordFragment
                return ActivityViewModelFactories.create(fragment.requireActivity(), ((c1 as Lazy<*>).value as NavBackStackEntry).defaultViewModelProviderFactory)
            }
            24 -> {
                val finder = ((b1 as LantaViaNavigator).components as ResolverComponents).finder
                val packageFqName = (c1 as JavaPackageScope).owner.fqName
                // The class finder yields no class names for any package
                return null
            }
            25 -> {
                val fragment: nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment = b1 as SettingsEditProfileRoleFragment
                return ActivityViewModelFactories.create(fragment.requireActivity(), ((c1 as Lazy<*>).value as NavBackStackEntry).defaultViewModelProviderFactory)
            }
            26 -> {
            }
            27 -> {
            }
            28 -> {
            }
            else -> {
            }
        }
        // The owner's default factory when it offers one, else the fragment's own
        val value = (c1 as Lazy<*>).value as ViewModelStoreOwner
        // Reading the Lazy resolves the owner; a result is returned only when it exposes a
        // non-null default factory.
        val ownerFactory = (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        if (ownerFactory != null) {
            return ownerFactory
        }
        // Reached only by the empty cases, because every other case returns earlier. For example,
        // index 2 whose owner offers no factory returns ExploreFragment's own factory, and an
        // index such as 40 lands in else and casts first to SettingsFeaturesFragment.
        return when (caseIndex) {
            2 -> (b1 as ExploreFragment).defaultViewModelProviderFactory
            3 -> (b1 as SelfieActionBottomSheetFragment).defaultViewModelProviderFactory
            5 -> (b1 as FollowersFragment).getDefaultViewModelProviderFactory()
            6 -> (b1 as SettingsFragment).defaultViewModelProviderFactory
            7 -> (b1 as FollowingFragment).getDefaultViewModelProviderFactory()
            8 -> (b1 as SettingsAppearanceFragment).defaultViewModelProviderFactory
            15 -> (b1 as NewsletterBottomSheetFragment).getDefaultViewModelProviderFactory()
            18 -> (b1 as NotificationsFragment).defaultViewModelProviderFactory
            26 -> (b1 as OnboardingCreateProfileFragment).defaultViewModelProviderFactory
            27 -> (b1 as SettingsEditProfileStartNumberFragment).defaultViewModelProviderFactory
            28 -> (b1 as OnboardingAnonymousNameFragment).defaultViewModelProviderFactory
            else -> (b1 as SettingsFeaturesFragment).getDefaultViewModelProviderFactory()
        }
    }
}
