/*
 * Supplies two lazily computed actions for the notifications setup fragment through
 * DrawBlock.compute. Kind 0 reads the extra_is_last_page argument, giving false when the fragment
 * has no arguments or the key is absent. Any other kind advances the shared profile setup view
 * model and returns UnitValue.INSTANCE.
 */
package app.dispatch2;

import android.content.SharedPreferences;
import android.os.BaseBundle;

import app.preferences.AppPreferences;

import functions.DrawBlock;

import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment;

import results.UnitValue;

public final class NotificationsFragmentAction implements DrawBlock {
    public final int kind;
    public final ProfileSetupNotificationsFragment fragment;

    public NotificationsFragmentAction(ProfileSetupNotificationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object compute() {
        ProfileSetupNotificationsFragment fragment = this.fragment;
        switch(this.kind) {
            case 0:
                ProfileSetupNotificationsFactory companion = ProfileSetupNotificationsFragment.Companion;
                BaseBundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getBoolean("extra_is_last_page", false) : false;
            default:
                companion = ProfileSetupNotificationsFragment.Companion;
                SharedPreferences preferences = AppPreferences.preferences;
                ProfileRole role = AppPreferences.getProfileRole();
                // A stored role other than PARTICIPANT always advances with true. A null role or
                // PARTICIPANT advances with the fragment's getFlag() value instead, so if that
                // value is false, nextPage(false) is called.
                if (role != null && role != ProfileRole.PARTICIPANT) {
                    ((ProfileSetupViewModel) fragment.getProfileViewModel()).nextPage(true);
                } else {
                    ((ProfileSetupViewModel) fragment.getProfileViewModel()).nextPage((Boolean) fragment.getFlag());
                }

                return UnitValue.INSTANCE;
        }
    }
}
