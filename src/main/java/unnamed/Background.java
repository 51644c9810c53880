package unnamed;

/**
 * What a widget's background is painted with; a widget's background can be highlighted (a
 * selected row's panel).
 */
public interface Background extends Highlightable {
}
