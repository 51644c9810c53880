package com.drarovan.ramona.core;

/**
 * A session of rendering that processors take part in.
 */
public interface RenderSession
{
}
