package com.drarovan.extension.callback;

/**
 * Told when a cell of a clip's step grid changes: 0 empty, 1 a note continues through the cell,
 * 2 a note starts in it.
 */
@FunctionalInterface
public interface StepDataChangedCallback extends Callback
{
   void stepStateChanged(int x, int y, int state);
}
