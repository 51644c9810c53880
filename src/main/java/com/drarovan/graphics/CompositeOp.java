package com.drarovan.graphics;

/**
 * How drawing is combined with what the canvas already holds: OVER paints on top.
 */
public enum CompositeOp {
   OVER
}
