/*
 * Base for graph nodes whose type accessors all throw IllegalStateException through unsupported(),
 * while the as-accessors and clone each return a fresh result of the subclass's createNode().
 */
package unnamed;

public abstract class DescriptorNodeBase implements GraphNode, NodeTypeProvider {
	protected DescriptorNodeBase() {
	}

	protected final void noOp() {
	}

	public abstract DescriptorGraphNode createNode();

	/**
	 * It never returns normally; the return type only lets the type accessors end with return
	 * unsupported().
	 */
	public NodeType unsupported() {
		throw new IllegalStateException();
	}

	@Override
	public NodeType componentType() {
		return this.unsupported();
	}

	@Override
	public GraphNode asComponent() {
		return this.createNode();
	}

	@Override
	public Device2 contextType() {
		return this.unsupported();
	}

	@Override
	public com.drarovan.ramona.core.Context2 asContext() {
		return this.createNode();
	}

	@Override
	public NodeType delegateType() {
		return this.unsupported();
	}

	@Override
	public AbstractValidator asDelegate() {
		return this.createNode();
	}

	@Override
	public com.drarovan.ramona.core.Group asGroup() {
		return this.createNode();
	}

	@Override
	public Clip2 groupType() {
		return this.unsupported();
	}

	@Override
	public Object clone() {
		return this.createNode();
	}
}
