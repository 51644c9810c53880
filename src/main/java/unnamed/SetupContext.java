package unnamed;

/**
 * What a file target is set up within when it is opened.
 */
public interface SetupContext extends BindingOwner {
}
