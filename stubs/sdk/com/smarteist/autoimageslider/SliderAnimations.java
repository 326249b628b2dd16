/*
 * Stand-in for the Auto Image Slider library (com.smarteist:autoimageslider is not served): page
 * transitions of a SliderView. SIMPLETRANSFORMATION is the plain slide; FADETRANSFORMATION fades.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION, FADETRANSFORMATION
}
