package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * The data of a note expression event.
 */
public class NoteExpressionData extends Group
{
  public NoteExpressionData()
  {
  }
}
