/*
 * Holds the navigation arguments for the newsletter bottom sheet and rebuilds them from a Bundle.
 * The two constructor flags default to false when their keys are absent. The optional permission
 * flag stays null when its key is absent.
 */
package feature.newsletter;

import android.os.Bundle;

import navigation.ProfileSetupNavArgs;

import utils.HashUtils;

public final class NewsletterBottomSheetFragmentArgs implements ProfileSetupNavArgs {
    public final boolean isFromProfile;
    public final boolean isGeneralUpdate;

    /** Whether the system refused the notifications permission; absent is null. */
    public Boolean notificationPermissionDenied;

    public NewsletterBottomSheetFragmentArgs(boolean isFromProfile, boolean isGeneralUpdate) {
        this.isFromProfile = isFromProfile;
        this.isGeneralUpdate = isGeneralUpdate;
    }

    public static final NewsletterBottomSheetFragmentArgs fromBundle(Bundle bundle) {
        boolean isFromProfile;
        // isFromProfile is read only when HashUtils.hasArgument reports the key; otherwise it
        // defaults to false.
        if (HashUtils.hasArgument(bundle, "bundle", NewsletterBottomSheetFragmentArgs.class, "isFromProfile")) {
            isFromProfile = bundle.getBoolean("isFromProfile");
        } else {
            isFromProfile = false;
        }
        NewsletterBottomSheetFragmentArgs args = new NewsletterBottomSheetFragmentArgs(isFromProfile, bundle.containsKey("isGeneralUpdate") ? bundle.getBoolean("isGeneralUpdate") : false);
        // Boxing the value keeps "absent" (null) apart from an explicit false.
        args.notificationPermissionDenied = bundle.containsKey("notificationPermissionDenied") ? bundle.getBoolean("notificationPermissionDenied") : null;
        return args;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsletterBottomSheetFragmentArgs)) {
            return false;
        }
        NewsletterBottomSheetFragmentArgs other = (NewsletterBottomSheetFragmentArgs) obj;
        // Equality and hashCode compare only the two final flags, so two instances that differ
        // only in notificationPermissionDenied count as equal.
        if (this.isFromProfile != other.isFromProfile || this.isGeneralUpdate != other.isGeneralUpdate) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: isFromProfile true (hash 1231) and isGeneralUpdate false (hash 1237) give 1231
        // * 31 + 1237 = 39398.
        return Boolean.hashCode(this.isGeneralUpdate) + (Boolean.hashCode(this.isFromProfile) * 31);
    }

    @Override
    public String toString() {
        return "NewsletterBottomSheetFragmentArgs(isFromProfile=" + this.isFromProfile + ", isGeneralUpdate=" + this.isGeneralUpdate + ")";
    }
}
