package unnamed;

/**
 * A target asked for by a note editor layer, as a module target.
 */
public interface TargetRequest extends ModuleTarget {
}
