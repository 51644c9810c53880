package unnamed;

/**
 * Singleton enum setting; the constructor is private, so INSTANCE is the only instance.
 */
public class QuantizeGrid extends EnumSetting2 {
  
  public static final QuantizeGrid INSTANCE = new QuantizeGrid();
  
  private QuantizeGrid() {
    super("quantize_grid", 940);
  }
  
  public QuantizeValue[] values() {
    return QuantizeValue.values();
  }
  
  @Override
  protected void applyValue(ParameterRef parameterRef) {
    ((QuantizeValue) parameterRef.getRawValue()).applyValue(parameterRef);
  }
  
  @Override
  public com.drarovan.ramona.core.SettingValue[] getSubTypes() {
    return values();
  }

  /** How many positions the setting has: one per quantize value (QuantizedValueMapper snaps to them). */
  public int getDivisions() {
    return values().length;
  }
}
