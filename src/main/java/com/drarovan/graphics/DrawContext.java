package com.drarovan.graphics;

/**
 * What a document view or a lane draws into.
 */
public interface DrawContext {
}
