package app.di2;

import U5.j_2;
import util.HashUtils;

@SuppressWarnings("unchecked")
public final class AppComponent implements Qa.a_2, Ta.c_2, Ta.h_2, Va.a_2, MessageBinding {

    /**
     * Same object as this, since field initializers run before the constructor body. It is
     * therefore already set when initialize() runs.
     */
    public final AppComponent selfRef = this;
    public final j_2 applicationModule;

    /**
     * Each providerN field is assigned once, in initialize().
     */
    public dagger.internal.c_2 provider1;
    public dagger.internal.c_2 provider2;
    public dagger.internal.c_2 provider3;
    public dagger.internal.c_2 provider4;
    public dagger.internal.c_2 provider5;
    public dagger.internal.c_2 provider6;
    public dagger.internal.c_2 provider7;
    public dagger.internal.c_2 provider8;
    public dagger.internal.c_2 provider9;
    public dagger.internal.c_2 provider10;
    public dagger.internal.c_2 provider11;
    public dagger.internal.c_2 provider12;
    public dagger.internal.c_2 provider13;
    public dagger.internal.c_2 provider14;
    public dagger.internal.c_2 provider15;
    public dagger.internal.c_2 provider16;
    public dagger.internal.c_2 provider17;
    public dagger.internal.c_2 provider18;
    public dagger.internal.c_2 provider19;
    public dagger.internal.c_2 provider20;
    public dagger.internal.c_2 provider21;
    public dagger.internal.c_2 provider22;
    public dagger.internal.c_2 provider23;
    public dagger.internal.c_2 provider24;
    public dagger.internal.c_2 provider25;
    public dagger.internal.c_2 provider26;
    public dagger.internal.c_2 provider27;
    public dagger.internal.c_2 provider28;
    public dagger.internal.c_2 provider29;
    public dagger.internal.c_2 provider30;
    public dagger.internal.c_2 provider31;
    public dagger.internal.c_2 provider32;
    public dagger.internal.c_2 provider33;
    public dagger.internal.c_2 provider34;
    public dagger.internal.c_2 provider35;
    public dagger.internal.c_2 provider36;
    public dagger.internal.c_2 provider37;
    public dagger.internal.c_2 provider38;
    public dagger.internal.c_2 provider39;
    public dagger.internal.c_2 provider40;
    public dagger.internal.c_2 provider41;
    public dagger.internal.c_2 provider42;
    public dagger.internal.c_2 provider43;
    public dagger.internal.c_2 provider44;
    public dagger.internal.c_2 provider45;
    public dagger.internal.c_2 provider46;
    public dagger.internal.c_2 provider47;
    public dagger.internal.c_2 provider48;
    public dagger.internal.c_2 provider49;
    public dagger.internal.c_2 provider50;
    public dagger.internal.c_2 provider51;
    public dagger.internal.c_2 provider52;
    public dagger.internal.c_2 provider53;
    public dagger.internal.c_2 provider54;
    public dagger.internal.c_2 provider55;
    public dagger.internal.c_2 provider56;
    public dagger.internal.c_2 provider57;
    public dagger.internal.c_2 provider58;
    public dagger.internal.c_2 provider59;
    public dagger.internal.c_2 provider60;
    public dagger.internal.c_2 provider61;
    public dagger.internal.c_2 provider62;
    public dagger.internal.c_2 provider63;
    public dagger.internal.c_2 provider64;
    public dagger.internal.c_2 provider65;
    public dagger.internal.c_2 provider66;
    public dagger.internal.c_2 provider67;
    public dagger.internal.c_2 provider68;
    public dagger.internal.c_2 provider69;
    public dagger.internal.c_2 provider70;
    public dagger.internal.c_2 provider71;
    public dagger.internal.c_2 provider72;
    public dagger.internal.c_2 provider73;
    public dagger.internal.c_2 provider74;
    public dagger.internal.c_2 provider75;
    public dagger.internal.c_2 provider76;
    public dagger.internal.c_2 provider77;
    public dagger.internal.c_2 provider78;
    public dagger.internal.c_2 provider79;

    /**
     * applicationModule is assigned before initialize(), so it is already set while the providers
     * are created.
     */
    public AppComponent(j_2 applicationModule) {

        this.applicationModule = applicationModule;
        // Every provider field stays null until this call returns.
        initialize();

    }

