package unnamed;

/**
 * How an edit drag moves what it drags.
 */
public enum DragTechnique {
  /** The dragged items follow the pointer. */
  MOVE,
  /** The items are copied and the copies follow the pointer. */
  COPY
}
