package unnamed;

/**
 * A port type seen as the kind of its ports.
 */
public interface PortType
{
}
