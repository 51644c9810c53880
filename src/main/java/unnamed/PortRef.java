package unnamed;

/**
 * A port that a send can name as its output.
 */
public interface PortRef
{
}
