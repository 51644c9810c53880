package unnamed;

/** The state node of a modulation source, as AbstractSourceNode sets it up. */
public class SourceStateNode extends StateNode implements unnamed.facet.Binding
{
  public SourceStateNode()
  {
  }
}
