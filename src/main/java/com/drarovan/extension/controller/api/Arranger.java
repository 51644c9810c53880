package com.drarovan.extension.controller.api;

/**
 * The arranger view as a controller sees it.
 */
public interface Arranger
{
}
