package unnamed;

/**
 * The scope a task is made in: the element (such as an insertion point) that it works on.
 */
public abstract class TaskScope extends Element2 {
}
