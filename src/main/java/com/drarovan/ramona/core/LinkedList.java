package com.drarovan.ramona.core;

/**
 * An entry of an object registry, linked to the undo history it was made in.
 */
public interface LinkedList {
}
