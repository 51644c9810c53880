/*
 * Adapts a project load result for a ProjectLoader. A successful result must be a document view;
 * its project is passed to onProjectLoaded together with the caller's listener. A failure goes to
 * onLoadFailed with that listener cast to FailureListener.
 */
package com.drarovan.flt.app;

import unnamed.AbstractDocumentView;
import unnamed.FailureListener;
import unnamed.Prj;
import unnamed.ResultListener;

class ProjectReadyCallback implements unnamed.Callback2 {
  final ProjectLoader owner;
  final ResultListener callback;

  ProjectReadyCallback(ProjectLoader owner, ResultListener callback) {
    this.owner = owner;
    this.callback = callback;
  }

  public void onProjectReady(AbstractDocumentView view) {
    Prj project = (Prj)view.getDocument();
    this.owner.onProjectLoaded(this.callback, project);
  }

  public void onFailure(Exception error) {
    this.owner.onLoadFailed((FailureListener)this.callback, error);
  }

  public void onSuccess(Object result) {
    this.onProjectReady((AbstractDocumentView)result);
  }
}
