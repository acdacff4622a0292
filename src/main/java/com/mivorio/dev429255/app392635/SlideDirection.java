/*
 * Slide choice for showing a banner; showBanner passes NONE.
 */
package com.mivorio.dev429255.app392635;

public enum SlideDirection {
    NONE, DOWN, UP;
}
