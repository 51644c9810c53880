/*
 * Forwards every event to the editor context as a refresh, whatever its origin; the timeline
 * editor is only stored.
 */
package unnamed;

public class EventForwarder implements EventListener
{
   final EditorContext session;
   final TimelineEditor owner;


   EventForwarder(final TimelineEditor editor, final EditorContext contextParent)
   {
      owner = editor;
      session = contextParent;
   }


   @Override
   public void eventOccurred(final Object origin)
   {
      session.refresh();
   }

}
