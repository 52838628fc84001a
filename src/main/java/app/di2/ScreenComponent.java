/*
 * Holds the root AppComponent and a FeatureFlagsComponent, and lists the screen injector,
 * navigation, listener and marker interfaces this graph serves. It declares only a constructor and
 * two fields. Whatever those interfaces require must therefore come from their own default methods
 * or from Object. The two references are stored exactly as passed, and callers reach the rest of
 * the graph through them: FeatureFlagsComponent in turn holds a ProviderComponent, and
 * ProviderComponent holds an AppComponent.
 */
package app.di2;

import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragmentInjector;
import acacia.AcaciaInjector;
import alder.AlderDialogInjector;
import alder.AlderInjector;
import alder.AlderSheetInjector;
import almond.AlmondInjector;
import app.countrylist.CountryListInjector;
import aspen.AspenInjector;
import bamboo.BambooInjector;
import beech.BeechInjector;
import birch.BirchInjector;
import cedar.CedarInjector;
import cherry.CherryInjector;
import chestnut.ChestnutInjector;
import clover.CloverInjector;
import cypress.CypressInjector;
import dahlia.DahliaInjector;
import daisy.DaisyInjector;
import elder.ElderInjector;
import elm.ElmInjector;
import fern.FernInjector;
import fig.FigInjector;
import fir.FirInjector;
import ginkgo.GinkgoInjector;
import hawthorn.HawthornInjector;
import hazel.HazelInjector;
import heather.HeatherInjector;
import hemlock.HemlockInjector;
import hickory.HickoryInjector;
import holly.HollyInjector;
import ivy.IvyInjector;
import ivy.IvySheetInjector;
import jasmine.JasmineInjector;
import juniper.JuniperInjector;
import larch.LarchInjector;
import laurel.LaurelInjector;
import lavender.LavenderInjector;
import lilac.LilacInjector;
import lily.LilyInjector;
import linden.LindenInjector;
import lotus.LotusInjector;
import magnolia.MagnoliaDialogInjector;
import magnolia.MagnoliaInjector;
import magnolia.MagnoliaPageInjector;
import magnolia.MagnoliaSheetInjector;
import mahogany.MahoganyInjector;
import maple.MapleInjector;
import mimosa.MimosaInjector;
import myrtle.MyrtleInjector;
import oak.OakInjector;
import olive.OliveDialogInjector;
import olive.OliveInjector;
import olive.OliveSheetInjector;
import orchid.OrchidInjector;
import palm.PalmInjector;
import peony.PeonyInjector;
import pine.PineInjector;
import plum.PlumInjector;
import poplar.PoplarInjector;
import profileqr.ProfileQrBottomSheetFragmentInjector;
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragmentInjector;
import app.dispatch2.ProfileSetupFragmentInjector;
import app.dispatch2.ProfileSetupGpsFragmentInjector;
import app.dispatch2.ProfileSetupImageFragmentInjector;
import app.dispatch2.ProfileSetupListener;
import app.dispatch2.ProfileSetupNavigation;
import app.dispatch2.ProfileSetupNavigator;
import app.dispatch2.ProfileSetupRoleFragmentInjector;
import app.dispatch2.ProfileSetupShareProfileFragmentInjector;
import profilesetup.ProfileSetupSheetInjector;
import app.ui.poi.RaceDetailInjector;
import ranking.RankingInjector;
import ranking.RankingEmptyMarker;
import redwood.RedwoodInjector;
import rose.RoseInjector;
import rowan.RowanInjector;
import sequoia.SequoiaInjector;
import ui.cards.SponsorListInjector;
import sponsors.StartNumberInfoInjector;
import spruce.SpruceInjector;
import sycamore.SycamoreInjector;
import teak.TeakInjector;
import thyme.ThymeInjector;
import timeline.TimelineMarker;
import app.timetable.TimetableInjector;
import app.tracking.TrackingSelectionListener;
import tulip.TulipInjector;
import violet.VioletInjector;
import walnut.WalnutInjector;
import willow.WillowInjector;
import yew.YewInjector;
import yucca.YuccaInjector;
import zinnia.ZinniaInjector;

/**
 * Because this class is final and concrete, an abstract method added to any listed interface stops
 * it compiling until a matching method is declared here. The same holds for Sa.b_2 and Va.a_2,
 * which share the list with the injectors.
 */
@SuppressWarnings("unchecked")
public final class ScreenComponent implements Sa.b_2, Va.a_2, AcaciaInjector, AlderInjector, AlderSheetInjector,
        AlderDialogInjector, AspenInjector, BambooInjector, BeechInjector, CountryListInjector, BirchInjector,
        CedarInjector, CherryInjector, ChestnutInjector, CloverInjector, CypressInjector, DahliaInjector,
        DaisyInjector, ElderInjector, ElmInjector, FernInjector, FigInjector, FirInjector, GinkgoInjector,
        HawthornInjector, HazelInjector, HeatherInjector, HemlockInjector, HickoryInjector, HollyInjector,
        IvyInjector, IvySheetInjector, JasmineInjector, JuniperInjector, LarchInjector, LaurelInjector,
        LavenderInjector, LilacInjector, LilyInjector, LindenInjector, LotusInjector, MagnoliaInjector,
        MagnoliaSheetInjector, MagnoliaDialogInjector, MagnoliaPageInjector,
        ProfileStartNumberBottomSheetFragmentInjector, app.dispatch2.ProfileSetupStartNumberFragmentInjector,
        ProfileQrBottomSheetFragmentInjector, ProfileSetupFragmentInjector, ProfileSetupGpsFragmentInjector,
        ProfileSetupImageFragmentInjector, ProfileSetupNavigation, ProfileSetupNavigator,
        ProfileSetupListener, ProfileSetupRoleFragmentInjector, ProfileSetupShareProfileFragmentInjector,
        ProfileSetupSheetInjector, MahoganyInjector, MapleInjector, MimosaInjector, MyrtleInjector, OakInjector,
        OliveInjector, OliveSheetInjector, OliveDialogInjector, OrchidInjector, PalmInjector, PeonyInjector,
        PineInjector, PlumInjector, PoplarInjector, RedwoodInjector, RoseInjector, RowanInjector,
        SequoiaInjector, SpruceInjector, SycamoreInjector, TeakInjector, ThymeInjector, TulipInjector,
        VioletInjector, WalnutInjector, WillowInjector, YewInjector, YuccaInjector, SponsorListInjector,
        StartNumberInfoInjector, TimelineMarker, TimetableInjector,
        TrackingSelectionListener, RaceDetailInjector, ZinniaInjector, AlmondInjector,
        RankingEmptyMarker, RankingInjector,
        FollowPinCodeFragmentInjector {

    // The root graph, stored as passed without a null check; it is the same kind of reference that
    // FeatureFlagsComponent, ProviderComponent and ServiceComponent also keep.
    public final AppComponent appComponent;
    // The FeatureFlagsComponent this screen graph sits on. It is not checked against appComponent,
    // so the caller decides whether both come from the same root.
    public final FeatureFlagsComponent subcomponent;

    // Performs no work beyond storing its arguments: no provider is built and no interface method
    // runs, so building many instances costs only the object itself.
    public ScreenComponent(AppComponent appComponent, FeatureFlagsComponent subcomponent) {
        this.appComponent = appComponent;
        this.subcomponent = subcomponent;
    }

}
