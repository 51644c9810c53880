/*
 * An empty marker interface for cursor shapes, with no methods.
 */
package com.drarovan.windowing_system;

public interface CursorShape {
}
