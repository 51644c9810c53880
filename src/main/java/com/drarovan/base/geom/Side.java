package com.drarovan.base.geom;

/**
 * The four sides of a rectangle.
 */
public enum Side
{
    /**
     * To the left.
     */
    LEFT,
    
    /**
     * To the right.
     */
    RIGHT,
    
    /**
     * Above.
     */
    TOP,
    
    /**
     * Below.
     */
    BOTTOM
}
