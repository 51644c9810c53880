package com.drarovan.extension.controller.api;

/**
 * Turns a time in beats into text for a controller's display.
 */
public interface BeatTimeFormatter
{
}
