package com.drarovan.ramona.core;

/**
 * An ordered run of items of a track, such as its clips or its lanes.
 */
public interface Sequence {
}
