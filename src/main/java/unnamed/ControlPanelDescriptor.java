/*
 * Declares the control panel descriptor type, with a shared instance named
 * "control_panel_descriptor" and id 0.
 */
package unnamed;

/**
 * Type of the control panels.
 */
public class ControlPanelDescriptor extends CellWidget implements DelegateDescriptor {

    public static final ControlPanelDescriptor INSTANCE = new ControlPanelDescriptor("control_panel_descriptor", 0);

    /**
     * Protected so that subclasses can hand their own name and id up to CellWidget.
     */
    protected ControlPanelDescriptor(String name, int id) {
        super(name, id);
    }
}
