package unnamed;

/**
 * The owner of a selector expression.
 */
public abstract class SelectorOwner extends Component implements OwnerPart {

    protected SelectorOwner() {
    }
}
