package com.drarovan.ramona.core;

/**
 * A display the model is shown in; per-display state is kept under its id.
 */
public interface DisplayContext
{
  int getDisplayId();
}
