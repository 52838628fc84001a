/*
 * Wraps the given view without any binding or extra state.
 */
package ui.splits;

import I2.y0_2;

import android.view.View;

public final class ViewOnlyHolder extends y0_2 {
    public ViewOnlyHolder(View view) {
        super(view);
    }
}
