package com.drarovan.windowing_system;

import unnamed.InputModifiers;
import unnamed.MouseButton;
import unnamed.MouseButtonEvent;
import unnamed.MouseButtonPressedEvent;

/**
 * Modifier mapping used by OTHER platforms: Ctrl is primary, the Super key takes Cmd's place,
 * and the menu button opens context menus on press.
 */
final class GenericModifierKeys extends ModifierKeys {
   @Override
   public InputModifiers primaryModifiers() {
      return InputModifiers.CONTROL;
   }

   @Override
   public InputModifiers secondaryModifiers() {
      return InputModifiers.ALT;
   }

   @Override
   public InputModifiers tertiaryModifiers() {
      return InputModifiers.CMD;
   }

   @Override
   public InputModifiers alternateModifiers() {
      return InputModifiers.ALT;
   }

   @Override
   public InputModifiers extendedModifiers() {
      return InputModifiers.SHIFT;
   }

   @Override
   public boolean accepts(MouseButtonEvent event) {
      return event instanceof MouseButtonPressedEvent && event.getButton() == MouseButton.MENU;
   }

   @Override
   public String getCmdName() {
      return "Super";
   }
}
