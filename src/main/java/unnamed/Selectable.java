package unnamed;

/**
 * An object that can be selected, as a source or as a target: the handle view of a selectable
 * object (AbstractSelectable.asHandle). It adds no members of its own.
 */
public abstract class Selectable extends AbstractSelectable implements com.drarovan.ramona.core.Context2 {
}
