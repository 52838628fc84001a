/*
 * Supplies one value for the Veldezo register fragment each time b() is called, chosen by the
 * index fixed at construction. Index 0 returns customization args, 1 clears focus from the form
 * content, 2 and 3 return boolean flags from the arguments bundle, and any other index returns URL
 * overrides. The keys match the Material provider, but the index order does not.
 */
package register.listeners;

import app.auth.CustomizationArgs;
import app.auth.UrlOverrideArgs;

import lc.a_2;

import nu.veldezo.sportid.register.VeldezoRegisterFragment;

import registration.SportunityRegisterCompanion;

import Yb.p_2;

public final class VeldezoArgumentProvider implements a_2 {
    public final VeldezoRegisterFragment fragment;
    public final int index;

    public VeldezoArgumentProvider(VeldezoRegisterFragment veldezoRegisterFragment, int index) {
        this.index = index;
        this.fragment = veldezoRegisterFragment;
    }

    @Override
    public final Object b() {
        VeldezoRegisterFragment veldezoRegisterFragment = this.fragment;
        switch (this.index) {
            case 0:
                SportunityRegisterCompanion companion = VeldezoRegisterFragment.Companion;
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle. If the key is absent, a CustomizationArgs built from two nulls is
                // returned instead.
                CustomizationArgs customizationArgs = (CustomizationArgs) veldezoRegisterFragment.requireArguments().getParcelable("extra_customization");
                if (customizationArgs == null) {
                    return new CustomizationArgs(null, null);
                }
                return customizationArgs;
            case 1:
                SportunityRegisterCompanion companion2 = VeldezoRegisterFragment.Companion;
                // This branch acts instead of reading: it drops focus from the form content and
                // returns p_2.a so that b() still yields an object.
                veldezoRegisterFragment.getBinding().content.clearFocus();
                return p_2.a;
            case 2:
                SportunityRegisterCompanion companion3 = VeldezoRegisterFragment.Companion;
                // A missing key reads as false through the default argument, as does the key at
                // index 3.
                return Boolean.valueOf(veldezoRegisterFragment.requireArguments().getBoolean("extra_uses_poe_editor", false));
            case 3:
                SportunityRegisterCompanion companion4 = VeldezoRegisterFragment.Companion;
                return Boolean.valueOf(veldezoRegisterFragment.requireArguments().getBoolean("extra_hide_nationality", false));
            default:
                SportunityRegisterCompanion companion5 = VeldezoRegisterFragment.Companion;
                // Every index from 4 up, and any negative index, reaches this read. If the key is
                // absent, a UrlOverrideArgs built from two nulls is returned instead.
                UrlOverrideArgs urlOverrideArgs = (UrlOverrideArgs) veldezoRegisterFragment.requireArguments().getParcelable("extra_url_overrides");
                if (urlOverrideArgs == null) {
                    return new UrlOverrideArgs(null, null);
                }
                return urlOverrideArgs;
        }
    }
}
