package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A node of an expression graph that computes a function of its inputs: it has a name, a fixed
 * number of inputs and outputs, and an icon.
 */
public abstract class FunctionNodeBase extends Group
{
  private String name;
  private Object[] inputs;
  private Object[] outputs;

  protected FunctionNodeBase()
  {
  }

  protected void initializeName()
  {
    name = null;
  }

  protected void initializeDefaults()
  {
    inputs = null;
    outputs = null;
  }

  /** Sets up the node's inputs and outputs; subclasses then give it its name. */
  public void configure()
  {
    inputs = new Object[getInputCount()];
    outputs = new Object[getOutputCount()];
  }

  public void setName(final String name)
  {
    this.name = name;
  }

  protected abstract int getInputCount();

  protected abstract int getOutputCount();

  public String getIconName()
  {
    return name + ".svg";
  }

  /** True once the node is configured and named. */
  public boolean isValid()
  {
    return name != null && inputs != null && inputs.length == getInputCount() && outputs.length == getOutputCount();
  }
}
