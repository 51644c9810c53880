package unnamed;

/**
 * The warp settings a timeline view works under: the warp mode (time mapping, snapping and view
 * state) that drops and edits made in the view take (ClipWidget's insertion points).
 */
public interface WarpViewSettings {

  /** The view's warp mode, or null when the view sits in no editor. */
  WarpMode2 getMode();
}
