/*
 * Subtype of Drawable that adds no members of its own.
 */
package com.drarovan.graphics;

public interface ExtendedDrawable extends Drawable {

}
