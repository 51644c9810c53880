/*
 * Numeric units, each with a fixed int code and a label, that report one type id and type name
 * shared by every constant. fromCode maps a code back to its constant, or null when unknown.
 * Declaration order doesn't follow code order, so the code, not the ordinal, identifies a unit.
 * Each constant can be given a unit definition once, and getDescriptor reads through it.
 */
package unnamed;

public enum UnitDescriptor
    implements com.drarovan.ramona.core.EnumDescriptor
{

  NONE(0, "none"),
  PERCENT(1, "percent"),
  /**
   * Code 16 sits third in declaration order, so its ordinal is 2; store and compare the code,
   * never the ordinal.
   */
  PERCENTAGE_OF_RANGE(16, "percentage_of_range"),
  DECIBEL(2, "decibel"),
  SECONDS(3, "seconds"),
  HERTZ(4, "hertz"),
  SEMITONES(5, "semitones"),
  MODULE_SEMITONES(17, "module_semitones"),
  OCTAVES(6, "octaves"),
  BPM(7, "bpm"),
  BEAT_TIME(8, "beat_time"),
  CENTS(9, "cents"),
  SEMITONES_RELATIVE(10, "semitones_relative"),
  RATIO(11, "ratio"),
  RATIO_INVERTED(12, "ratio_inverted"),
  MIDI128(13, "midi128"),

  METER(14, "meter"),
  DEGREES(15, "degrees");

  private final int code;
  private final String label;

  /**
   * Enum constants are single shared objects, so this definition is shared wherever the constant
   * is used; it is set once through setUnitDefinition.
   */
  private ParameterRef unitDefinition;

  public static UnitDescriptor fromCode(int code)
  {
    // Example: fromCode(16) returns PERCENTAGE_OF_RANGE and fromCode(17) returns MODULE_SEMITONES;
    // 18 or any negative code returns null.
    switch (code)
    {
      case 0:
        return NONE;
      case 1:
        return PERCENT;
      case 2:
        return DECIBEL;
      case 3:
        return SECONDS;
      case 4:
        return HERTZ;
      case 5:
        return SEMITONES;
      case 6:
        return OCTAVES;
      case 7:
        return BPM;
      case 8:
        return BEAT_TIME;
      case 9:
        return CENTS;
      case 10:
        return SEMITONES_RELATIVE;
      case 11:
        return RATIO;
      case 12:
        return RATIO_INVERTED;
      case 13:
        return MIDI128;
      case 14:
        return METER;
      case 15:
        return DEGREES;
      case 16:
        return PERCENTAGE_OF_RANGE;
      case 17:
        return MODULE_SEMITONES;
      default:
        return null;
    }
  }

  UnitDescriptor(int code, String label)
  {
    // A label must be non-empty; these asserts run only when assertions are enabled.
    assert (label != null);
    assert !label.isEmpty();
    this.code = code;
    this.label = label;
  }

  @Override
  public int getCode()
  {
    return code;
  }

  @Override
  public String getLabel()
  {
    return label;
  }

  @Override
  public int getTypeId()
  {
    // The same for every constant; the code tells units apart.
    return 951;
  }

  @Override
  public String getTypeName()
  {
    return "float_core.numeric_unit";
  }

  @Override
  public ParameterRef getUnitDefinition()
  {
    return unitDefinition;
  }

  public void setUnitDefinition(ParameterRef unitDefinition)
  {
    assert unitDefinition != null;
    // A second assignment fails the assertion when assertions are on; with them off it overwrites
    // the first.
    assert this.unitDefinition == null;
    this.unitDefinition = unitDefinition;
  }

  @Override
  public ParameterDescriptor getDescriptor()
  {
    assert unitDefinition != null;
    // With assertions off, a missing definition yields null instead of throwing.
    return unitDefinition != null ? unitDefinition.getDescriptor() : null;
  }

}
