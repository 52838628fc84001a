// Stand-in for PageIndicatorView's animation types (com.romandanylyk:pageindicatorview, which no
// registry serves): the ones the dot drawer tells apart.
package com.rd.animation.type;

public enum AnimationType { NONE, SCALE, FILL, SCALE_DOWN }
