package unnamed;

/**
 * An action offered for the items of a list device.
 */
public interface ListAction extends MenuAction
{
}
