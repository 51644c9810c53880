package com.drarovan.extension.controller.api;

/**
 * Observes the displayed values of a chosen set of a device's parameters, given by their ids.
 */
public interface DirectParameterValueDisplayObserver
{
   void setObservedParameterIds(String[] parameterIds);
}
