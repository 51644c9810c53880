package unnamed;

/**
 * Ignores the event origin and always refreshes the whole session.
 */
public class EventForwarder implements EventListener
{
   final EditorContext session;
   final TimelineEditor owner;


   EventForwarder(final TimelineEditor factory, final EditorContext contextParent)
   {
      owner = factory;
      session = contextParent;
   }


   @Override
   public void eventOccurred(final Object origin)
   {
      session.refresh();
   }

}
