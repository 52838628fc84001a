/*
 * Composable content for the newsletter screen that shows one fixed text, chosen by variant.
 * Variant 0 draws the text itself, and any other variant builds a new variant-0 instance with the
 * same text and passes it into AppTheme.ThemedContent. Both branches first check whether the call
 * can be skipped before emitting anything.
 */
package feature.newsletter;

import androidx.compose.material.h0_2;
import androidx.compose.material.i0_2;
import androidx.compose.material3.B0_2;

import composable.ComposableLambdas;

import functions.Function2;

import lang.Unit;

import modifier.ModifierCompanion;

import app.dispatch.Composer;
import app.dispatch.ComposerImpl;

import text.TextAlignment;

import app.theme.AppTheme;

public final class NewsletterContentLambda implements Function2 {
    public final int variant;
    public final androidx.compose.ui.text.f_2 text;

    public NewsletterContentLambda(androidx.compose.ui.text.f_2 text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the change flags equal 2 and the composer reports
                // skipping, the group is skipped and Unit is returned with nothing drawn; in every
                // other case the body runs.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                B0_2.b(this.text, androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE, 1.0F), 0L, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, null, ((h0_2) ((ComposerImpl) composer).consume(i0_2.b)).i, composer, 48, 130556);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Same skip check as variant 0; a skipped call does not build the inner lambda.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // The themed content is the variant-0 lambda with the same text, registered under
                // a fixed key, so the text is drawn inside the theme without being copied.
                AppTheme.ThemedContent(false, ComposableLambdas.composableLambda(1324792858, new NewsletterContentLambda(this.text, 0), composer2), composer2, 48);
                return Unit.INSTANCE;
        }
    }
}
