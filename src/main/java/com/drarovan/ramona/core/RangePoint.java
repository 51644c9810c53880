package com.drarovan.ramona.core;

/**
 * One end of a value range of a range control.
 */
public interface RangePoint
{
}
