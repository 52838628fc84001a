/*
 * Gives the edit-profile fragment a lazily built Hilt component and a wrapped context that
 * getContext, inflated views and the view-model factory all go through. Either onAttach overload
 * first builds the wrapper and its flag once, then runs inject, which only makes the component
 * exist. getContext depends on that wrapper and on disableGetContextFix, which are set together.
 * registerForActivityResult turns a merged contract object into a typed start-activity
 * registration.
 */
package nu.veldezo.event_core.feature.settings.editprofile;

import hilt.activity.ComponentManager;
import hilt.activity.FragmentContextWrapper;

import components.GeneratedComponentManager;

import viewmodel.ViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.d0_2;
import androidx.lifecycle.ViewModelProvider;

import app.media.handlers.DimensionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nu.veldezo.event_core.R;

/**
 * The edit-profile screen inside the Hilt component: it inflates fragment_settings_edit_profile and has
 * no members to inject.
 */
public abstract class Hilt_SettingsEditProfileFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;

    public Hilt_SettingsEditProfileFragment() {
        super(R.layout.fragment_settings_edit_profile);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check under the lock stops a thread that lost the race from building
                // a second manager.
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.getComponent();
    }

    public final void initializeComponentContext() {
        // The wrapper and the flag are set only on the first call, so later attaches keep the
        // first wrapper.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new FragmentContextWrapper(context, this);
            disableGetContextFix = DimensionUtils.shouldDisableGetContextFix(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, the base context is null and this returns null, unless an earlier
        // initialization set the flag to true; then the wrapper built earlier is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models are created through ViewModelFactories for
        // this fragment.
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Looks the component up once per instance; the screen has no injected members. */
    public final void inject() {
        if (!injected) {
            injected = true;
            generatedComponent();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper on each call, so views inflated with this inflater get a fragment
        // wrapper as their context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper frgContext = this.componentContext;
        // The earlier wrapper is checked against the new activity before
        // initializeComponentContext, which never replaces it; a first attach passes because the
        // wrapper is still null.
        DimensionUtils.checkAttachContext(frgContext == null || ComponentManager.getBaseActivity(frgContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Registers the activity-result contract that the merged [d0_2] of [contract]'s kind stands
     * for: kind 4 starts the activity of the Intent it is launched with, and its result reaches
     * [callback] as it comes back.
     */
    public final ActivityResultLauncher<Object> registerForActivityResult(d0_2 contract,
            Function1<? super ActivityResult, Unit> callback) {
        // Only kind 4 is handled; for example, kind 3 throws here before anything is registered.
        if (contract.kind != 4) {
            throw new IllegalArgumentException("No activity-result contract of kind " + contract.kind + " here");
        }
        ActivityResultContracts.StartActivityForResult startForResult = new ActivityResultContracts.StartActivityForResult();
        ActivityResultContract<Object, ActivityResult> started = new ActivityResultContract<Object, ActivityResult>() {
            @Override
            public Intent createIntent(Context context, Object input) {
                // The input type is Object, so launching with anything other than an Intent fails
                // with a ClassCastException at this cast.
                return startForResult.createIntent(context, (Intent) input);
            }

            @Override
            public ActivityResult parseResult(int resultCode, Intent intent) {
                return startForResult.parseResult(resultCode, intent);
            }
        };
        // callback::invoke adapts the Kotlin function to the result callback, and its Unit return
        // is dropped.
        return registerForActivityResult(started, callback::invoke);
    }
}
