package com.drarovan.ramona.core;

/**
 * The context a user action is triggered in, as its handler receives it.
 */
public interface ActionContext {
}
