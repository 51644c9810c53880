/*
 * Line cap styles a canvas takes through setLineCap.
 */
package com.drarovan.graphics;

public enum LineCap {
   BUTT,
   LINE,
   SQUARE
}
