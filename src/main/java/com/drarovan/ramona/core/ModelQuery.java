package com.drarovan.ramona.core;

public final class ModelQuery {

  private ModelQuery() {
  }
}
