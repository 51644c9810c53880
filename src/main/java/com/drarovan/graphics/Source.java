/*
 * Four settings a canvas receives through setSource, with DEFAULT first at ordinal zero.
 */
package com.drarovan.graphics;

public enum Source {
    DEFAULT,
    OFF,
    GOOD,
    BEST
}
