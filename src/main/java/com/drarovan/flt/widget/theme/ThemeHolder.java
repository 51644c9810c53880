package com.drarovan.flt.widget.theme;

import unnamed.ActionCategory;
import unnamed.ActionSection;
import unnamed.Style;
import unnamed.ThemeBase;

/**
 * The theme of the editor views: the style of their panels and the categories of actions their
 * buttons run in, over the theme they are shown in, which holds the rest of their values.
 */
public class ThemeHolder extends ThemeBase implements Theme {

   private final ActionCategory actions = new ActionCategory("actions");
   private final Style panelStyle;
   private final Theme base;

   public ThemeHolder(final Style panelStyle, final Theme base) {
      this.panelStyle = panelStyle;
      this.base = base;
   }

   @Override
   public Object lookup(final String name) {
      return base != null ? base.lookup(name) : null;
   }

   public ActionSection getActions() {
      return actions;
   }

   public Style getPanelStyle() {
      return panelStyle;
   }

   /** The style labels are drawn in, as the theme holds it under "Label style". */
   public ThemeTextStyle getLabelStyle() {
      return ThemeTextStyle.of(lookup("Label style"));
   }
}
