package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.ModelContext;

/**
 * Base of the panels that work on one model context from the thread that created them: a panel
 * is initialised with its context, sets itself up and is then marked complete.
 */
public abstract class ThreadBoundRunner extends Component
{
  private ModelContext modelContext;
  private boolean initComplete;
  private final Thread ownerThread = Thread.currentThread();

  protected ThreadBoundRunner()
  {
  }

  protected void initPanel(final ModelContext modelContext)
  {
    assert Thread.currentThread() == ownerThread;
    assert !initComplete;
    this.modelContext = modelContext;
  }

  /** Hook that builds the panel once its context is set; a plain panel has nothing to build. */
  protected void setUpPanel()
  {
  }

  public void completeInit()
  {
    assert Thread.currentThread() == ownerThread;
    initComplete = true;
  }

  public boolean isInitComplete()
  {
    return initComplete;
  }

  public ModelContext getModelContext()
  {
    return modelContext;
  }
}
