/*
 * Gives every item the same label: a new StringLabel of an empty string on each call. The owner
 * passed in is kept, but getLabel never reads it.
 */
package com.drarovan.flt.widget.core.timeline;

import unnamed.LabelValue;
import unnamed.LabelProvider;
import unnamed.StringLabel;

class EmptyLabelProvider
   implements LabelProvider
{
   final LabelProviderOwner owner;

   EmptyLabelProvider( final LabelProviderOwner owner )
   {
      super();
      this.owner = owner;
   }

   @Override
   public LabelValue getLabel( final Object _item )
   {
      return new StringLabel( "" );
   }

}
