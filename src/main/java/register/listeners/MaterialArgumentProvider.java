/*
 * Supplies one value for the Material register fragment each time b() is called, chosen by the
 * index fixed at construction. Index 0 returns customization args, 1 and 2 return boolean flags
 * from the arguments bundle, and 3 returns URL overrides. Any other index clears focus from the
 * form content. Values are read fresh from the bundle on every call rather than cached here.
 */
package register.listeners;

import app.auth.CustomizationArgs;
import app.auth.UrlOverrideArgs;

import lc.a_2;

import nu.veldezo.sportid.register.MaterialRegisterFragment;

import registration.MaterialRegisterCompanion;

import Yb.p_2;

public final class MaterialArgumentProvider implements a_2 {
    public final MaterialRegisterFragment fragment;
    public final int index;

    public MaterialArgumentProvider(MaterialRegisterFragment materialRegisterFragment, int index) {
        this.index = index;
        this.fragment = materialRegisterFragment;
    }

    @Override
    public final Object b() {
        MaterialRegisterFragment materialRegisterFragment = this.fragment;
        switch (this.index) {
            case 0:
                MaterialRegisterCompanion companion = MaterialRegisterFragment.Companion;
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle, so this call needs a fragment created with one. If the key is absent,
                // the cast null is replaced below.
                CustomizationArgs customizationArgs = (CustomizationArgs) materialRegisterFragment.requireArguments().getParcelable("extra_customization");
                if (customizationArgs == null) {
                    // Built from two nulls so callers always receive an object, never null.
                    return new CustomizationArgs(null, null);
                }
                return customizationArgs;
            case 1:
                MaterialRegisterCompanion companion2 = MaterialRegisterFragment.Companion;
                // A missing key reads as false through the default argument, as does the key at
                // index 2.
                return Boolean.valueOf(materialRegisterFragment.requireArguments().getBoolean("extra_uses_poe_editor", false));
            case 2:
                MaterialRegisterCompanion companion3 = MaterialRegisterFragment.Companion;
                return Boolean.valueOf(materialRegisterFragment.requireArguments().getBoolean("extra_hide_nationality", false));
            case 3:
                MaterialRegisterCompanion companion4 = MaterialRegisterFragment.Companion;
                UrlOverrideArgs urlOverrideArgs = (UrlOverrideArgs) materialRegisterFragment.requireArguments().getParcelable("extra_url_overrides");
                if (urlOverrideArgs == null) {
                    return new UrlOverrideArgs(null, null);
                }
                return urlOverrideArgs;
            default:
                MaterialRegisterCompanion companion5 = MaterialRegisterFragment.Companion;
                // This branch acts instead of reading: it drops focus from the form content and
                // returns p_2.a so that b() still yields an object.
                materialRegisterFragment.getBinding().content.clearFocus();
                return p_2.a;
        }
    }
}
