package com.drarovan.flt.widget.theme;

import unnamed.ChangeEvent2;

/**
 * A pair of theme colours, primary and secondary, that a renderer blends between; the colours are
 * set once and the mask is then complete.
 */
public class Mask {

   private ChangeEvent2 primary;
   private ChangeEvent2 secondary;
   private boolean complete;

   protected Mask() {
   }

   protected void setValues(final ChangeEvent2 primary, final ChangeEvent2 secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   protected void complete() {
      complete = primary != null && secondary != null;
   }

   public boolean isComplete() {
      return complete;
   }

   public ChangeEvent2 getPrimary() {
      return primary;
   }

   public ChangeEvent2 getSecondary() {
      return secondary;
   }
}
