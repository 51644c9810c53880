package com.drarovan.extension.controller.api;

/**
 * The master track of the document.
 */
public interface MasterTrack extends Track
{
}
