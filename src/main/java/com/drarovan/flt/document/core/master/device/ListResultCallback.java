/*
 * Adapts a callback that receives a list: on success only the first element goes to the owner's
 * onResult along with the wrapped callback, and errors go to the owner's onFailure.
 */
package com.drarovan.flt.document.core.master.device;

import java.util.List;

import unnamed.Asserts;
import unnamed.Callback2;
import unnamed.Context2;

class ListResultCallback implements Callback2 {
  ListResultCallback(ModulatorList owner, Callback2 callback) {
    this.owner = owner;
    this.delegate = callback;
  }

  @Override
  public void onError(Exception error) {
    // The wrapped callback is cast to Context2, so one of any other type fails here.
    owner.onFailure((Context2) delegate, error);
  }

  public void handleFirstResult(List list) {
    // An empty list trips this assertion, or get(0) throws IndexOutOfBoundsException when
    // assertions are off.
    assert Asserts.check(!list.isEmpty());
    owner.onResult(delegate, list.get(0));
  }

  @Override
  public void onSuccess(Object object) {
    handleFirstResult((List) object);
  }

  final Callback2 delegate;

  final ModulatorList owner;
}
