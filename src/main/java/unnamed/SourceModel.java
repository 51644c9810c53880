package unnamed;

/**
 * The model of a source of widgets.
 */
public interface SourceModel {
}
