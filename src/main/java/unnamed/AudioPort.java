/*
 * Holds an audio port's data type. When none was given, setScope builds a default from the root's
 * channel count. execute runs and reduces the type, and validate only asserts that it is
 * simplified and returns the port.
 */
package unnamed;

import static unnamed.Checks.check;

abstract class AudioPort extends AbstractPort {

  private DataType dataType;

  AudioPort(DataType dataType) {
    this.dataType = dataType;
  }

  public PortKind getPortKind() {
    return PortKind.AUDIO;
  }

  public DataType getType() {
    return dataType;
  }

  public void setType(DataType dataType) {
    this.dataType = dataType;
  }

  public boolean isDouble() {
    return dataType instanceof DoubleType;
  }

  public void setScope(CodeScope parent) throws DuplicateTypeException, DuplicateDeclarationException {
    super.setScope(parent);

    // Without a declared type, use one float per channel
    if (dataType == null) {
      int channels = getScope().getRoot().getChannels();
      assert (check(channels >= 1));
      // For example, 1 channel gives a float and 2 channels give a vector of 2 floats.
      if (channels == 1) {
        dataType = new FloatType();
      } else {
        dataType = new LlvmVectorType(new FloatType(), new IntConstant(channels));
      }
    }
    ((AbstractNode) dataType).setScope(getScope());
  }

  protected void execute() throws LocatedException {
    dataType.run();
    // The reduced type replaces the original, which validate expects to be simplified.
    dataType = dataType.reduce();
  }

  public AudioPort validate() throws LocatedException {
    assert (check(dataType.isSimplified()));
    return this;
  }

  public DataType reduce() throws LocatedException {
    return validate();
  }

  public AbstractNode simplify() throws LocatedException {
    return validate();
  }

}
