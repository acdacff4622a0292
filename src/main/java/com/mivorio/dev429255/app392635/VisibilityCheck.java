/*
 * Single-method, so a lambda fits. ShareIntentBuilder.buildIntent returns null while it answers
 * false.
 */
package com.mivorio.dev429255.app392635;

/**
 * Asked before a share intent is built.
 */
interface VisibilityCheck {

    boolean isVisible();

}
