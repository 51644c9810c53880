/*
 * Adapts EventHandler to a SelectionModel: each event, which must be a ValuePair3, calls
 * access$1400 on the owner and ignores the pair's contents.
 */
package unnamed;

public class NoteEventListener
   implements EventHandler
  {
    final SelectionModel owner;
    NoteEventListener(SelectionModel selectionModel)
     {
      super();
      owner = selectionModel;
     }

    public void onValuePair(ValuePair3 valuePair)
     {
      SelectionModel.access$1400(owner);
     }

    @Override
    public void eventOccurred(Object object)
     {
      this.onValuePair((ValuePair3)object);
     }
  }
