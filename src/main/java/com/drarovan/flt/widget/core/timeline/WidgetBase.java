package com.drarovan.flt.widget.core.timeline;

public class WidgetBase extends AbstractAutomationSequence
{
   protected WidgetBase()
   {
      super();
   }
}
