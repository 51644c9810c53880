package com.drarovan.extension.controller.api;

/**
 * A setting a controller script declares, shown under its label.
 */
public interface Setting
{
   String getLabel();
}
