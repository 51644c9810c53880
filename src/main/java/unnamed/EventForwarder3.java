/*
 * Listens for selection events from a parameter list panel. It passes the selected parameter entry
 * to the parameter target of the nearest enclosing device editor panel.
 */
package unnamed;

class EventForwarder3 implements EventListener
{
   @Override
   public void eventOccurred( Object event )
   {
      handleEvent( (SelectionEvent)event );
   }

   public void handleEvent( final SelectionEvent event )
   {
      final DeviceEditorPanel panel = owner.findAncestor( DeviceEditorPanel.class );
      if ( panel != null )
      {
         final ParameterTarget target = panel.getParameterTarget();
         final Object value = event.getItem();
         // Nothing happens when there is no target or the item isn't a parameter entry; a null
         // item also fails instanceof.
         if ( target != null && value instanceof ParameterEntry )
         {
            target.setParameter( (ParameterEntry)value );
         }
      }
   }

   EventForwarder3( ParameterListPanel owner )
   {
      this.owner = owner;
   }

   final ParameterListPanel owner;
}
