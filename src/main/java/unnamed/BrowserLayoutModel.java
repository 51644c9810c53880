package unnamed;

/**
 * The layout model of a browser's panels, as the browser hands it out beside its view, search and
 * sort models: the view state it is shown in. Split by role (D2) from PanelLayout, the descriptor
 * type of panel layouts.
 */
public interface BrowserLayoutModel {
}
