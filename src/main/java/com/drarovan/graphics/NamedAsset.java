package com.drarovan.graphics;

/**
 * A loaded resource of the graphics system, such as a font face, known by name and freed with
 * destroy.
 */
public interface NamedAsset {

   String getName();

   /** Frees the resource. */
   void destroy();
}
