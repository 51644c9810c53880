package unnamed;

/**
 * The observable settings of a device node: the object whose type is SettingsFactory. The node
 * stands for the clip, container and sequence roles of its device.
 */
public abstract class SettingsNode extends ObservableSettings implements ClipNode, ContainerNode, SequenceNode,
        com.drarovan.ramona.core.Context2 {

    protected SettingsNode() {
    }
}
