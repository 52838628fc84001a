/*
 * Builds a Compose theme from two fixed colour palettes, which are assembled once in the static
 * initializer, and hands it to caller content at composition time. The ContentFunction overload of
 * provideTheme settles the dark flag and picks the light or dark palette. It can replace five of
 * that palette's colours with values resolved from theme attributes, then derives ten text styles
 * from the resulting text colour. Colours, typography and a W_2 built from
 * CornerShapes.rounded(14) reach the content through provideLocals. The static fields are final
 * and shared by every composition, and the composer calls in that overload must stay in matched
 * start and end pairs.
 */
package app.theme;

import app.color.ColorUtils;
import app.color.ColorValues;
import app.crop.ImageCaptureUtils;
import app.dispatch.CancellableJob;
import app.dispatch.Composer;
import app.dispatch.ComposerImpl;
import app.dispatch.ProvidedValue;
import app.dispatch.ScopeUpdateScope;
import app.dispatch.ShapeSet;
import app.insert.InsertAdapter;
import app.resources.ColorResources;
import app.runtime.ComposableLambdas;
import app.runtime.ContentFunction;
import app.shape.CornerShapes;
import app.text.ContentStyle;
import app.text.FontWeightSpec;
import app.text.TextRole;
import app.text.TextRoles;
import app.ui.lambdas.DarkThemeLocal;
import androidx.camera.core.c_2;
import androidx.compose.material.W_2;
import androidx.compose.material.h0_2;
import androidx.compose.material.i0_2;
import androidx.compose.material.k_2;
import text.TextStyle;
import compat.DrawableResources;

/**
 * Declared abstract and holding only static fields and methods; nothing here depends on an
 * instance.
 */
public abstract class AppTheme {
    /**
     * Light palette: lightBase, then the long that provideTheme uses as the text colour when the
     * built-in palette is in use, then ColorValues.UNSPECIFIED as the content value carried into
     * each ThemeColors built from it.
     */
    public static final ThemeColors lightColors;
    /**
     * Dark counterpart, chosen by provideTheme when the settled darkTheme flag is true; its
     * content value is ColorValues.BLACK rather than UNSPECIFIED.
     */
    public static final ThemeColors darkColors;
    /**
     * Built from InsertAdapter(6). provideTheme calls its provide with the ThemeColors assembled
     * for that composition, so the value handed down under this key is a colour set that is
     * recomputed on each run.
     */
    public static final ShapeSet shapes;
    /** tracking: the light palette's colours as Compose colours (the participant rows' arrows). */
    public static final ComposeColors colors;

    static {
        // Light base colours: Colors.a starts from k_2.c() and takes the five values that follow,
        // with 6638 as its last argument. The dark base below passes the same 6638 and the same
        // 4294923824L, so those two inputs match between the palettes.
        Colors lightBase = Colors.a(
                k_2.c(),
                ColorUtils.fromLong(4294923824L),
                0L,
                ColorValues.WHITE,
                ColorUtils.fromLong(4278787650L),
                ColorValues.WHITE,
                6638);
        // The second argument repeats the 4278787650L value given to lightBase, so the light
        // text-colour fallback equals that slot of the base colours.
        lightColors = new ThemeColors(
                lightBase,
                ColorUtils.fromLong(4278787650L),
                ColorValues.UNSPECIFIED);
        // This must run after lightColors is assigned. Static fields are set in textual order, so
        // reading lightColors any earlier would pass null. The result reflects only the light
        // palette; darkColors is not consulted.
        colors = new ComposeColors(lightColors);

        // Dark palette inputs, each converted by ColorUtils.fromLong. Background and surface
        // receive the same value, and darkSecondary fills two adjacent constructor slots below.
        long darkPrimary = ColorUtils.fromLong(4290479868L);
        long darkPrimaryVariant = ColorUtils.fromLong(4281794739L);
        long darkSecondary = ColorUtils.fromLong(4278442694L);
        long darkBackground = ColorUtils.fromLong(4279374354L);
        long darkSurface = ColorUtils.fromLong(4279374354L);
        long darkError = ColorUtils.fromLong(4291782265L);
        // The light base starts from k_2.c(), but the dark base starts from an explicit Colors
        // built from the values above, four ColorValues constants and false. It then goes through
        // the same Colors.a call shape, ending in 6638.
        Colors darkBase = Colors.a(
                new Colors(
                        darkPrimary,
                        darkPrimaryVariant,
                        darkSecondary,
                        darkSecondary,
                        darkBackground,
                        darkSurface,
                        darkError,
                        ColorValues.BLACK,
                        ColorValues.BLACK,
                        ColorValues.WHITE,
                        ColorValues.WHITE,
                        ColorValues.BLACK,
                        false),
                ColorUtils.fromLong(4294923824L),
                0L,
                ColorUtils.fromLong(4292730333L),
                ColorUtils.fromLong(4279242768L),
                ColorValues.BLACK,
                6638);
        // Reuses the 4292730333L value passed to darkBase as the text-colour fallback, and uses
        // BLACK as the content value.
        darkColors = new ThemeColors(
                darkBase,
                ColorUtils.fromLong(4292730333L),
                ColorValues.BLACK);

        // Constructed last. provideTheme reads it only during composition, by which time class
        // initialization has finished.
        shapes = new ShapeSet(new InsertAdapter(6));
    }

