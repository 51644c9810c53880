package com.drarovan.flt.widget.theme;

import unnamed.BoxShape;

/**
 * The look of the clip launcher matrix: the outline its slots are filled in.
 */
public final class MatrixSkin {

   private final BoxShape slotShape;

   public MatrixSkin(final BoxShape slotShape) {
      this.slotShape = slotShape;
   }

   public BoxShape getSlotShape() {
      return slotShape;
   }
}
