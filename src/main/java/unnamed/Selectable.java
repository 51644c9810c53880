package unnamed;

/**
 * An object that can be selected, as a source or as a target. It adds no members of its own.
 */
public interface Selectable extends com.drarovan.ramona.core.Context2 {
}
