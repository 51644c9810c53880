package unnamed;

import com.drarovan.flt.document.core.master.device.PendingMapping;

/**
 * The editing state of a project: the edit waiting for the user's next input, the mapping that
 * waits for its parameter, and where recorded automation goes.
 */
public class EditState
{
  private PendingAction pendingAction;
  private PendingMapping pendingMapping;
  private Object mappingTarget;
  private LaneWriteContext launcherWriteContext;
  private LaneWriteContext arrangerWriteContext;

  public PendingAction getPendingAction()
  {
    return pendingAction;
  }

  /** Sets the waiting edit; clearing it also drops a waiting mapping. */
  public void setPendingAction(final PendingAction pendingAction)
  {
    this.pendingAction = pendingAction;
    if (pendingAction == null) {
      pendingMapping = null;
      mappingTarget = null;
    }
  }

  public PendingMapping getPendingMapping()
  {
    return pendingMapping;
  }

  /** Starts a mapping that waits for a parameter to map the target to. */
  public void beginMapping(final PendingMapping mapping, final Object target)
  {
    this.pendingMapping = mapping;
    this.mappingTarget = target;
  }

  public Object getMappingTarget()
  {
    return mappingTarget;
  }

  /** Where automation is written now: into the arrangement. */
  public AutomationWriteContext getWriteContext()
  {
    return arrangerWriteContext;
  }

  public LaneWriteContext getLauncherWriteContext()
  {
    return launcherWriteContext;
  }

  public void setLauncherWriteContext(final LaneWriteContext context)
  {
    this.launcherWriteContext = context;
  }

  public LaneWriteContext getArrangerWriteContext()
  {
    return arrangerWriteContext;
  }

  public void setArrangerWriteContext(final LaneWriteContext context)
  {
    this.arrangerWriteContext = context;
  }
}
