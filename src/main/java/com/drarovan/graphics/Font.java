package com.drarovan.graphics;

/**
 * A font that a canvas sets its text in.
 */
public interface Font {
}
