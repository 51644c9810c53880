package unnamed;

/**
 * A slider widget's item: its owner, orientation, control mode, value style and source, and step.
 */
public interface SliderSpec extends Value
{
  ParameterOwner getOwner();

  int getOrientation();

  Object getControlMode();

  Object getValueStyle();

  Object getValueSource();

  double getStep();
}
