package unnamed;

/**
 * The labels a selection's controls show for visible and hidden entries.
 */
public interface VisibilityLabels {
}
