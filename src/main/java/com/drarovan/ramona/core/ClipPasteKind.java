package com.drarovan.ramona.core;

public enum ClipPasteKind {
  DUPLICATE
}
