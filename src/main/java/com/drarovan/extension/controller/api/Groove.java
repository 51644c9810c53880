package com.drarovan.extension.controller.api;

/**
 * The groove settings of the project.
 */
public interface Groove
{
   Parameter getEnabled();

   Parameter getShuffleAmount();

   Parameter getShuffleRate();

   Parameter getAccentAmount();

   Parameter getAccentRate();

   Parameter getAccentPhase();
}
