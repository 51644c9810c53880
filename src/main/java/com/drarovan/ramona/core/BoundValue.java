package com.drarovan.ramona.core;

import unnamed.Listenable;

/**
 * A settable, observable model value that a control edits once it is bound to it.
 */
public interface BoundValue extends Listenable {
}
