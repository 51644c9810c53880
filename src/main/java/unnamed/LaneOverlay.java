package unnamed;

/**
 * The overlay of an editor that shows one lane: the lane it shows, as a value that follows lane
 * changes. A lane timeline under it shows the same lane.
 */
public interface LaneOverlay extends EditorOverlay {

    ValueCell getLane();
}
