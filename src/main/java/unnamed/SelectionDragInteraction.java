package unnamed;

/**
 * TODO
 */
public class SelectionDragInteraction {
}
