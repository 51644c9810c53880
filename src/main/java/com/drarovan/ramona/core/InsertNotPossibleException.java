package com.drarovan.ramona.core;

public class InsertNotPossibleException extends Exception {

  public InsertNotPossibleException() {
  }

  public InsertNotPossibleException(String message) {
    super(message);
  }
}
