package unnamed;

/**
 * The node view of a UUID-identified component, resolved through {@link ComponentNodeType}: the model role that
 * AbstractUuidComponent.asNodeView hands out. (ComponentNode is the padded UI box.)
 */
public abstract class UuidComponentNode extends AbstractUuidComponent {
    protected UuidComponentNode() {
    }
}
