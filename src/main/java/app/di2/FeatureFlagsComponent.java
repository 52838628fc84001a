/*
 * Holds the root AppComponent and a ProviderComponent, and through a() builds a fresh map from 68
 * string keys, each mapped to Boolean.TRUE, and wraps it in dagger.internal.b_2. The class is
 * final and declares only a constructor and a(), so the interfaces it lists can leave it no other
 * abstract method to implement beyond those Object supplies.
 */
package app.di2;

import D3.i_2;
import apple.AppleInjector;
import channel.ChannelFetchAction;
import com.google.common.collect.B0_2;
import com.google.common.collect.t_2;
import gardenia.GardeniaMarker;

@SuppressWarnings("unchecked")
public final class FeatureFlagsComponent implements Sa.a_2, Sa.h_2, Ta.g_2, Va.a_2, ChannelFetchAction, AppleInjector {

    public final FeatureFlagsComponent selfRef = this;
    /**
     * The ProviderComponent passed in at construction; nothing here checks that it holds the same
     * AppComponent as appComponent.
     */
    public final ProviderComponent subcomponent;
    public final AppComponent appComponent;

    public FeatureFlagsComponent(
            AppComponent appComponent,
            ProviderComponent subcomponent) {

        this.appComponent = appComponent;
        this.subcomponent = subcomponent;
    }

    /**
     * Each call builds a new builder and map, so callers never share the i_2 instance; the result
     * holds all 68 entries.
     */
    public final dagger.internal.b_2 a() {
        // 68 equals the number of k calls below, so a key that is added or removed changes both
        // this size and the builder's.
        t_2.b(68, "expectedSize");
        i_2 builder = new i_2(68);
        // One shared Boolean.TRUE serves as the value for every key; no entry here is ever false.
        Boolean enabled = Boolean.TRUE;
        builder.k("ie.e", enabled);
        builder.k("le.f", enabled);
        builder.k("Ze.j", enabled);
        builder.k("cf.k", enabled);
        builder.k("Ze.w", enabled);
        builder.k("me.d", enabled);
        builder.k("ne.g", enabled);
        builder.k("pe.h", enabled);
        builder.k("qe.u", enabled);
        builder.k("se.k", enabled);
        builder.k("re.s", enabled);
        builder.k("ue.l", enabled);
        builder.k("ve.t", enabled);
        builder.k("Ae.U", enabled);
        builder.k("We.m", enabled);
        builder.k("Xe.i", enabled);
        builder.k("Ce.j", enabled);
        builder.k("De.k", enabled);
        builder.k("bg.A", enabled);
        builder.k("He.D", enabled);
        builder.k("Ie.j", enabled);
        builder.k("Je.k", enabled);
        builder.k("Ne.n", enabled);
        builder.k("Me.e", enabled);
        builder.k("Oe.g", enabled);
        builder.k("Pe.C", enabled);
        builder.k("lf.f", enabled);
        builder.k("mf.q", enabled);
        builder.k("mf.D", enabled);
        builder.k("mf.N", enabled);
        builder.k("mf.Y", enabled);
        builder.k("mf.f0", enabled);
        builder.k("mf.m0", enabled);
        builder.k("mf.x0", enabled);
        builder.k("nf.p", enabled);
        builder.k("kf.I", enabled);
        builder.k("pf.k", enabled);
        builder.k("cg.l", enabled);
        builder.k("sf.f", enabled);
        builder.k("tf.k", enabled);
        builder.k("ff.i", enabled);
        builder.k("df.G", enabled);
        builder.k("vf.j", enabled);
        builder.k("uf.E", enabled);
        builder.k("yf.i", enabled);
        builder.k("rf.e", enabled);
        builder.k("ze.i", enabled);
        builder.k("We.K", enabled);
        builder.k("uf.S", enabled);
        builder.k("Af.m", enabled);
        builder.k("zf.y", enabled);
        builder.k("Df.e", enabled);
        builder.k("Ef.u", enabled);
        builder.k("Nf.d", enabled);
        builder.k("Of.i", enabled);
        builder.k("Pf.d", enabled);
        builder.k("Cf.t", enabled);
        // Reads the marker so its holder class gets initialized.
        int marker = GardeniaMarker.value;
        // The marker read above puts nothing into the builder; the entries from here on are added
        // exactly like the first 57.
        builder.k("Rf.F", enabled);
        builder.k("Sf.j", enabled);
        builder.k("Sf.l", enabled);
        builder.k("Uf.i", enabled);
        builder.k("Wf.U", enabled);
        builder.k("ag.o", enabled);
        builder.k("bg.B0", enabled);
        builder.k("Ye.c", enabled);
        builder.k("jf.o", enabled);
        builder.k("eg.h", enabled);
        builder.k("dg.F", enabled);
        // All 68 key strings are distinct, so each k call adds its own entry.
        B0_2 keys = builder.a();
        return new dagger.internal.b_2(keys);
    }


}
