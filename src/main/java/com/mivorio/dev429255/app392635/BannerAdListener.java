/*
 * Subinterface of AdListener for banners; it declares no methods of its own.
 */
package com.mivorio.dev429255.app392635;

public interface BannerAdListener extends AdListener {

}
