package com.drarovan.extension.callback;

/**
 * Told when the text at an index of an indexed value changes; null when the index has no text.
 */
public interface IndexedStringValueChangedCallback extends Callback {

    void valueChanged(int index, String value);
}
