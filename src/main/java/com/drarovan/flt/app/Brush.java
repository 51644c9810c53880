package com.drarovan.flt.app;

/**
 * How a document view is brought to the front when it is shown.
 */
public interface Brush {
}
