package com.drarovan.ramona.core;

/**
 * A handle on a clip, or on a position in one, that a track or a slot hands out.
 */
public interface ClipHandle
{
}
