package app.dispatch2;

import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.S_2;

import imageloader.ImageLoaderProvider;
import imageloader.ImageLoaderRequestBuilder;

import imagerequest.ImageRequestBuilder;

import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;

import utils.HashUtils;

/**
 * Kind 0 observes the profile and any other kind observes an avatar string. Null values are
 * ignored in both.
 */
public final class ImageFragmentProfileObserver implements Observer {
    public final int kind;
    public final ProfileSetupImageFragment fragment;

    public ImageFragmentProfileObserver(ProfileSetupImageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        ProfileSetupImageFragment fragment = this.fragment;
        ProfileSetupImageFragmentFactory companion;
        String avatar;
        ImageView imageView;
        ImageLoaderRequestBuilder imageLoader;
        ImageRequestBuilder request;
        switch(this.kind) {
            case 0:
                if (value != null) {
                    Profile profile = (Profile) value;
                    companion = ProfileSetupImageFragment.Companion;
                    S_2 imageData = fragment.getImageViewModel().pageIndexData;
                    avatar = profile.avatar;
                    // A null avatar is still passed on.
                    imageData.l(avatar);
                    fragment.getBinding().textViewName.setText(profile.getDisplayName());
                    // The name is shown only when there is no avatar. 0 is View.VISIBLE and 8 is
                    // View.GONE.
                    fragment.getBinding().textViewName.setVisibility(avatar == null ? 0 : 8);
                }
                break;
            default:
                if (value != null) {
                    avatar = (String) value;
                    companion = ProfileSetupImageFragment.Companion;
                    imageView = fragment.getBinding().imageView;
                    imageLoader = ImageLoaderProvider.get(imageView.getContext());
                    request = new ImageRequestBuilder(imageView.getContext());
                    // The avatar string is used directly as the image source.
                    request.data = avatar;
                    HashUtils.loadInto(request, imageView, imageLoader);
                }
        }

    }
}
