package com.drarovan.flt.widget.theme;

import java.util.HashMap;
import java.util.Map;

import unnamed.ButtonLook;
import unnamed.ToggleLook;

/**
 * The theme a toolbar panel is drawn from when no theme file gives one: the looks of its toggles and
 * buttons by name, and for every other name the value of the widget theme it is drawn with.
 */
public class DefaultToolbarTheme implements ToolbarTheme {

   private final Theme widgetTheme;
   private final Map<String, Object> values = new HashMap<>();

   public DefaultToolbarTheme(final Theme widgetTheme) {
      this.widgetTheme = widgetTheme;
      final Map<String, Object> toggleLooks = new HashMap<>();
      for (final String name : new String[] {"Record", "Transport Display", "Automation override"}) {
         toggleLooks.put(name, new ToggleLook(name));
      }
      values.put("Toggle looks", toggleLooks);
      final Map<String, Object> buttonLooks = new HashMap<>();
      buttonLooks.put("Transport", ButtonLook.DEFAULT);
      buttonLooks.put("Mini icon button", ButtonLook.COMPACT);
      values.put("Button looks", buttonLooks);
   }

   @Override
   public Object lookup(final String name) {
      final Object value = values.get(name);
      return value != null || widgetTheme == null ? value : widgetTheme.lookup(name);
   }
}
