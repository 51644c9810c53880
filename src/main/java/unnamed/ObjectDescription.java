package unnamed;

/** The object description kind: the cell widget type level that the singleton bridges' accessors describe themselves by. */
public class ObjectDescription extends CellWidget
{
  protected ObjectDescription(final String name, final int id)
  {
    super(name, id);
  }
}
