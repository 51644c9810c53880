package com.drarovan.base.geom;

/**
 * TODO
 */
public class Interval {
}
