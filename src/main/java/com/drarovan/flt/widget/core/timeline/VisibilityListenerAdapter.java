package com.drarovan.flt.widget.core.timeline;

import unnamed.MenuContext;

/**
 * Takes make-visible notifications, casts the notifier to a Group and forwards it to onVisible,
 * which does nothing here.
 */
class VisibilityListenerAdapter implements MenuContext
{
   final SplitTool target;


   VisibilityListenerAdapter(final SplitTool target)
   {
      this.target = target;
   }


   public void onVisible(final com.drarovan.ramona.core.Group source)
   {}


   @Override
   public void makeItemVisible(final Object notifier)
   {
      // A notifier that is not a Group fails here with a ClassCastException.
      onVisible((com.drarovan.ramona.core.Group) notifier);
   }
}
