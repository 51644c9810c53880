package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors that AbstractDelegatingObject answers: the object under each node role, and the
 * class descriptor of each role.
 */
public interface CoreObjectTypeAccess
{
  AbstractRefreshingTaskClass refreshingTaskClass();

  AbstractRefreshingTask asRefreshingTask();

  Context2Class contextClass();

  Context2 asContext();

  TaskNodeClass taskNodeClass();

  TaskNode asTaskNode();

  RefreshableNodeClass refreshableNodeClass();

  RefreshableNode asRefreshableNode();

  ScheduledNodeClass scheduledNodeClass();

  ScheduledNode asScheduledNode();

  ProgressNodeClass progressNodeClass();

  ProgressNode asProgressNode();

  CancellableNodeClass cancellableNodeClass();

  CancellableNode asCancellableNode();

  OwnedNodeClass ownedNodeClass();

  OwnedNode asOwnedNode();

  Group asGroup();

  GroupClass groupClass();
}
