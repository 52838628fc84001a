/*
 * Holds the drawable for a chart marker whose x position is always 10.0, so the drawable is the
 * only state that makes two markers differ.
 */
package app.event.ui;

import android.graphics.drawable.Drawable;

public final class AvatarMarker {
    public final Drawable avatarDrawable;

    public AvatarMarker(Drawable drawable) {
        this.avatarDrawable = drawable;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarMarker)) {
            return false;
        }
        AvatarMarker avatarMarker = (AvatarMarker) obj;
        avatarMarker.getClass();
        // The x comparison is between two equal constants and always yields 0, so two markers are
        // equal exactly when their drawables are equal by the drawable's own equals.
        return Double.compare(10.0d, 10.0d) == 0 && this.avatarDrawable.equals(avatarMarker.avatarDrawable);
    }

    public int hashCode() {
        // Hash mixes the drawable's hash with the constant x hash, in line with equals; a null
        // drawable throws NullPointerException here and in equals.
        return this.avatarDrawable.hashCode() + (Double.hashCode(10.0d) * 31);
    }

    public String toString() {
        return "AvatarMarker(xValue=10.0, avatarDrawable=" + this.avatarDrawable + ")";
    }
}
