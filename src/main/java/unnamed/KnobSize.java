/*
 * Lists the panel knob sizes as enum values that share one type id and one type name. Each
 * constant has an id that can differ from its ordinal (SMALL is 1 while NORMAL is 0), a key name,
 * and a parameter reference that may be set once.
 */
package unnamed;

import com.drarovan.ramona.core.EnumValue;

public enum KnobSize
  implements EnumValue
{
  SMALL(1, "small"), NORMAL(0, "normal"), LARGE(2, "large"), HUGE(3, "huge");

  @Override
  public int getId()
  {
    return this.id;
  }

  @Override
  public String getKey()
  {
    return this.name;
  }

  @Override
  public int getTypeId()
  {
    return 1689;
  }

  @Override
  public String getTypeName()
  {
    return "float_core.panel_knob_size";
  }

  @Override
  public ParameterRef getParameter() {
    return this.parameter;
  }

  public void setParameter(ParameterRef parameterRef) {
    assert (parameterRef != null);
    // Each constant is a single shared instance, so this reference is set once for every user of
    // that constant.
    assert (this.parameter == null);
    this.parameter = parameterRef;
  }

  @Override
  public ParameterDescriptor getParameterDescriptor() {
    assert (this.parameter != null);
    return this.parameter != null ? this.parameter.getDescriptor() : null;
  }

  private KnobSize(int id, String name) {
    assert (name != null);
    assert (!name.isEmpty());
    this.id = id;
    this.name = name;
  }

  private final int id;
  private final String name;
  private ParameterRef parameter;
}
