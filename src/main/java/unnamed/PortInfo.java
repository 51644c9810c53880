package unnamed;

/**
 * A port type seen as the information about its ports.
 */
public interface PortInfo
{
}
