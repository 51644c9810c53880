/*
 * Declares what a controller can do with the edited clip. It can query and observe scroll limits,
 * scroll the grid by page, by step or to a given key or step, and edit grid cells by x and y.
 * Timing, loop, colour and launch settings come back as settable value objects.
 */
package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.BooleanValueChangedCallback;
import com.drarovan.extension.callback.ColorValueChangedCallback;
import com.drarovan.extension.callback.IntegerValueChangedCallback;
import com.drarovan.extension.callback.StepDataChangedCallback;

/**
 * The clip that is being edited, seen as a grid of steps (columns of time, rows of keys) that a
 * controller scrolls over and edits, plus the clip's timing and launch settings.
 */
public interface Clip extends ObjectProxy
{
   void setName(String name);

   /**
    * Each scroll direction has a BooleanValue query and an observer method taking a callback, so a
    * controller can either read the limit or be told when it changes.
    */
   BooleanValue canScrollKeysUp();

   void addCanScrollKeysUpObserver(BooleanValueChangedCallback callback);

   BooleanValue canScrollKeysDown();

   void addCanScrollKeysDownObserver(BooleanValueChangedCallback callback);

   BooleanValue canScrollStepsBackwards();

   void addCanScrollStepsBackwardsObserver(BooleanValueChangedCallback callback);

   BooleanValue canScrollStepsForwards();

   void addCanScrollStepsForwardObserver(BooleanValueChangedCallback callback);

   void scrollKeysPageUp();

   void scrollKeysPageDown();

   void scrollKeysStepUp();

   void scrollKeysStepDown();

   void scrollToKey(int key);

   void scrollToStep(int step);

   void scrollStepsPageForward();

   void scrollStepsPageBackwards();

   void scrollStepsStepForward();

   void scrollStepsStepBackwards();

   /**
    * x and y are the same cell coordinates that StepDataChangedCallback reports through
    * addStepDataObserver, so a toggle can be matched to the change it causes.
    */
   void toggleStep(int x, int y, int insertVelocity);

   void setStep(int x, int y, int insertVelocity, double insertDuration);

   void clearStep(int x, int y);

   void clearSteps();

   /**
    * This overload takes only a row coordinate y, unlike the one above, which takes none.
    */
   void clearSteps(int y);

   void selectStepContents(int x, int y, boolean clearCurrentSelection);

   void setStepSize(double lengthInBeats);

   void addStepDataObserver(StepDataChangedCallback callback);

   IntegerValue playingStep();

   void addPlayingStepObserver(IntegerValueChangedCallback callback);

   SettableBooleanValue getShuffle();

   SettableRangedValue getAccent();

   SettableBeatTimeValue getPlayStart();

   SettableBeatTimeValue getPlayStop();

   SettableBooleanValue isLoopEnabled();

   SettableBeatTimeValue getLoopStart();

   SettableBeatTimeValue getLoopLength();

   /**
    * The colour can be followed through this observer or through the SettableColorValue that
    * color() returns.
    */
   void addColorObserver(ColorValueChangedCallback callback);

   SettableColorValue color();

   void duplicate();

   void duplicateContent();

   void transpose(int semitones);

   void quantize(double amount);

   Track getTrack();

   SettableEnumValue launchQuantization();

   SettableBooleanValue useLoopStartAsQuantizationReference();

   SettableBooleanValue launchLegato();
}
