package unnamed;

import com.drarovan.ramona.core.EnumValue;

/**
 * Enum setting whose values are the FadeCurve constants.
 */
public class FadeShape extends EnumSetting2
{
  private FadeShape()
  {
    super("fade_shape", 1878);
  }

  public FadeCurve[] getValues() {
    return FadeCurve.values();
  }

  @Override
  protected void registerValue(ParameterRef ref)
  {
    ((FadeCurve)ref.getEnumValue()).attach(ref);
  }

  @Override
  public EnumValue[] getEnumValues()
  {
    return getValues();
  }

  public static final FadeShape INSTANCE = new FadeShape();
}
