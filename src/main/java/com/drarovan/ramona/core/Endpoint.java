package com.drarovan.ramona.core;

/**
 * One end of an event connection: the source that events come from or the target they go to.
 */
public interface Endpoint
{
}
