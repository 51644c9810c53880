package unnamed;

/**
 * What a stretch drag scales around: the warp marker that the stretched events keep their
 * reference to.
 */
public interface StretchTarget extends WarpEvent {
}
