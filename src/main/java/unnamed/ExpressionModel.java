package unnamed;

/**
 * The model of note expressions a behaviour edits.
 */
public interface ExpressionModel {
}