    /**
     * Field order does not match binding id order. The ids 0 to 78 are each used exactly once
     * across the 79 fields, so providerN generally does not get id N-1. A changed id changes which
     * binding that field serves.
     */
    private void initialize() {
        this.provider1 = HashUtils.createProvider(selfRef, 0);
        // provider2, provider25 to provider49 and provider75 to provider79 are wrapped by
        // dagger.internal.a_2.a. Every other field comes from HashUtils.createProvider.
        this.provider2 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 1));
        this.provider3 = HashUtils.createProvider(selfRef, 2);
        this.provider4 = HashUtils.createProvider(selfRef, 3);
        this.provider5 = HashUtils.createProvider(selfRef, 4);
        // For example, provider6 takes id 8 and provider11 takes id 5, so the field name never
        // gives the id.
        this.provider6 = HashUtils.createProvider(selfRef, 8);
        this.provider7 = HashUtils.createProvider(selfRef, 7);
        this.provider8 = HashUtils.createProvider(selfRef, 6);
        this.provider9 = HashUtils.createProvider(selfRef, 10);
        this.provider10 = HashUtils.createProvider(selfRef, 9);
        this.provider11 = HashUtils.createProvider(selfRef, 5);
        this.provider12 = HashUtils.createProvider(selfRef, 12);
        this.provider13 = HashUtils.createProvider(selfRef, 13);
        this.provider14 = HashUtils.createProvider(selfRef, 14);
        this.provider15 = HashUtils.createProvider(selfRef, 15);
        this.provider16 = HashUtils.createProvider(selfRef, 16);
        this.provider17 = HashUtils.createProvider(selfRef, 11);
        this.provider18 = HashUtils.createProvider(selfRef, 18);
        this.provider19 = HashUtils.createProvider(selfRef, 19);
        this.provider20 = HashUtils.createProvider(selfRef, 20);
        this.provider21 = HashUtils.createProvider(selfRef, 17);
        this.provider22 = HashUtils.createProvider(selfRef, 22);
        this.provider23 = HashUtils.createProvider(selfRef, 23);
        this.provider24 = HashUtils.createProvider(selfRef, 24);
        this.provider25 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 21));
        this.provider26 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 25));
        this.provider27 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 27));
        this.provider28 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 28));
        this.provider29 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 26));
        this.provider30 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 30));
        this.provider31 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 29));
        this.provider32 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 32));
        this.provider33 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 33));
        this.provider34 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 34));
        this.provider35 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 35));
        this.provider36 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 31));
        this.provider37 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 37));
        this.provider38 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 36));
        this.provider39 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 39));
        this.provider40 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 40));
        this.provider41 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 41));
        this.provider42 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 38));
        this.provider43 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 43));
        this.provider44 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 44));
        this.provider45 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 42));
        this.provider46 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 48));
        this.provider47 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 47));
        this.provider48 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 46));
        this.provider49 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 49));
        // From this point on, fields return to HashUtils.createProvider, still with ids out of
        // order.
        this.provider50 = HashUtils.createProvider(selfRef, 45);
        this.provider51 = HashUtils.createProvider(selfRef, 51);
        this.provider52 = HashUtils.createProvider(selfRef, 50);
        this.provider53 = HashUtils.createProvider(selfRef, 53);
        this.provider54 = HashUtils.createProvider(selfRef, 52);
        this.provider55 = HashUtils.createProvider(selfRef, 55);
        this.provider56 = HashUtils.createProvider(selfRef, 56);
        this.provider57 = HashUtils.createProvider(selfRef, 58);
        this.provider58 = HashUtils.createProvider(selfRef, 57);
        this.provider59 = HashUtils.createProvider(selfRef, 54);
        this.provider60 = HashUtils.createProvider(selfRef, 60);
        this.provider61 = HashUtils.createProvider(selfRef, 59);
        this.provider62 = HashUtils.createProvider(selfRef, 62);
        this.provider63 = HashUtils.createProvider(selfRef, 61);
        this.provider64 = HashUtils.createProvider(selfRef, 64);
        this.provider65 = HashUtils.createProvider(selfRef, 65);
        this.provider66 = HashUtils.createProvider(selfRef, 63);
        this.provider67 = HashUtils.createProvider(selfRef, 67);
        this.provider68 = HashUtils.createProvider(selfRef, 68);
        this.provider69 = HashUtils.createProvider(selfRef, 69);
        this.provider70 = HashUtils.createProvider(selfRef, 70);
        this.provider71 = HashUtils.createProvider(selfRef, 66);
        this.provider72 = HashUtils.createProvider(selfRef, 72);
        this.provider73 = HashUtils.createProvider(selfRef, 73);
        this.provider74 = HashUtils.createProvider(selfRef, 71);
        this.provider75 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 75));
        this.provider76 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 74));
        this.provider77 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 77));
        this.provider78 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 78));
        this.provider79 = dagger.internal.a_2.a(new ProviderFactory(selfRef, 76));
    }


}
