package unnamed;

/**
 * A component display's item: the owner whose view it shows.
 */
public interface ComponentValue extends Value
{
  ParameterOwner getOwner();
}
