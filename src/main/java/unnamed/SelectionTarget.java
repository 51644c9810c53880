package unnamed;

/**
 * What a selection in a view stands for, such as a track or a clip, so widgets can show it.
 */
public interface SelectionTarget {
}
