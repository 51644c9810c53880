package com.drarovan.ramona.core;

import unnamed.Listenable;

/**
 * A property of an object that a value can be bound to: it is read and set as a Listenable, and
 * its owner keeps track of what is bound to it.
 */
public interface Property extends Listenable
{
}
