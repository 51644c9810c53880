package unnamed;

/**
 * Base of the model's nodes (UuidObject, AbstractRamonaNode, BaseNodeAdapter, NodeFactory2): a
 * ramona group that a factory sets up in order - initBase, initOwner, then onAttach - after
 * which it is valid.
 */
public abstract class ModelNodeBase extends com.drarovan.ramona.core.Group {

    protected ModelNodeBase() {
    }

    /** The node's own set-up, after the base's: it takes its default values. */
    protected void initOwner() {
        initDefaults();
    }

    /** The node is attached to its model: its creation is finished and it is valid from now. */
    protected void onAttach() {
        finishCreation();
    }
}
