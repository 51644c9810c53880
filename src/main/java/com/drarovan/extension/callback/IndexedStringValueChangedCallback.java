package com.drarovan.extension.callback;

/**
 * TODO
 */
public interface IndexedStringValueChangedCallback {
}
