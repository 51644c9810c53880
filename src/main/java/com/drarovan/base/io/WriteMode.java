package com.drarovan.base.io;

/**
 * How a file is written: DEFAULT replaces it, APPEND adds to its end.
 */
public enum WriteMode {
    DEFAULT,
    APPEND
}
