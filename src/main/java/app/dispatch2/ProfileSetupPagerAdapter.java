/*
 * Builds the ordered list of profile setup pages once, in the constructor, and serves them to a
 * fragment pager. Each page is an ActionDispatcher2 that refers to a fragment factory's
 * newInstance(Z). createFragment invokes it with true only at the last position, so each fragment
 * is told whether it ends the flow. With a race selected, pages are added only for data the
 * profile or preferences still lack, then GpsTrackingAction is given the list, then privacy is
 * added. Without a selected race, the list gets only the image page.
 */
package app.dispatch2;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import app.callbacks.ActionDispatcher2;
import app.preferences.AppPreferences;
import app.ui2.GpsTrackingAction;
import app.util2.ParticipantMapper;

import builders.ProfileSetupFragmentList;

import collections.CollectionUtils;

import event.state.EventState;

import functions.SingleArgFunction;

import nu.veldezo.event_core.data.model.EventSettings;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment;
import nu.veldezo.event_core.global.Feature;

import pager.FragmentPageAdapter;

public final class ProfileSetupPagerAdapter extends FragmentPageAdapter {
    /**
     * Built once from the constructor's list and not reassigned; its size is the page count and
     * positions index into it.
     */
    public final ProfileSetupFragmentList pages;

    public ProfileSetupPagerAdapter(Fragment fragment, Profile profile) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());

        ProfileSetupFragmentList list;
        ActionDispatcher2 page;
        list = ParticipantMapper.newList();
        if (EventState.INSTANCE.isRaceSelected()) {
            String number = null;

            if (profile != null) {
                // number is reused here to hold the avatar URL; the image page is added when
                // getAvatarUrl returns null, including when there is no profile.
                number = profile.getAvatarUrl();
            }

            if (number == null) {
                page = new ActionDispatcher2(1, ProfileSetupImageFragment.Companion, ProfileSetupImageFragmentFactory.class, "newInstance", "newInstance(Z)Lnu/veldezo/event_core/feature/profile/setup/ProfileSetupImageFragment;", 0, 12);
                list.add(page);
            }

            page = new ActionDispatcher2(1, ProfileSetupNotificationsFragment.Companion, ProfileSetupNotificationsFactory.class, "newInstance", "newInstance(Z)Lnu/veldezo/event_core/feature/profile/setup/ProfileSetupNotificationsFragment;", 0, 13);
            list.add(page);
            SharedPreferences preferences = AppPreferences.preferences;
            ProfileRole role = AppPreferences.getProfileRole();
            // The role page is added only when AppPreferences holds no role yet.
            if (role == null) {
                page = new ActionDispatcher2(1, ProfileSetupRoleFragment.Companion, ProfileSetupRoleFragmentFactory.class, "newInstance", "newInstance(Z)Lnu/veldezo/event_core/feature/profile/setup/ProfileSetupRoleFragment;", 0, 14);
                list.add(page);
            }

            number = null;
            if (profile != null) {
                EventSettings eventSettings = profile.getEventSettings();
                if (eventSettings != null) {
                    number = eventSettings.getStartNumber();
                }
            }

            // A null or empty start number both add the start number page: "" adds it, "12" skips
            // it, and a missing profile or missing event settings also adds it.
            if (number == null || number.length() == 0) {
                page = new ActionDispatcher2(1, ProfileSetupStartNumberFragment.Companion, ProfileSetupStartNumberFragmentFactory.class, "newInstance", "newInstance(Z)Lnu/veldezo/event_core/feature/profile/setup/ProfileSetupStartNumberFragment;", 0, 15);
                list.add(page);
            }

            Feature.GPS_TRACKING.applyIfEnabled(new GpsTrackingAction(9, list));
            // Privacy is added on every race-selected path after all the optional pages, so it is
            // the last entry in the list passed to build.
            page = new ActionDispatcher2(1, ProfileSetupPrivacyFragment.Companion, ProfileSetupPrivacyFactory.class, "newInstance", "newInstance(Z)Lnu/veldezo/event_core/feature/profile/setup/ProfileSetupPrivacyFragment;", 0, 18);
            list.add(page);
        } else {
            page = new ActionDispatcher2(1, ProfileSetupImageFragment.Companion, ProfileSetupImageFragmentFactory.class, "newInstance", "newInstance(Z)Lnu/veldezo/event_core/feature/profile/setup/ProfileSetupImageFragment;", 0, 19);
            list.add(page);
        }

        this.pages = ParticipantMapper.build(list);
    }

    @Override
    public final int getPageCount() {
        return this.pages.getSize();
    }

    @Override
    public final Fragment createFragment(int position) {
        ProfileSetupFragmentList pages = this.pages;
        SingleArgFunction fragment = (SingleArgFunction) pages.get(position);
        // The position matches the last index only for the final page. With three pages, positions
        // 0 and 1 get false and position 2 gets true.
        return (Fragment) fragment.invoke(position == CollectionUtils.lastIndex(pages));
    }
}
