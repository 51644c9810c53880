package unnamed;

import com.drarovan.ramona.core.DataObject;

/** Base of the widgets that show a sequence, such as the sequence timelines. */
public abstract class SequenceWidgetBase extends DataObject
{
  protected SequenceWidgetBase()
  {
  }
}
