/*
 * One-method interface whose implementers answer isAvailable with a boolean.
 */
package com.mivorio.dev429255.app392635;

public interface Availability {

    boolean isAvailable();

}
