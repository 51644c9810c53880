package com.drarovan.graphics;

/**
 * A loaded resource of the graphics system, such as a font face, known by name and freed with
 * destroy. It is the graphics system's brush under the name its font code uses.
 */
public interface NamedAsset extends Brush {

   String getName();

   /** Frees the resource. */
   void destroy();

   /** Disposing a named asset frees it. */
   @Override
   default void dispose() {
      destroy();
   }
}
