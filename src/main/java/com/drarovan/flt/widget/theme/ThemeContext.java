package com.drarovan.flt.widget.theme;

import unnamed.Device2;
import unnamed.Parameter3;
import unnamed.StorageMode;

/**
 * Descriptor of the theme values: it names the three relationships a theme value holds its
 * primary colour, its font style and its tertiary colour under. The values are shared with the
 * theme, so a theme value refers to them without owning them.
 */
public class ThemeContext extends Device2<Object> {

   public static final ThemeContext INSTANCE = new ThemeContext();

   private Parameter3 primaryOwner;
   private Parameter3 secondaryOwner;
   private Parameter3 tertiaryOwner;

   private ThemeContext() {
      super("theme_value", 0);
   }

   public Parameter3 getPrimaryOwner() {
      if (primaryOwner == null) {
         primaryOwner = new Parameter3("primary", 1, this, null, StorageMode.SHARED, "primary", false, 0);
      }
      return primaryOwner;
   }

   public Parameter3 getSecondaryOwner() {
      if (secondaryOwner == null) {
         secondaryOwner = new Parameter3("secondary", 2, this, null, StorageMode.SHARED, "secondary", false, 0);
      }
      return secondaryOwner;
   }

   public Parameter3 getTertiaryOwner() {
      if (tertiaryOwner == null) {
         tertiaryOwner = new Parameter3("tertiary", 3, this, null, StorageMode.SHARED, "tertiary", false, 0);
      }
      return tertiaryOwner;
   }
}
