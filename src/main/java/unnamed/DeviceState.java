package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * State of a device view: the device, its owner and binding, its input, output and sidechain
 * groups and its colours. Setters tell the listeners of the property; store and apply only
 * assign.
 */
public class DeviceState extends PaddedBox {
    Object accent;
    Object background;
    Object binding;
    Device device;
    Object foreground;
    boolean free;
    Object iconColor;
    com.drarovan.ramona.core.Group inputGroup;
    com.drarovan.ramona.core.Group outputGroup;
    Object owner;
    Object selectedBackground;
    com.drarovan.ramona.core.Group sidechainGroup;

    public DeviceState() {
    }

    public Object getAccent() {
        return accent;
    }

    public Object getBackground() {
        return background;
    }

    public void setBinding(Object binding) {
        this.binding = binding;
    }

    public Object getBinding() {
        return binding;
    }

    public Device getDevice() {
        return device;
    }

    public ChangeEvent2 getForeground() {
        return (ChangeEvent2) foreground;
    }

    public Object getIconColor() {
        return iconColor;
    }

    public com.drarovan.ramona.core.Group getInputGroup() {
        return inputGroup;
    }

    public com.drarovan.ramona.core.Group getOutputGroup() {
        return outputGroup;
    }

    /** The owner of the device, as the type its reader takes it (a device owner or source). */
    @SuppressWarnings("unchecked")
    public <T> T getOwner() {
        return (T) owner;
    }

    public Object getSelectedBackground() {
        return selectedBackground;
    }

    public com.drarovan.ramona.core.Group getSidechainGroup() {
        return sidechainGroup;
    }

    public boolean isFree() {
        return free;
    }
}
