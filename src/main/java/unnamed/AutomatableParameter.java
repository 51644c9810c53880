/*
 * Parameter tied to a device: it exposes plain and automated values, each with its own state, plus
 * a status, timeline matching, two-way value mapping and timed value writes.
 */
package unnamed;

public interface AutomatableParameter extends Updatable {
  @Override
  Device2 getDevice2();

  double getValue();

  com.drarovan.ramona.core.ValueState getValueState();

  double getAutomatedValue();

  com.drarovan.ramona.core.ValueState getAutomatedValueState();

  ParameterStatus getStatus();

  TimelineContext getTimelineContext();

  boolean matchesTimeline(final TimelineContext timeline);

  double mapValue(double value);

  double unmapValue(double value);

  void setValueAt(double when, double value);

  com.drarovan.ramona.core.AutomationValue getAutomationValue();
}
