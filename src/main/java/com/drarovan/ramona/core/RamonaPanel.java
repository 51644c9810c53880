package com.drarovan.ramona.core;

import unnamed.RamonaContext;

/**
 * A panel of the model, shown in the context it is made with.
 */
public class RamonaPanel
{
   private final RamonaContext context;

   public RamonaPanel( RamonaContext context )
   {
      this.context = context;
   }

   public RamonaContext getContext()
   {
      return context;
   }
}
