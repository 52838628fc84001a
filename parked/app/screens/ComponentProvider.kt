/*
 * Lazily produces screen components, with one Function0 class standing in for many factories
 * chosen by kind. Some kinds return the receiver fragment itself. Some call another
 * ComponentProvider or function and cast its result to ViewModelStoreOwner. Others build a value
 * from the receiver. Most building kinds wrap the host activity's ViewModelStore, with that
 * activity as owner, in a StoreOwnerHolder, so a fragment shares its activity's store. Kind 6
 * builds a SQLiteOpenHelper from a LazyOpenHelper's settings. Providers chain: a kind-1 provider
 * whose receiver is a kind-0 provider yields that fragment as the store owner. Nothing runs until
 * invoke is called.
 */
package app.screens

import android.database.sqlite.SQLiteOpenHelper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import callbacks.CallbackOwner
import callbacks.OwnerCallback
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileFragment
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.sportid.image.ImageActivity
import nu.veldezo.sportid.image.MaterialImageFragment
import nu.veldezo.sportid.image.VeldezoImageFragment
import nu.veldezo.sportid.login.MaterialLoginFragment
import nu.veldezo.sportid.login.VeldezoLoginFragment
import nu.veldezo.sportid.password.change.ChangePasswordActivity
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment
import sqlhelper.DatabaseHolder
import sqlhelper.DatabaseOpenHelper
import sqlhelper.LazyOpenHelper
import storeowner.StoreOwnerHolder

/**
 * The receiver must have the type that the kind's branch casts to, or invoke throws
 * ClassCastException. Any kind outside 0 to 28, negatives included, reaches the else branch, which
 * expects a MaterialForgotPasswordFragment.
 */
class ComponentProvider ( val kind: Int,
val receiver: Any) : () -> Any? {
 // Each kind is a separate producer: it returns the receiver itself, the owner produced
 // by another producer, or a value built from the receiver.
 override fun invoke(): Any? {return when(kind) {
0 -> receiver as OnboardingCreateProfileFragment
// A null result passes the nullable cast. A non-null result that is not a ViewModelStoreOwner
// throws ClassCastException.
1 -> (receiver as ComponentProvider).invoke() as ViewModelStoreOwner?
2 -> (receiver as Function0<*>).invoke() as ViewModelStoreOwner?
3 -> (receiver as Function0<*>).invoke() as ViewModelStoreOwner?
4 -> receiver as SettingsFeaturesFragment
5 -> (receiver as ComponentProvider).invoke() as ViewModelStoreOwner?
6 -> {
                // No database is opened here: SQLiteOpenHelper creates it only when a readable or
                // writable database is first requested. The name, callback and write-ahead-logging
                // flag are copied from the LazyOpenHelper, so the new helper uses the requested
                // file and logging mode.
                val openHelper = receiver as LazyOpenHelper
                val holder = DatabaseHolder()
                holder.database = null
                val helper: SQLiteOpenHelper = DatabaseOpenHelper(openHelper.context, openHelper.name, holder, openHelper.callback)
                helper.setWriteAheadLoggingEnabled(openHelper.writeAheadLoggingEnabled)
                helper
            }
7 -> receiver as OnboardingRoleFragment
8 -> (receiver as ComponentProvider).invoke() as ViewModelStoreOwner?
9 -> (receiver as Function0<*>).invoke() as ViewModelStoreOwner?
10 -> OwnerCallback(0, receiver as CallbackOwner)
11 -> (receiver as Function0<*>).invoke() as ViewModelStoreOwner?
12 -> receiver as SettingsUnitsFragment
13 -> (receiver as ComponentProvider).invoke() as ViewModelStoreOwner?
14 -> {
                // The activity supplies the store and also acts as its owner.
                val activity = receiver as ImageActivity
                StoreOwnerHolder(activity.viewModelStore, activity)
            }
15 -> {
                val fragment: Fragment = receiver as MaterialImageFragment
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this provider must be invoked only while the fragment has a host activity.
                val activity = fragment.requireActivity()
                val owner = fragment.requireActivity()
                StoreOwnerHolder(activity.viewModelStore, owner)
            }
16 -> {
                val fragment: Fragment = receiver as VeldezoImageFragment
                val activity = fragment.requireActivity()
                val owner = fragment.requireActivity()
                StoreOwnerHolder(activity.viewModelStore, owner)
            }
17 -> (receiver as Function0<*>).invoke() as ViewModelStoreOwner?
18 -> {
                val fragment: Fragment = receiver as MaterialLoginFragment
                val activity = fragment.requireActivity()
                val owner = fragment.requireActivity()
                StoreOwnerHolder(activity.viewModelStore, owner)
            }
19 -> {
                val fragment: Fragment = receiver as VeldezoLoginFragment
                val activity = fragment.requireActivity()
                val owner = fragment.requireActivity()
                StoreOwnerHolder(activity.viewModelStore, owner)
            }
20 -> (receiver as Function0<*>).invoke() as ViewModelStoreOwner?
21 -> {
                val activity = receiver as ChangePasswordActivity
                StoreOwnerHolder(activity.viewModelStore, activity)
            }
22 -> {
                val fragment: Fragment = receiver as MaterialChangePasswordFragment
                val activity = fragment.requireActivity()
                val owner = fragment.requireActivity()
                StoreOwnerHolder(activity.viewModelStore, owner)
            }
23 -> {
                val fragment: Fragment = receiver as VeldezoChangePasswordFragment
                val activity = fragment.requireActivity()
                val owner = fragment.requireActivity()
                StoreOwnerHolder(activity.viewModelStore, owner)
            }
24 -> (receiver as Function0<*>).invoke() as ViewModelStoreOwner?
25 -> receiver as ShortcutDetailBottomSheetFragment
26 -> (receiver as ComponentProvider).invoke() as ViewModelStoreOwner?
27 -> receiver as ShortcutListFragment
28 -> (receiver as ComponentProvider).invoke() as ViewModelStoreOwner?
else -> {
                val fragment: Fragment = receiver as MaterialForgotPasswordFragment
                val activity = fragment.requireActivity()
                val owner = fragment.requireActivity()
                StoreOwnerHolder(activity.viewModelStore, owner)
            }
}}
}
