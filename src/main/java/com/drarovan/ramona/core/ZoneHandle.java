package com.drarovan.ramona.core;

/**
 * A zone of a zone group (such as a key or velocity zone of a sampler), found by its id.
 */
public interface ZoneHandle
{
}
