/*
 * A modulator built through create: initialize runs base setup and then defaults, and afterCreate
 * then tags it "noise". Its parameter is made by ParameterFactory from its context.
 */
package unnamed;

public class NoiseModulator
    extends ModulatorBase
{

  public static NoiseModulator create()
  {
    NoiseModulator modulator = new NoiseModulator();
    modulator.initialize();
    modulator.afterCreate();
    assert Asserts.check(modulator.getState());
    return modulator;
  }

  protected void initialize()
  {
    initBase();

    createDefaults();
  }

  protected NoiseModulator()
  {
  }

  @Override
  public void afterCreate()
  {
    super.afterCreate();
    // The tag is set after the parent's afterCreate, so that step can't overwrite it.
    setTag("noise");
  }

  @Override
  protected void initParameters()
  {
    setParameter(ParameterFactory.create(getContext()));
  }

}
