package unnamed;

/**
 * The model of a control as its menu sees it.
 */
public interface ControlModel extends MenuModel {
}
