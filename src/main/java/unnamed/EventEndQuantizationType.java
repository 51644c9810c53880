/*
 * Enum setting singleton, registered under a name and number, whose values are the
 * EventEndQuantization constants.
 */
package unnamed;

import com.drarovan.ramona.core.EnumValue;

public class EventEndQuantizationType extends EnumSetting2 {

  public static final EventEndQuantizationType INSTANCE = new EventEndQuantizationType();

  private EventEndQuantizationType() {
    super("event_end_quantization_type", 930);
  }

  public EventEndQuantization[] getConstants() {
    // values() builds a new array on each call.
    return EventEndQuantization.values();
  }

  /**
   * Each constant applies itself; the parameter's current value is cast to EventEndQuantization.
   */
  @Override
  protected void applyTo( ParameterRef parameter) {
    ((EventEndQuantization) parameter.getValue()).apply(parameter);
  }

  @Override
  public EnumValue[] getValues() {
    return getConstants();
  }

}
