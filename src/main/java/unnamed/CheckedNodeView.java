package unnamed;

/**
 * A checked node as its descriptor hands it back (AbstractCheckedNode.getChecked()): the checked
 * node itself, seen as a component and as an object instance of its descriptor.
 */
public abstract class CheckedNodeView extends CheckedNodeBase implements UiComponent, com.drarovan.ramona.core.ObjectInstance {

    protected CheckedNodeView() {
    }
}
