package com.drarovan.flt.app.testing;

/**
 * Hears when a test bounce ends: the id of its request, and null on success or the error.
 */
public interface BounceCallback
{
  void onResult(Object requestId, String error);
}
