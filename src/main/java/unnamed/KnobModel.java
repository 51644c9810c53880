package unnamed;

/**
 * The model of a knob view: the controller that switches it.
 */
public interface KnobModel
{
  BoolSwitchController getSwitchController();
}
