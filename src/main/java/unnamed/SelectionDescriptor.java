package unnamed;

/**
 * Describes a selection by name and the kind of selection it refines (a range, for instance).
 */
public class SelectionDescriptor extends SelectionKind {

    public SelectionDescriptor(String name, SelectionDescriptor parent) {
        super(name, parent);
    }
}
