package unnamed;

/**
 * Marker type adding nothing to Selectable.
 */
public interface SelectableTarget extends Selectable {}
