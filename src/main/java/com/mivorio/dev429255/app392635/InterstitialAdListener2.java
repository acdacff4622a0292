/*
 * Subinterface of AdListener for interstitials; it declares no methods of its own.
 */
package com.mivorio.dev429255.app392635;

public interface InterstitialAdListener2 extends AdListener {

}
