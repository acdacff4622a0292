package com.mivorio.dev429255.app392635;

/**
 * Common base of the app's ad callback types; declares no members.
 */
public interface AdListener {

}
