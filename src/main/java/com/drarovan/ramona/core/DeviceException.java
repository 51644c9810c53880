package com.drarovan.ramona.core;

public class DeviceException extends Exception {

  public DeviceException() {
  }

  public DeviceException(String message) {
    super(message);
  }
}
