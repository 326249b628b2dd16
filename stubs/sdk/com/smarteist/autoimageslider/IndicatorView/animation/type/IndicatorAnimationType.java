/*
 * Stand-in for the Auto Image Slider library (com.smarteist:autoimageslider is not served): how the
 * page indicator of a SliderView moves between pages.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
