package com.drarovan.ramona.serial;

/**
 * The stored state a settings object reads while its document is loaded.
 */
public interface DocumentInput extends ObjectReader {
}
