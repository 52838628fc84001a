/*
 * Observes two kinds of emission for the image fragment. Kind 0 receives a Profile, copies its
 * avatar into the view model's pageIndexData, and fills the name text. Any other kind receives an
 * avatar string and loads it into the image view through a Coil image loader.
 */
package app.dispatch2;

import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.S_2;

import coil3.ImageLoader;
import imaging.ImageLoaderProvider;

import app.image.request.ImageRequestBuilder;

import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;

import utils.HashUtils;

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
        ProfileSetupImageFragment.Companion companion;
        String avatar;
        ImageView imageView;
        ImageLoader imageLoader;
        ImageRequestBuilder request;
        switch(this.kind) {
            case 0:
                // Null emissions are skipped in both branches, so the views keep whatever they
                // last showed.
                if (value != null) {
                    Profile profile = (Profile) value;
                    companion = ProfileSetupImageFragment.Companion;
                    S_2 imageData = fragment.getImageViewModel().pageIndexData;
                    avatar = profile.getAvatar();
                    imageData.l(avatar);
                    fragment.binding().textViewName.setText(profile.getDisplayName());
                    // The name is shown (VISIBLE, 0) only when the profile has no avatar and is
                    // hidden (GONE, 8) otherwise. Because avatar is read once, the visibility
                    // matches the value just posted to pageIndexData.
                    fragment.binding().textViewName.setVisibility(avatar == null ? 0 : 8);
                }
                break;
            default:
                if (value != null) {
                    avatar = (String) value;
                    companion = ProfileSetupImageFragment.Companion;
                    imageView = fragment.binding().imageView;
                    // Both the loader and a new request builder come from the image view's context
                    // on each emission. The request, its target view and the loader are then
                    // handed together to HashUtils.enqueue.
                    imageLoader = ImageLoaderProvider.get(imageView.getContext());
                    request = new ImageRequestBuilder(imageView.getContext());
                    request.setData(avatar);
                    HashUtils.INSTANCE.enqueue(request, imageView, imageLoader);
                }
        }

    }
}
