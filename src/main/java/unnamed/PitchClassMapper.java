/*
 * Defines a module with an input, a root pitch class, a transpose mode setting, twelve output
 * pitch class values and an output. Instances come from create, which runs init (base module
 * setup, then port registration) before setName and then asserts on the resulting state. Ports are
 * added in a fixed order in declareParams.
 */
package unnamed;

public class PitchClassMapper
  extends ConfigurableModule
{
  public static PitchClassMapper create()
  {
    PitchClassMapper t = new PitchClassMapper();
    t.init();
    t.setName();
    assert (Asserts.holds(t.getState()));
    return t;
  }

  protected PitchClassMapper() {
  }

  /**
   * Declared final so subclasses keep this order: the base module is initialised before any ports
   * are registered.
   */
  protected final void init() {
    super.initModule();
    registerPorts();
  }

  @Override
  public void setName()
  {
    super.setName();
    setDisplayName("Pitch Class Mapper");
  }

  @Override
  protected void declareParams()
  {
    // Created with the arguments 0, 11 and 0 and shared by the root port and all twelve output
    // ports, numbered 00 to 11.
    IndexedPresetSlot notes = IndexedPresetSlot.create(0, 11, 0);
    addPort(PortFactory.createInput());
    addPort(IndexedValue.createNamed("Root Pitch Class", notes));

    // A separate slot for the transpose mode, created with the arguments 0, 2 and 0.
    IndexedPresetSlot transpositionMode = IndexedPresetSlot.create(0, 2, 0);
    addPort(IndexedValue.createNamed("Transpose Mode", transpositionMode));

    // There is one output port for each pitch class from 00 to 11, and all of them reuse the notes
    // slot.
    addPort(IndexedValue.createNamed("Output Pitch Class 00", notes));
    addPort(IndexedValue.createNamed("Output Pitch Class 01", notes));
    addPort(IndexedValue.createNamed("Output Pitch Class 02", notes));
    addPort(IndexedValue.createNamed("Output Pitch Class 03", notes));
    addPort(IndexedValue.createNamed("Output Pitch Class 04", notes));
    addPort(IndexedValue.createNamed("Output Pitch Class 05", notes));
    addPort(IndexedValue.createNamed("Output Pitch Class 06", notes));
    addPort(IndexedValue.createNamed("Output Pitch Class 07", notes));
    addPort(IndexedValue.createNamed("Output Pitch Class 08", notes));
    addPort(IndexedValue.createNamed("Output Pitch Class 09", notes));
    addPort(IndexedValue.createNamed("Output Pitch Class 10", notes));
    addPort(IndexedValue.createNamed("Output Pitch Class 11", notes));
    addOutput(PortFactory.createOutput());
  }
}
