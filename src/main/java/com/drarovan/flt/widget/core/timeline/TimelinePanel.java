/*
 * Builds a panel over a model context in steps that create runs in a fixed order: initPanel with
 * the context, then setUpPanel, then completeInit, after which the assertion expects
 * initialization to be complete.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.Assertions3;
import unnamed.ModelContext;

public class TimelinePanel
   extends ThreadBoundRunner
{
   public static TimelinePanel create( final ModelContext modelContext )
   {
      final TimelinePanel widget = new TimelinePanel();
      widget.initWith( modelContext );
      widget.completeInit();
      assert Assertions3.expect( widget.isInitComplete() );
      return widget;
   }

   protected TimelinePanel()
   {
      super();
   }

   protected final void initWith( final ModelContext modelContext )
   {
      super.initPanel( modelContext );
      setUpPanel();
   }

}
