/*
 * A Drawable that exposes the Canvas it draws from.
 */
package com.drarovan.graphics;

public interface GraphicsProvider extends Drawable {
   Canvas getSource();
}
