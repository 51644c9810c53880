package com.drarovan.flt.app;

import unnamed.FailureListener;
import unnamed.Prj;
import unnamed.ResultListener;

/**
 * Told when a project it asked for has loaded or failed to load.
 */
interface ProjectLoader {

  void onProjectLoaded(ResultListener callback, Prj project);

  void onLoadFailed(FailureListener callback, Exception error);
}
