package com.drarovan.ramona.core;

/**
 * TODO
 */
public class ProcessorLookup {
}
