/*
 * Abstract node type that only passes its node context on to NodeBase.
 */
package unnamed;

public abstract class AbstractDocumentNode extends NodeBase {

	protected AbstractDocumentNode(NodeContext context) {
		super(context);
	}

}
