package com.drarovan.ramona.serial;

/**
 * Options for reading a model document; a null ReadOptions reads with the defaults.
 */
public class ReadOptions {

    public ReadOptions() {
    }
}
