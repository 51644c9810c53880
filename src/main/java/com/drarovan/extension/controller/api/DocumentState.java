package com.drarovan.extension.controller.api;

/**
 * The settings a controller script keeps per document; they are shown while that document is open.
 */
public interface DocumentState
{
}
