/*
 * Oversampling settings as an enum value that can serve as a parameter value, with indexes 0 to 4
 * for factors 1x to 16x. Each constant can be tied at most once to a parameter through
 * setParameter, and getDescriptor reads through that link. The link is mutable state on a
 * constant, so it is shared by every user of the enum.
 */
package unnamed;

import com.drarovan.ramona.core.EnumValue;

public enum Oversampling implements EnumValue, com.drarovan.ramona.core.ParamValue {
  OS1X(0, "OS1X"),
  OS2X(1, "OS2X"),
  OS4X(2, "OS4X"),
  OS8X(3, "OS8X"),
  OS16X(4, "OS16X"),
  ;

  Oversampling(int steps, String label) {
    assert (label != null);
    assert (!label.isEmpty());
    // The index doubles as the shift, so OS4X has index 2 and a factor of 1 << 2 = 4.
    index = steps;
    this.label = label;
  }

  @Override
  public int getIndex() {
    return index;
  }

  /** The factor as a power of two: 1 << getShift() is the oversampling factor (3 for OS8X). */
  public int getShift() {
    return index;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public int getTypeId() {
    return 942;
  }

  @Override
  public String getTypeName() {
    return "float_core.oversampling";
  }

  @Override
  public ParameterRef getParameterRef() {
    return parameter;
  }

  public void setParameter(ParameterRef ref) {
    assert ref != null;
    assert parameter == null;
    parameter = ref;
  }

  @Override
  public ParameterDescriptor getDescriptor() {
    assert parameter != null;
    // With assertions off and no parameter set, this returns null instead of failing.
    return (parameter != null) ? parameter.getDescriptor() : null;
  }

  private final int index;
  private final String label;
  private ParameterRef parameter;
}
