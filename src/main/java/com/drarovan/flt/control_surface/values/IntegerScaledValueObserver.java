package com.drarovan.flt.control_surface.values;

import com.drarovan.extension.callback.IntegerValueChangedCallback;

/**
 * An observer of a ranged value that wants it as an integer from 0 to range - 1.
 */
final class IntegerScaledValueObserver {
   final int mRange;
   final IntegerValueChangedCallback mCallback;

   IntegerScaledValueObserver(int range, IntegerValueChangedCallback callback) {
      mRange = range;
      mCallback = callback;
   }
}
