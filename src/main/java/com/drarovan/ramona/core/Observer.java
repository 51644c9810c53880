package com.drarovan.ramona.core;

/**
 * What observes a track on behalf of its views.
 */
public interface Observer
{
}
