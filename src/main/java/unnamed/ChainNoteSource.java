package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A note source fed from a device chain.
 */
public class ChainNoteSource extends Group implements ChainSourceItem
{
  public ChainNoteSource()
  {
  }
}
