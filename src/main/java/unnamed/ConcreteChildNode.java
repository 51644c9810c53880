package unnamed;

/**
 * A child node that a child node makes as its copy.
 */
public abstract class ConcreteChildNode extends DeviceTypeNode {
    protected ConcreteChildNode() {
    }
}
