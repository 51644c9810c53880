package unnamed;

/**
 * A module that hosts a channel; its node is written by the root of its tree.
 */
public interface ChannelHost {
    BaseDeviceView getNode();

  // The accessors ChannelModuleBase answers: itself, or the object it stands for, at each level of its chain.
  ChannelTarget getTarget();

  TextContext getHostContext();

  com.drarovan.ramona.core.ModelNode getRoot();

  WidgetCore getWidgetCore();

  unnamed.facet.ClipContext getClipContext();
}
