package com.drarovan.ramona.core;

/**
 * TODO
 */
public abstract class ProcessorAdapter {
}
