/*
 * Wraps each widget a delegate ComponentModel creates in a ControlPainter styled with the palette,
 * and picks the control width from the text the widget was made for. The header passed in is kept
 * but never read here.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Component;
import unnamed.IconSource;
import unnamed.ControlPainter;
import unnamed.ControlWidth;
import unnamed.ComponentModel;

class LabeledWidgetFactory
   implements ComponentModel
{
   final ComponentModel delegate;
   final IconSource palette;

   final NoteParameterHeader factory;

   LabeledWidgetFactory( final NoteParameterHeader model, final ComponentModel _delegate, final IconSource _palette )
   {
      super();
      this.factory = model;
      delegate = _delegate;
      palette = _palette;
   }

   public Component createLabeledWidget( final String text )
   {
      final Component innerWidget = delegate.createWidget( text );
      final ControlPainter widget = ControlPainter.wrap( innerWidget, palette );
      // Only the exact, case-sensitive text velocity gets a wide control; every other text gets
      // the normal width.
      widget.setControlWidth( text.equals( "velocity" ) ? ControlWidth.WIDE : ControlWidth.NORMAL );
      return widget;
   }

   @Override
   public Component createWidget( final Object param )
   {
      // The parameter must be a String, or the cast throws; a null text reaches the delegate first
      // and then fails at equals.
      final String text = (String)param;
      return createLabeledWidget( text );
   }

}
