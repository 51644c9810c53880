/*
 * Makes one widget per parameter entry for a list adapter: a fresh entry widget given that
 * parameter.
 */
package unnamed;

class WidgetFactory6 implements ComponentModel
{
   @Override
   public Component createWidget( final Object data )
   {
      // Data that isn't a ParameterEntry fails with a cast exception.
      return createWidgetFor( (ParameterEntry)data );
   }

   public Component createWidgetFor( final ParameterEntry parameter )
   {
      final ParameterEntryWidget widget = ParameterWidgets.create();
      widget.setParameter( parameter );
      return widget;
   }

   WidgetFactory6( ParameterListAdapter owner )
   {
      this.owner = owner;
   }

   final ParameterListAdapter owner;
}
