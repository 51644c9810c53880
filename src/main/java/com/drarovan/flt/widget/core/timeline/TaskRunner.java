/*
 * Adapts a TaskTarget to Runnable: each run calls the target's execute once.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.TaskTarget;

final class TaskRunner implements Runnable {

  final TaskTarget target;
  
  TaskRunner( TaskTarget newTarget ) {
    this.target = newTarget;
  }
  
  @Override
  public void run() {
    this.target.execute();
  }

}
