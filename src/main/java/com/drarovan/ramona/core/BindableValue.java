package com.drarovan.ramona.core;

import unnamed.Listenable;

/**
 * A value that can be bound to a source so that it follows the source's changes.
 */
public interface BindableValue extends Listenable {
}
