package com.drarovan.extension.controller.api;

/**
 * The mixer view as a controller sees it.
 */
public interface Mixer
{
}
