package com.drarovan.extension.controller.api;

/**
 * The input routing of a track.
 */
public interface SourceSelector extends ObjectProxy
{
}
