package unnamed;

/**
 * One part of a selection of an editor.
 */
public interface SelectionPart {
}
