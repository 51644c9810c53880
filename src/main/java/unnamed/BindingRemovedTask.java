package unnamed;

/**
 * TODO
 */
public class BindingRemovedTask {
}
