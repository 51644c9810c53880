package com.drarovan.graphics;

/**
 * Which areas of a path with crossings a fill covers.
 */
public enum FillRule {
   /** Areas that the path winds around a nonzero number of times. */
   WINDING,
   /** Areas inside an odd number of crossings of the path. */
   EVEN_ODD
}
