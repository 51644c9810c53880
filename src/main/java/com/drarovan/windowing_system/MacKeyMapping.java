/*
 * Modifier bindings that name the command key "Cmd" and give alternate the same modifiers as
 * primary. accepts takes only press events: a press of the menu button, or a selection-button
 * press whose modifiers are MENU_CLICK.
 */
package com.drarovan.windowing_system;

import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.MouseButtonEvent;
import unnamed.MouseButtonPressedEvent;

final class MacKeyMapping extends ModifierKeys {
   /**
    * Built once per instance from raw bits, instead of the InputModifiers.DEFAULT that the base
    * class returns.
    */
   private final InputModifiers defaultModifiers = InputModifiers.fromBits(15);

   @Override
   public boolean accepts(MouseButtonEvent event) {
      return event instanceof MouseButtonPressedEvent
         && (event.getButton() == MouseButton.SELECTION && event.getModifiers() == InputModifiers.MENU_CLICK
         || event.getButton() == MouseButton.MENU);
   }

   @Override
   public InputModifiers primaryModifiers() {
      return InputModifiers.PRIMARY;
   }

   @Override
   public InputModifiers secondaryModifiers() {
      return InputModifiers.SECONDARY;
   }

   @Override
   public InputModifiers tertiaryModifiers() {
      return InputModifiers.TERTIARY;
   }

   @Override
   public InputModifiers alternateModifiers() {
      return InputModifiers.PRIMARY;
   }

   @Override
   public InputModifiers extendedModifiers() {
      return InputModifiers.EXTENDED;
   }

   @Override
   public InputModifiers defaultModifiers() {
      return defaultModifiers;
   }

   @Override
   public String getCmdName() {
      return "Cmd";
   }
}
