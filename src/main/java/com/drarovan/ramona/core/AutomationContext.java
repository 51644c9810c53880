package com.drarovan.ramona.core;

/**
 * An automation context, as the timeline code reads it.
 */
public interface AutomationContext {
}
