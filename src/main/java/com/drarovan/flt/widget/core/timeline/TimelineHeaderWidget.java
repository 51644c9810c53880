/*
 * Type descriptor for TimelineHeaderView instances, with SplitToolType.INSTANCE set as its
 * supertype by initialize. The shared INSTANCE comes from the private constructor. Subclasses pass
 * their own name and number through the protected one.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

public class TimelineHeaderWidget<T> extends SplitToolType
{
   @Override
   public Class getInstanceClass()
   {
      return TimelineHeaderView.class;
   }

   @Override
   public void initialize()
   {
      setSuperType(SplitToolType.INSTANCE);
   }

   @Override
   protected void collectFields(final List<String> params)
   {
      super.collectFields(params);
   }

   @Override
   public void finish()
   {
      super.finish();
   }

   @Override
   public String getPackagePath()
   {
      return "core/timeline";
   }

   public static final TimelineHeaderWidget INSTANCE = new TimelineHeaderWidget();

   protected TimelineHeaderWidget(final String name, final int i)
   {
      super(name, i);
   }

   private TimelineHeaderWidget()
   {
      super("timeline_header_widget", 2967);
   }

}
