package com.drarovan.flt.widget.theme;

/**
 * The base colours of a theme, held under "Base colors": the background widgets are filled with.
 */
public interface BaseColors {

   /** The background colour, in the form the widget's colour property takes. */
   Object background();
}