    /** Wraps [content] of a composition in the app theme (Material 3's light or dark colors). */
    public static final void provideTheme(boolean darkTheme, kotlin.jvm.functions.Function2 content,
            androidx.compose.runtime.Composer composer, int changed) {
        // Overload taking a Kotlin Function2 and the androidx Composer. It does no work itself and
        // passes all four arguments unchanged to ComposeTheme.ThemedContent.
        ComposeTheme.ThemedContent(darkTheme, content, composer, changed);
    }

    /**
     * Overload driven by the app's own Composer. Its output is a composition, not a return value:
     * it settles the dark flag, resolves colours and text styles, and provides them around
     * content. The bits of changed decide whether the call can be skipped and whether the
     * darkTheme argument is kept.
     */
    public static final void provideTheme(
            boolean darkTheme,
            ContentFunction content,
            Composer composer,
            int changed) {
        // The cast throws ClassCastException for any Composer that is not a ComposerImpl; every
        // group call below needs the concrete type.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the restart group that endRestartGroup closes at the bottom. Both the skip branch
        // and the full branch fall through to that close.
        composerImpl.startRestartGroup(-1041592962);
        // Forcing bit 1 on and masking with 0x13 keeps bits 0, 1 and 4, so the test holds only
        // when bit 4 is set and bit 0 is clear. For example, changed = 16 gives 18 & 19 = 18,
        // which is skippable if isSkipping() is true. changed = 17 gives 19 and changed = 0 gives
        // 2, and neither can skip.
        if (((changed | 2) & 0x13) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Inside the defaults group, darkTheme is either kept or replaced; endDefaultsGroup
            // must follow on both branches.
            composerImpl.startDefaultsGroup();
            // The caller's darkTheme survives only when bit 0 of changed is set and defaults are
            // still valid. In every other case ImageCaptureUtils.isDarkTheme overwrites it, so
            // with changed = 0 the argument has no effect.
            if ((changed & 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                darkTheme = ImageCaptureUtils.isDarkTheme(composerImpl);
            }
            composerImpl.endDefaultsGroup();
            ThemeColors themeBase;
            // The chosen palette supplies the built-in colour values as well as the text-colour
            // and content fallbacks below.
            if (darkTheme) {
                themeBase = darkColors;
            } else {
                themeBase = lightColors;
            }
            // Colours come from theme attributes unless the built-in palette is requested
            boolean useBuiltInColors = (Boolean) composerImpl.consume(DarkThemeLocal.local);
            // baseColors and themeColorSet read the same field, so both name one Colors object.
            // baseColors serves as the template for Colors.a, and themeColorSet is the source of
            // the built-in values.
            Colors baseColors = themeBase.colors;
            // Each colour lookup sits in its own replaceable group with a distinct key, because
            // resolveColor runs only when useBuiltInColors is false. The groups keep composition
            // positions consistent when that flag flips between runs. Dropping a start or end call
            // unbalances the composer.
            composerImpl.startReplaceableGroup(-243444111);
            Colors themeColorSet = themeBase.colors;
            // When the flag is false, primary comes from theme attribute 2130968914 via
            // resolveColor; when it is true, primary comes from themeColorSet.e(). The three
            // lookups after it follow the same pattern with their own attribute ids.
            long primaryColor = !useBuiltInColors ? DrawableResources.resolveColor(composerImpl, 2130968914) : themeColorSet.e();
            composerImpl.endReplaceableGroup(false);
            composerImpl.startReplaceableGroup(-243440619);
            // The built-in secondary value is read differently from the others. c is a holder
            // whose getValue() result is cast to ColorValues and unwrapped through its value
            // field, so a holder storing any other type fails at the cast.
            long secondaryColor = !useBuiltInColors ? DrawableResources.resolveColor(composerImpl, 2130968923) : ((ColorValues) themeColorSet.c.getValue()).value;
            composerImpl.endReplaceableGroup(false);
            composerImpl.startReplaceableGroup(-243436969);
            long backgroundColor = !useBuiltInColors ? DrawableResources.resolveColor(composerImpl, 2130968681) : themeColorSet.b();
            composerImpl.endReplaceableGroup(false);
            composerImpl.startReplaceableGroup(-243433189);
            long surfaceColor = !useBuiltInColors ? DrawableResources.resolveColor(composerImpl, 2130968891) : themeColorSet.c();
            composerImpl.endReplaceableGroup(false);
            // Colors.a receives baseColors plus the four chosen values, in the order primary,
            // secondary, background, surface. The 0L and 7658 arguments are fixed and do not
            // depend on the flag.
            Colors colors = Colors.a(
                    baseColors,
                    primaryColor,
                    secondaryColor,
                    backgroundColor,
                    surfaceColor,
                    0L,
                    7658);
            // The text colour lookup is grouped like the four lookups above, for the same reason.
            composerImpl.startReplaceableGroup(-243428998);
            long textColor;
            if (!useBuiltInColors) {
                textColor = DrawableResources.resolveColor(composerImpl, 2130970087);
            } else {
                // The built-in fallback is the palette's second constructor value: the 4278787650L
                // colour for light and the 4292730333L colour for dark.
                textColor = themeBase.background;
            }
            composerImpl.endReplaceableGroup(false);
            // Keeps the palette's own content value whatever the flag is, so only the colour set
            // and the text colour vary with useBuiltInColors.
            ThemeColors themeColors = new ThemeColors(colors, textColor, themeBase.content);
            // Shared inputs for every typography block below: defaultFamily goes to each i0_2.a
            // call, and defaultStyle is the template for every base style.
            TextRole defaultFamily = TextRoles.defaultRole;
            TextStyle defaultStyle = i0_2.a;

            // Each typography slot is derived from a freshly built set of base styles
            TextStyle h1 = TextStyle.a(defaultStyle, 0L, c_2.r(96), FontWeightSpec.light, null, null, c_2.q(-1.5), c_2.r(112), null, null, 16646009);
            TextStyle h2 = TextStyle.a(defaultStyle, 0L, c_2.r(60), FontWeightSpec.light, null, null, c_2.q(-0.5), c_2.r(72), null, null, 16646009);
            TextStyle h3 = TextStyle.a(defaultStyle, 0L, c_2.r(48), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(56), null, null, 16646009);
            TextStyle h4 = TextStyle.a(defaultStyle, 0L, c_2.r(34), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(36), null, null, 16646009);
            TextStyle h5 = TextStyle.a(defaultStyle, 0L, c_2.r(24), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(24), null, null, 16646009);
            TextStyle h6 = TextStyle.a(defaultStyle, 0L, c_2.r(20), FontWeightSpec.medium, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            TextStyle subtitle1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            TextStyle subtitle2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(0.1), c_2.r(24), null, null, 16646009);
            TextStyle body1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.5), c_2.r(24), null, null, 16646009);
            TextStyle body2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(20), null, null, 16646009);
            TextStyle button = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(1.25), c_2.r(16), null, null, 16646009);
            TextStyle caption = TextStyle.a(defaultStyle, 0L, c_2.r(12), FontWeightSpec.regular, null, null, c_2.q(0.4), c_2.r(16), null, null, 16646009);
            TextStyle overline = TextStyle.a(defaultStyle, 0L, c_2.r(10), FontWeightSpec.regular, null, null, c_2.q(1.5), c_2.r(16), null, null, 16646009);
            // Each block makes thirteen i0_2.a calls and stores exactly one result; here it is
            // h1's, which seeds h1Style. The later blocks each store a different slot, in this
            // order: h2, h3, h4, h5, body1, body2, subtitle1, subtitle2, caption.
            TextStyle resolvedH1 = i0_2.a(h1, defaultFamily);
            i0_2.a(h2, defaultFamily);
            i0_2.a(h3, defaultFamily);
            i0_2.a(h4, defaultFamily);
            i0_2.a(h5, defaultFamily);
            i0_2.a(h6, defaultFamily);
            i0_2.a(subtitle1, defaultFamily);
            i0_2.a(subtitle2, defaultFamily);
            i0_2.a(body1, defaultFamily);
            i0_2.a(body2, defaultFamily);
            i0_2.a(button, defaultFamily);
            i0_2.a(caption, defaultFamily);
            i0_2.a(overline, defaultFamily);
            // All ten derived styles receive this font family, whichever base style they start
            // from.
            ContentStyle fontFamily = AppFonts.family;
            // Overrides the resolved h1 with textColor, FontWeightSpec.bold, fontFamily and 30 in
            // both c_2.r slots. The trailing 16645976 is shared by the h1 to h4 derivations.
            TextStyle h1Style = TextStyle.a(resolvedH1, textColor, c_2.r(30), FontWeightSpec.bold, null, fontFamily, c_2.r(0), c_2.r(30), null, null, 16645976);

            // Rebuilds all thirteen base styles with arguments identical to the previous block, so
            // resolvedH2 starts from the same h2 inputs. Each block holds its own copy of these
            // numbers, so changing one base style means editing it in every block.
            h1 = TextStyle.a(defaultStyle, 0L, c_2.r(96), FontWeightSpec.light, null, null, c_2.q(-1.5), c_2.r(112), null, null, 16646009);
            h2 = TextStyle.a(defaultStyle, 0L, c_2.r(60), FontWeightSpec.light, null, null, c_2.q(-0.5), c_2.r(72), null, null, 16646009);
            h3 = TextStyle.a(defaultStyle, 0L, c_2.r(48), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(56), null, null, 16646009);
            h4 = TextStyle.a(defaultStyle, 0L, c_2.r(34), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(36), null, null, 16646009);
            h5 = TextStyle.a(defaultStyle, 0L, c_2.r(24), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(24), null, null, 16646009);
            h6 = TextStyle.a(defaultStyle, 0L, c_2.r(20), FontWeightSpec.medium, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(0.1), c_2.r(24), null, null, 16646009);
            body1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.5), c_2.r(24), null, null, 16646009);
            body2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(20), null, null, 16646009);
            button = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(1.25), c_2.r(16), null, null, 16646009);
            caption = TextStyle.a(defaultStyle, 0L, c_2.r(12), FontWeightSpec.regular, null, null, c_2.q(0.4), c_2.r(16), null, null, 16646009);
            overline = TextStyle.a(defaultStyle, 0L, c_2.r(10), FontWeightSpec.regular, null, null, c_2.q(1.5), c_2.r(16), null, null, 16646009);
            i0_2.a(h1, defaultFamily);
            // Only h2's resolved style is stored from this round.
            TextStyle resolvedH2 = i0_2.a(h2, defaultFamily);
            i0_2.a(h3, defaultFamily);
            i0_2.a(h4, defaultFamily);
            i0_2.a(h5, defaultFamily);
            i0_2.a(h6, defaultFamily);
            i0_2.a(subtitle1, defaultFamily);
            i0_2.a(subtitle2, defaultFamily);
            i0_2.a(body1, defaultFamily);
            i0_2.a(body2, defaultFamily);
            i0_2.a(button, defaultFamily);
            i0_2.a(caption, defaultFamily);
            i0_2.a(overline, defaultFamily);
            // Same shape as h1Style, with 20 in both c_2.r slots; the weight stays bold.
            TextStyle h2Style = TextStyle.a(resolvedH2, textColor, c_2.r(20), FontWeightSpec.bold, null, fontFamily, c_2.r(0), c_2.r(20), null, null, 16645976);

            h1 = TextStyle.a(defaultStyle, 0L, c_2.r(96), FontWeightSpec.light, null, null, c_2.q(-1.5), c_2.r(112), null, null, 16646009);
            h2 = TextStyle.a(defaultStyle, 0L, c_2.r(60), FontWeightSpec.light, null, null, c_2.q(-0.5), c_2.r(72), null, null, 16646009);
            h3 = TextStyle.a(defaultStyle, 0L, c_2.r(48), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(56), null, null, 16646009);
            h4 = TextStyle.a(defaultStyle, 0L, c_2.r(34), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(36), null, null, 16646009);
            h5 = TextStyle.a(defaultStyle, 0L, c_2.r(24), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(24), null, null, 16646009);
            h6 = TextStyle.a(defaultStyle, 0L, c_2.r(20), FontWeightSpec.medium, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(0.1), c_2.r(24), null, null, 16646009);
            body1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.5), c_2.r(24), null, null, 16646009);
            body2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(20), null, null, 16646009);
            button = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(1.25), c_2.r(16), null, null, 16646009);
            caption = TextStyle.a(defaultStyle, 0L, c_2.r(12), FontWeightSpec.regular, null, null, c_2.q(0.4), c_2.r(16), null, null, 16646009);
            overline = TextStyle.a(defaultStyle, 0L, c_2.r(10), FontWeightSpec.regular, null, null, c_2.q(1.5), c_2.r(16), null, null, 16646009);
            i0_2.a(h1, defaultFamily);
            i0_2.a(h2, defaultFamily);
            TextStyle resolvedH3 = i0_2.a(h3, defaultFamily);
            i0_2.a(h4, defaultFamily);
            i0_2.a(h5, defaultFamily);
            i0_2.a(h6, defaultFamily);
            i0_2.a(subtitle1, defaultFamily);
            i0_2.a(subtitle2, defaultFamily);
            i0_2.a(body1, defaultFamily);
            i0_2.a(body2, defaultFamily);
            i0_2.a(button, defaultFamily);
            i0_2.a(caption, defaultFamily);
            i0_2.a(overline, defaultFamily);
            // From here the headings switch to FontWeightSpec.semiBold, with 18 in both c_2.r
            // slots.
            TextStyle h3Style = TextStyle.a(resolvedH3, textColor, c_2.r(18), FontWeightSpec.semiBold, null, fontFamily, c_2.r(0), c_2.r(18), null, null, 16645976);

            h1 = TextStyle.a(defaultStyle, 0L, c_2.r(96), FontWeightSpec.light, null, null, c_2.q(-1.5), c_2.r(112), null, null, 16646009);
            h2 = TextStyle.a(defaultStyle, 0L, c_2.r(60), FontWeightSpec.light, null, null, c_2.q(-0.5), c_2.r(72), null, null, 16646009);
            h3 = TextStyle.a(defaultStyle, 0L, c_2.r(48), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(56), null, null, 16646009);
            h4 = TextStyle.a(defaultStyle, 0L, c_2.r(34), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(36), null, null, 16646009);
            h5 = TextStyle.a(defaultStyle, 0L, c_2.r(24), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(24), null, null, 16646009);
            h6 = TextStyle.a(defaultStyle, 0L, c_2.r(20), FontWeightSpec.medium, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(0.1), c_2.r(24), null, null, 16646009);
            body1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.5), c_2.r(24), null, null, 16646009);
            body2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(20), null, null, 16646009);
            button = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(1.25), c_2.r(16), null, null, 16646009);
            caption = TextStyle.a(defaultStyle, 0L, c_2.r(12), FontWeightSpec.regular, null, null, c_2.q(0.4), c_2.r(16), null, null, 16646009);
            overline = TextStyle.a(defaultStyle, 0L, c_2.r(10), FontWeightSpec.regular, null, null, c_2.q(1.5), c_2.r(16), null, null, 16646009);
            i0_2.a(h1, defaultFamily);
            i0_2.a(h2, defaultFamily);
            i0_2.a(h3, defaultFamily);
            TextStyle resolvedH4 = i0_2.a(h4, defaultFamily);
            i0_2.a(h5, defaultFamily);
            i0_2.a(h6, defaultFamily);
            i0_2.a(subtitle1, defaultFamily);
            i0_2.a(subtitle2, defaultFamily);
            i0_2.a(body1, defaultFamily);
            i0_2.a(body2, defaultFamily);
            i0_2.a(button, defaultFamily);
            i0_2.a(caption, defaultFamily);
            i0_2.a(overline, defaultFamily);
            // 16 in both c_2.r slots, semiBold, and the same trailing value as h1 to h3.
            TextStyle h4Style = TextStyle.a(resolvedH4, textColor, c_2.r(16), FontWeightSpec.semiBold, null, fontFamily, c_2.r(0), c_2.r(16), null, null, 16645976);

            h1 = TextStyle.a(defaultStyle, 0L, c_2.r(96), FontWeightSpec.light, null, null, c_2.q(-1.5), c_2.r(112), null, null, 16646009);
            h2 = TextStyle.a(defaultStyle, 0L, c_2.r(60), FontWeightSpec.light, null, null, c_2.q(-0.5), c_2.r(72), null, null, 16646009);
            h3 = TextStyle.a(defaultStyle, 0L, c_2.r(48), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(56), null, null, 16646009);
            h4 = TextStyle.a(defaultStyle, 0L, c_2.r(34), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(36), null, null, 16646009);
            h5 = TextStyle.a(defaultStyle, 0L, c_2.r(24), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(24), null, null, 16646009);
            h6 = TextStyle.a(defaultStyle, 0L, c_2.r(20), FontWeightSpec.medium, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(0.1), c_2.r(24), null, null, 16646009);
            body1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.5), c_2.r(24), null, null, 16646009);
            body2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(20), null, null, 16646009);
            button = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(1.25), c_2.r(16), null, null, 16646009);
            caption = TextStyle.a(defaultStyle, 0L, c_2.r(12), FontWeightSpec.regular, null, null, c_2.q(0.4), c_2.r(16), null, null, 16646009);
            overline = TextStyle.a(defaultStyle, 0L, c_2.r(10), FontWeightSpec.regular, null, null, c_2.q(1.5), c_2.r(16), null, null, 16646009);
            i0_2.a(h1, defaultFamily);
            i0_2.a(h2, defaultFamily);
            i0_2.a(h3, defaultFamily);
            i0_2.a(h4, defaultFamily);
            TextStyle resolvedH5 = i0_2.a(h5, defaultFamily);
            i0_2.a(h6, defaultFamily);
            i0_2.a(subtitle1, defaultFamily);
            i0_2.a(subtitle2, defaultFamily);
            i0_2.a(body1, defaultFamily);
            i0_2.a(body2, defaultFamily);
            i0_2.a(button, defaultFamily);
            i0_2.a(caption, defaultFamily);
            i0_2.a(overline, defaultFamily);
            // Unlike the other headings, the slot after fontFamily is a plain 0L rather than
            // c_2.r(0), and the trailing value is 16646104 instead of 16645976. 14 fills both size
            // slots.
            TextStyle h5Style = TextStyle.a(resolvedH5, textColor, c_2.r(14), FontWeightSpec.semiBold, null, fontFamily, 0L,
                    c_2.r(14), null, null, 16646104);

            h1 = TextStyle.a(defaultStyle, 0L, c_2.r(96), FontWeightSpec.light, null, null, c_2.q(-1.5), c_2.r(112), null, null, 16646009);
            h2 = TextStyle.a(defaultStyle, 0L, c_2.r(60), FontWeightSpec.light, null, null, c_2.q(-0.5), c_2.r(72), null, null, 16646009);
            h3 = TextStyle.a(defaultStyle, 0L, c_2.r(48), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(56), null, null, 16646009);
            h4 = TextStyle.a(defaultStyle, 0L, c_2.r(34), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(36), null, null, 16646009);
            h5 = TextStyle.a(defaultStyle, 0L, c_2.r(24), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(24), null, null, 16646009);
            h6 = TextStyle.a(defaultStyle, 0L, c_2.r(20), FontWeightSpec.medium, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(0.1), c_2.r(24), null, null, 16646009);
            body1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.5), c_2.r(24), null, null, 16646009);
            body2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(20), null, null, 16646009);
            button = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(1.25), c_2.r(16), null, null, 16646009);
            caption = TextStyle.a(defaultStyle, 0L, c_2.r(12), FontWeightSpec.regular, null, null, c_2.q(0.4), c_2.r(16), null, null, 16646009);
            overline = TextStyle.a(defaultStyle, 0L, c_2.r(10), FontWeightSpec.regular, null, null, c_2.q(1.5), c_2.r(16), null, null, 16646009);
            i0_2.a(h1, defaultFamily);
            i0_2.a(h2, defaultFamily);
            i0_2.a(h3, defaultFamily);
            i0_2.a(h4, defaultFamily);
            i0_2.a(h5, defaultFamily);
            i0_2.a(h6, defaultFamily);
            i0_2.a(subtitle1, defaultFamily);
            i0_2.a(subtitle2, defaultFamily);
            TextStyle resolvedBody1 = i0_2.a(body1, defaultFamily);
            i0_2.a(body2, defaultFamily);
            i0_2.a(button, defaultFamily);
            i0_2.a(caption, defaultFamily);
            i0_2.a(overline, defaultFamily);
            // Passes null where the headings pass a FontWeightSpec. Its trailing 16645980 is
            // shared with body2, subtitle1 and subtitle2; 18 fills both c_2.r slots.
            TextStyle body1Style = TextStyle.a(resolvedBody1, textColor, c_2.r(18), null, null, fontFamily, c_2.r(0), c_2.r(18), null, null, 16645980);

            h1 = TextStyle.a(defaultStyle, 0L, c_2.r(96), FontWeightSpec.light, null, null, c_2.q(-1.5), c_2.r(112), null, null, 16646009);
            h2 = TextStyle.a(defaultStyle, 0L, c_2.r(60), FontWeightSpec.light, null, null, c_2.q(-0.5), c_2.r(72), null, null, 16646009);
            h3 = TextStyle.a(defaultStyle, 0L, c_2.r(48), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(56), null, null, 16646009);
            h4 = TextStyle.a(defaultStyle, 0L, c_2.r(34), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(36), null, null, 16646009);
            h5 = TextStyle.a(defaultStyle, 0L, c_2.r(24), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(24), null, null, 16646009);
            h6 = TextStyle.a(defaultStyle, 0L, c_2.r(20), FontWeightSpec.medium, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(0.1), c_2.r(24), null, null, 16646009);
            body1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.5), c_2.r(24), null, null, 16646009);
            body2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(20), null, null, 16646009);
            button = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(1.25), c_2.r(16), null, null, 16646009);
            caption = TextStyle.a(defaultStyle, 0L, c_2.r(12), FontWeightSpec.regular, null, null, c_2.q(0.4), c_2.r(16), null, null, 16646009);
            overline = TextStyle.a(defaultStyle, 0L, c_2.r(10), FontWeightSpec.regular, null, null, c_2.q(1.5), c_2.r(16), null, null, 16646009);
            i0_2.a(h1, defaultFamily);
            i0_2.a(h2, defaultFamily);
            i0_2.a(h3, defaultFamily);
            i0_2.a(h4, defaultFamily);
            i0_2.a(h5, defaultFamily);
            i0_2.a(h6, defaultFamily);
            i0_2.a(subtitle1, defaultFamily);
            i0_2.a(subtitle2, defaultFamily);
            i0_2.a(body1, defaultFamily);
            TextStyle resolvedBody2 = i0_2.a(body2, defaultFamily);
            i0_2.a(button, defaultFamily);
            i0_2.a(caption, defaultFamily);
            i0_2.a(overline, defaultFamily);
            // 16 in both c_2.r slots; otherwise built like body1Style.
            TextStyle body2Style = TextStyle.a(resolvedBody2, textColor, c_2.r(16), null, null, fontFamily, c_2.r(0), c_2.r(16), null, null, 16645980);

            h1 = TextStyle.a(defaultStyle, 0L, c_2.r(96), FontWeightSpec.light, null, null, c_2.q(-1.5), c_2.r(112), null, null, 16646009);
            h2 = TextStyle.a(defaultStyle, 0L, c_2.r(60), FontWeightSpec.light, null, null, c_2.q(-0.5), c_2.r(72), null, null, 16646009);
            h3 = TextStyle.a(defaultStyle, 0L, c_2.r(48), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(56), null, null, 16646009);
            h4 = TextStyle.a(defaultStyle, 0L, c_2.r(34), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(36), null, null, 16646009);
            h5 = TextStyle.a(defaultStyle, 0L, c_2.r(24), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(24), null, null, 16646009);
            h6 = TextStyle.a(defaultStyle, 0L, c_2.r(20), FontWeightSpec.medium, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(0.1), c_2.r(24), null, null, 16646009);
            body1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.5), c_2.r(24), null, null, 16646009);
            body2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(20), null, null, 16646009);
            button = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(1.25), c_2.r(16), null, null, 16646009);
            caption = TextStyle.a(defaultStyle, 0L, c_2.r(12), FontWeightSpec.regular, null, null, c_2.q(0.4), c_2.r(16), null, null, 16646009);
            overline = TextStyle.a(defaultStyle, 0L, c_2.r(10), FontWeightSpec.regular, null, null, c_2.q(1.5), c_2.r(16), null, null, 16646009);
            i0_2.a(h1, defaultFamily);
            i0_2.a(h2, defaultFamily);
            i0_2.a(h3, defaultFamily);
            i0_2.a(h4, defaultFamily);
            i0_2.a(h5, defaultFamily);
            i0_2.a(h6, defaultFamily);
            TextStyle resolvedSubtitle1 = i0_2.a(subtitle1, defaultFamily);
            i0_2.a(subtitle2, defaultFamily);
            i0_2.a(body1, defaultFamily);
            i0_2.a(body2, defaultFamily);
            i0_2.a(button, defaultFamily);
            i0_2.a(caption, defaultFamily);
            i0_2.a(overline, defaultFamily);
            // The subtitle styles take textColor through ColorValues.withAlpha with 0.7F and 14,
            // so they follow the same resolved text colour as the headings. 14 fills both c_2.r
            // slots.
            TextStyle subtitle1Style = TextStyle.a(resolvedSubtitle1, ColorValues.withAlpha(textColor, 0.7F, 14), c_2.r(14), null, null, fontFamily, c_2.r(0), c_2.r(14),
                    null, null, 16645980);

            h1 = TextStyle.a(defaultStyle, 0L, c_2.r(96), FontWeightSpec.light, null, null, c_2.q(-1.5), c_2.r(112), null, null, 16646009);
            h2 = TextStyle.a(defaultStyle, 0L, c_2.r(60), FontWeightSpec.light, null, null, c_2.q(-0.5), c_2.r(72), null, null, 16646009);
            h3 = TextStyle.a(defaultStyle, 0L, c_2.r(48), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(56), null, null, 16646009);
            h4 = TextStyle.a(defaultStyle, 0L, c_2.r(34), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(36), null, null, 16646009);
            h5 = TextStyle.a(defaultStyle, 0L, c_2.r(24), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(24), null, null, 16646009);
            h6 = TextStyle.a(defaultStyle, 0L, c_2.r(20), FontWeightSpec.medium, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(0.1), c_2.r(24), null, null, 16646009);
            body1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.5), c_2.r(24), null, null, 16646009);
            body2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(20), null, null, 16646009);
            button = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(1.25), c_2.r(16), null, null, 16646009);
            caption = TextStyle.a(defaultStyle, 0L, c_2.r(12), FontWeightSpec.regular, null, null, c_2.q(0.4), c_2.r(16), null, null, 16646009);
            overline = TextStyle.a(defaultStyle, 0L, c_2.r(10), FontWeightSpec.regular, null, null, c_2.q(1.5), c_2.r(16), null, null, 16646009);
            i0_2.a(h1, defaultFamily);
            i0_2.a(h2, defaultFamily);
            i0_2.a(h3, defaultFamily);
            i0_2.a(h4, defaultFamily);
            i0_2.a(h5, defaultFamily);
            i0_2.a(h6, defaultFamily);
            i0_2.a(subtitle1, defaultFamily);
            TextStyle resolvedSubtitle2 = i0_2.a(subtitle2, defaultFamily);
            i0_2.a(body1, defaultFamily);
            i0_2.a(body2, defaultFamily);
            i0_2.a(button, defaultFamily);
            i0_2.a(caption, defaultFamily);
            i0_2.a(overline, defaultFamily);
            // Same as subtitle1Style, but with 12 in both c_2.r slots.
            TextStyle subtitle2Style = TextStyle.a(resolvedSubtitle2, ColorValues.withAlpha(textColor, 0.7F, 14), c_2.r(12), null, null, fontFamily, c_2.r(0), c_2.r(12),
                    null, null, 16645980);

            h1 = TextStyle.a(defaultStyle, 0L, c_2.r(96), FontWeightSpec.light, null, null, c_2.q(-1.5), c_2.r(112), null, null, 16646009);
            h2 = TextStyle.a(defaultStyle, 0L, c_2.r(60), FontWeightSpec.light, null, null, c_2.q(-0.5), c_2.r(72), null, null, 16646009);
            h3 = TextStyle.a(defaultStyle, 0L, c_2.r(48), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(56), null, null, 16646009);
            h4 = TextStyle.a(defaultStyle, 0L, c_2.r(34), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(36), null, null, 16646009);
            h5 = TextStyle.a(defaultStyle, 0L, c_2.r(24), FontWeightSpec.regular, null, null, c_2.r(0), c_2.r(24), null, null, 16646009);
            h6 = TextStyle.a(defaultStyle, 0L, c_2.r(20), FontWeightSpec.medium, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.15), c_2.r(24), null, null, 16646009);
            subtitle2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(0.1), c_2.r(24), null, null, 16646009);
            body1 = TextStyle.a(defaultStyle, 0L, c_2.r(16), FontWeightSpec.regular, null, null, c_2.q(0.5), c_2.r(24), null, null, 16646009);
            body2 = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.regular, null, null, c_2.q(0.25), c_2.r(20), null, null, 16646009);
            button = TextStyle.a(defaultStyle, 0L, c_2.r(14), FontWeightSpec.medium, null, null, c_2.q(1.25), c_2.r(16), null, null, 16646009);
            caption = TextStyle.a(defaultStyle, 0L, c_2.r(12), FontWeightSpec.regular, null, null, c_2.q(0.4), c_2.r(16), null, null, 16646009);
            overline = TextStyle.a(defaultStyle, 0L, c_2.r(10), FontWeightSpec.regular, null, null, c_2.q(1.5), c_2.r(16), null, null, 16646009);
            i0_2.a(h1, defaultFamily);
            i0_2.a(h2, defaultFamily);
            i0_2.a(h3, defaultFamily);
            i0_2.a(h4, defaultFamily);
            i0_2.a(h5, defaultFamily);
            i0_2.a(h6, defaultFamily);
            i0_2.a(subtitle1, defaultFamily);
            i0_2.a(subtitle2, defaultFamily);
            i0_2.a(body1, defaultFamily);
            i0_2.a(body2, defaultFamily);
            i0_2.a(button, defaultFamily);
            TextStyle resolvedCaption = i0_2.a(caption, defaultFamily);
            i0_2.a(overline, defaultFamily);
            // Caption is the only style whose colour ignores useBuiltInColors: it comes from
            // colorResource 2131099768, looked up through composerImpl. Its second numeric slot is
            // 0L, and its trailing value is 16777052.
            TextStyle captionStyle = TextStyle.a(resolvedCaption, ColorResources.colorResource(composerImpl, 2131099768), c_2.r(12), null, null, fontFamily,
                    c_2.r(0), 0L, null, null, 16777052);

            // The argument order puts both subtitle styles before the two body styles, the reverse
            // of the order in which they were built. 10305 is the trailing argument.
            h0_2 typography = new h0_2(h1Style, h2Style, h3Style, h4Style, h5Style, subtitle1Style, subtitle2Style, body1Style, body2Style, captionStyle, 10305);
            // W_2 receives CornerShapes.rounded(14) and 5.
            W_2 materialShapes = new W_2(CornerShapes.rounded(14), 5);
            // Provides two values: ThemeLocals.value under ThemeLocals.local, and themeColors
            // under shapes. It then passes a composable lambda keyed 2048221758, whose
            // ThemeContent holds themeColors, typography, materialShapes and the caller's content.
            // 56 is the changed value for this call.
            CancellableJob.provideLocals(
                    new ProvidedValue[]{ThemeLocals.local.provide(ThemeLocals.value), shapes.provide(themeColors)},
                    ComposableLambdas.composable(2048221758, new ThemeContent(themeColors, typography, materialShapes, content), composerImpl),
                    composerImpl, 56);
        }

        // Reached from both branches. The returned scope is checked for null before anything is
        // attached to it.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // ThemeRecompose receives darkTheme, content and changed. On the full branch,
            // darkTheme is the value after the defaults step, so it may differ from what the
            // caller passed. On the skip branch, it is still the caller's value.
            scope.block = new ThemeRecompose(darkTheme, content, changed);
        }
    }
}
