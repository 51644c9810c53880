package unnamed;

/**
 * The sequence widget base type kind, named by the accessors that return it: the type level of the
 * sequence widget bases, below the padded box type; it has no members of its own.
 */
public class SequenceWidgetBaseType extends PeerLayout
{
  protected SequenceWidgetBaseType(String name, int id)
  {
    super(name, id);
  }
}
