/*
 * Final class with no fields, methods or behaviour.
 */
package com.mivorio.dev429255.app392635;

public final class Placeholder {

}
