package unnamed;

/**
 * The selection target of a view whose value stands for nothing that can be selected.
 */
public class NullTarget implements SelectionTarget {
    public static final NullTarget INSTANCE = new NullTarget();
}
