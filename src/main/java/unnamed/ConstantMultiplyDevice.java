/*
 * Built-in device made through create, which builds ports, then parameters, applies defaults and
 * asserts consistency. configureContents gives it one input and one output, both made from
 * getPresenter().
 */
package unnamed;

public class ConstantMultiplyDevice extends BuiltinDevice {

  public static ConstantMultiplyDevice create() {
    ConstantMultiplyDevice constantMultiplyDevice = new ConstantMultiplyDevice();
    constantMultiplyDevice.initialize();
    constantMultiplyDevice.setupDefaults();
    assert Asserts.check(constantMultiplyDevice.isConsistent());
    return constantMultiplyDevice;
  }

  protected void initialize() {
    createPorts();
    createParameters();
  }

  protected ConstantMultiplyDevice() {
  }

  @Override
  protected void configureContents() {
    setInput(ParameterFactory.createInput(getPresenter()));
    setOutput(ParameterFactory.createOutput(getPresenter()));
  }

  @Override
  public void setupDefaults() {
    // The title is set after the superclass defaults, so it replaces any title those set.
    super.setupDefaults();
    setTitle("Constant Multiply");
  }

}
