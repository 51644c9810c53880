package unnamed;

/**
 * How the ports of a device are laid out.
 */
public interface PortLayout
{
}
