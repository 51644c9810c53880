package unnamed;

/**
 * A port widget's item: the owner whose port it shows.
 */
public interface PortSpec extends Value
{
  ParameterOwner getOwner();
}
