package unnamed;

/**
 * A device node as the model core sees it.
 */
public interface DeviceNodeImpl extends com.drarovan.ramona.core.Context2, TargetNode, RootSource, RootSettings, RootPanel, NodeComponent, com.drarovan.ramona.core.ObjectGroup
{
}
