/*
 * Serves as the animator's evaluator for map positions: each frame's fraction and the two LatLng
 * endpoints go to BitmapUtils.interpolate, whose result becomes the new value.
 */
package app.map;

import geo.BitmapUtils;

import android.animation.TypeEvaluator;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return BitmapUtils.interpolate((LatLng) startValue, (LatLng) endValue, fraction);
    }
}
