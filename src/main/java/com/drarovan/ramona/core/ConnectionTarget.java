package com.drarovan.ramona.core;

/**
 * What an action binder connects a child to. It adds no members of its own.
 */
public interface ConnectionTarget {
}
