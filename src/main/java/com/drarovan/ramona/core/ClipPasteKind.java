package com.drarovan.ramona.core;

/**
 * How a clip is copied when pasted: as a duplicate of its own.
 */
public enum ClipPasteKind {
  DUPLICATE
}
