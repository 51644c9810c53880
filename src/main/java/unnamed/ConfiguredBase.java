package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.Group;

/**
 * Base of the configured components: their input and output ports, made once when the component
 * is set up, and the delay they add.
 */
public abstract class ConfiguredBase extends Group
{
  private final List inputs = new ArrayList();
  private final List outputs = new ArrayList();
  private int delay;
  private boolean complete;

  protected ConfiguredBase()
  {
  }

  protected void initializeBase()
  {
    inputs.clear();
    outputs.clear();
  }

  /** Makes the ports. */
  protected void setupDefaults()
  {
    createPorts();
  }

  protected abstract void createPorts();

  protected void complete()
  {
    complete = true;
  }

  /** The component as a node of the model, once it is complete. */
  public Group getNode()
  {
    return complete ? this : null;
  }

  protected void addInputPort(final Object port)
  {
    inputs.add(port);
  }

  protected void addOutputPort(final Object port)
  {
    outputs.add(port);
  }

  public List getInputPorts()
  {
    return inputs;
  }

  public List getOutputPorts()
  {
    return outputs;
  }

  public abstract String getIconPath();

  public int getDelay()
  {
    return delay;
  }

  protected void setDelay(final int delay)
  {
    this.delay = delay;
  }
}
