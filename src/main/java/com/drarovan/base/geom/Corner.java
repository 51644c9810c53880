package com.drarovan.base.geom;

/**
 * The four corners of a rectangle, as in the sets of corners that are drawn rounded.
 */
public enum Corner
{
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT
}
