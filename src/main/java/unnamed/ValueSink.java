/*
 * Model component that accepts a ValueVisitor and exposes one output port.
 */
package unnamed;

public interface ValueSink extends ModelComponent
{
  public abstract void accept(ValueVisitor paramValueVisitor);

  public abstract OutputPort getOutput();
}
