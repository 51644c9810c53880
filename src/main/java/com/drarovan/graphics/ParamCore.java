package com.drarovan.graphics;

/**
 * A resource of the graphics library, such as a path, that holds native memory until it is
 * released.
 */
public interface ParamCore {

   void release();
}
