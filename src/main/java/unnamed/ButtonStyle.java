/*
 * Three boolean-edit styles, each with a fixed numeric code and a non-empty label. All share one
 * parameter id and name, and each holds a parameter reference that is set once.
 */
package unnamed;

/**
 * The possible styles for boolean valued parameters.
 */
public enum ButtonStyle implements com.drarovan.ramona.core.EnumValue {

  BUTTON(0, "button"),

  DISPLAY_BUTTON(1, "display_button"),
  BORDERLESS_BUTTON(2, "borderless_button");

  @Override
  public int getCode() {
    return code;
  }

  @Override
  public String getName() {
    return label;
  }

  @Override
  public int getParamId() {
    return 1176;
  }

  @Override
  public String getParamName() {
    return "float_core.boolean_value_edit_style";
  }

  @Override
  public ParameterRef getParameter() {
    return parameter;
  }

  /**
   * Each constant is a single shared instance, so the assertions allow exactly one non-null
   * assignment per style for the whole program.
   */
  public void setParameter(ParameterRef parameter) {
    assert parameter != null;
    assert this.parameter == null;
    this.parameter = parameter;
  }

  @Override
  public ParameterDescriptor getValueDisplay() {
    // With assertions disabled, an unset parameter yields null instead of a failure.
    assert parameter != null;
    return parameter != null ? parameter.getValueDisplay() : null;
  }


  private ButtonStyle(int code, String label) {
    assert label != null;
    assert !label.isEmpty();
    this.code = code;
    this.label = label;
  }

  private final int code;
  private final String label;
  private ParameterRef parameter;

}
