package com.drarovan.extension.controller.api;

/**
 * The application as a controller sees it.
 */
public interface Application
{
}
