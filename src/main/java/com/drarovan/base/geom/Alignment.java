package com.drarovan.base.geom;

/**
 * Where a child is placed within the space it is given.
 */
public enum Alignment {

    /**
     * Against the lower edge.
     */
    BOTTOM
}
