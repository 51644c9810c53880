/*
 * Packages a message-dialog request (host, message key, arguments, and success and failure
 * callbacks) as a Runnable, so it can be queued and shown later through Dialogs.showMessage with
 * the values captured at construction.
 */
package com.drarovan.flt.app;

import unnamed.DialogHost;
import unnamed.Dialogs;

class DeferredInvocation implements Runnable {
  final FloatMainApplication outer;
  final DialogHost target;
  final String key;
  final Object[] args;
  final Runnable onSuccess;
  final Runnable onFailure;

  DeferredInvocation(FloatMainApplication outer, DialogHost target, String key, Object[] args, Runnable onSuccess, Runnable onFailure) {
    this.outer = outer;
    this.target = target;
    this.key = key;
    this.args = args;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
  }

  public void run() {
    Dialogs.showMessage(this.target, this.key, this.args, this.onSuccess, this.onFailure);
  }
}
