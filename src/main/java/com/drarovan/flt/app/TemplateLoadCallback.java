/*
 * Callback for loading a template. A failure shows the invalid_template_file error dialog on the
 * given component with a description of the exception, while success casts the result to a
 * document view and does nothing further.
 */
package com.drarovan.flt.app;

import unnamed.AbstractDocumentView;
import unnamed.Dialogs;
import unnamed.ErrorMessages;
import unnamed.Component;

class TemplateLoadCallback implements unnamed.Callback2 {
  final FloatMainApplication owner;
  final Component statusHandler;

  TemplateLoadCallback(FloatMainApplication owner, Component statusHandler) {
    this.owner = owner;
    this.statusHandler = statusHandler;
  }

  public void onFailure(Exception error) {
    Dialogs.showError(this.statusHandler, "invalid_template_file", new Object[]{ErrorMessages.describe(error)});
  }

  // Nothing to do once the template has loaded.
  public void onTemplateLoaded(AbstractDocumentView view) {
  }

  public void onSuccess(Object result) {
    this.onTemplateLoaded((AbstractDocumentView)result);
  }
}
