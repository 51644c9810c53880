package com.drarovan.ramona.core;

/**
 * Says which items a time scale reaches: the items from one index up to another of a registry or
 * a step list.
 */
public interface ScaleContext {
    void configure(Object items, int from, int to);
}
