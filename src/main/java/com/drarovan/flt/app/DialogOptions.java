package com.drarovan.flt.app;

import unnamed.Completion;

/**
 * What an error dialog does when it is closed: it is told when the dialog is done.
 */
public interface DialogOptions extends Completion {
}
