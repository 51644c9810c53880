package com.drarovan.graphics;

/**
 * How drawing combines with what is already there: OVER blends onto it, SOURCE replaces it.
 */
public enum CompositeOperator {
   OVER,
   SOURCE
}
