package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * A node that converts a value of one kind into another: it has one input and one output, which
 * it creates when it is set up, and a name that it is shown under.
 */
public abstract class ConversionNode extends LayerBase implements Context2 {

	private String displayName;
	private Object input;
	private Object output;
	private boolean complete;

	protected ConversionNode() {
	}

	/**
	 * Creates the input and the output.
	 */
	protected void initializeNode() {
		createFields();
	}

	protected abstract void createFields();

	protected void completeInit() {
		complete = true;
	}

	/**
	 * Registers the node under its name; the base name is that of its class.
	 */
	public void registerName() {
		displayName = getClass().getSimpleName();
	}

	protected void setDisplayName(final String displayName) {
		this.displayName = displayName;
	}

	protected void setInput(final Object input) {
		this.input = input;
	}

	protected void setOutput(final Object output) {
		this.output = output;
	}

	/**
	 * The layout of the input and output: that of the object the node is attached to.
	 */
	public ParameterType getAttachment() {
		return ParameterType.PARENT;
	}

	/**
	 * The node as the checks see it; it is consistent once set up with both ends made.
	 */
	public ConversionNode getNode() {
		return complete && input != null && output != null ? this : null;
	}
}
