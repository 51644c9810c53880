package com.drarovan.ramona.core;

/**
 * A number of the document model that views show and bind to, such as a zoom level or an axis
 * position; the settable ones are also {@code SettableDoubleValue}s. Its value is a Number, and
 * its listeners hear of each change.
 */
public interface DoubleValue extends unnamed.Listenable {
}
