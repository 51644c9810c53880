/*
 * Declares a control with attachTo, which takes the PanelHost it attaches to.
 */
package unnamed;

public interface PanelAttachable extends ControlBase {
    void attachTo(PanelHost forApp);
}
