package com.drarovan.ramona.serial;

/**
 * TODO
 */
public abstract class ObjectSerializer {
}
