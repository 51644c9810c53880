package com.drarovan.ramona.core;

/**
 * An action of the model that a button runs, shown under its name.
 */
public interface CoreAction extends Runnable
{
   String getName();
}
