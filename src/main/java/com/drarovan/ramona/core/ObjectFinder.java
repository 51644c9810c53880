package com.drarovan.ramona.core;

public final class ObjectFinder {

  private ObjectFinder() {
  }
}
