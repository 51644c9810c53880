package com.drarovan.flt.widget.theme;

import com.drarovan.ramona.core.Context2;

/**
 * The theme value a renderer paints with: a ThemeValueProperty seen as an object of the model.
 */
public class ThemeValueItem extends ThemeValueProperty implements Context2 {

   public ThemeValueItem() {
   }
}
