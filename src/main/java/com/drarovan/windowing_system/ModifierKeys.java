/*
 * Maps abstract modifier roles (primary, secondary, tertiary, alternate, extended, default) to
 * platform modifier sets, and turns modifier sets and shortcuts into display text. Subclasses
 * supply the role sets, the command key name and the mouse events they accept. The match helpers
 * use contains, so extra held keys still match, while the equals helpers require the exact set.
 * forCurrentPlatform picks one of three shared instances.
 */
package com.drarovan.windowing_system;

import unnamed.InputModifiers;
import unnamed.Key;
import unnamed.MouseButtonEvent;
import unnamed.PlatformUtils;

/**
 * Platform specific modifier key bindings and their display names.
 */
public abstract class ModifierKeys {
   /**
    * Windows yields MAC, Mac yields DEFAULT_PLATFORM and anything else OTHER; every call returns
    * the same shared instances.
    */
   public static ModifierKeys forCurrentPlatform() {
      if (PlatformUtils.isWindows())
         return MAC;
      else if (PlatformUtils.isMac())
         return DEFAULT_PLATFORM;

      return OTHER;
   }

   public abstract InputModifiers primaryModifiers();

   public abstract InputModifiers secondaryModifiers();

   public abstract InputModifiers tertiaryModifiers();

   public abstract InputModifiers alternateModifiers();

   public boolean matchesAlternate(InputModifiers modifiers) {
      return modifiers.contains(alternateModifiers());
   }

   public boolean equalsAlternate(InputModifiers modifiers) {
      return modifiers.equals(alternateModifiers());
   }

   public abstract InputModifiers extendedModifiers();

   public boolean matchesExtended(InputModifiers modifiers) {
      return modifiers.contains(extendedModifiers());
   }

   public boolean equalsExtended(InputModifiers modifiers) {
      return modifiers.equals(extendedModifiers());
   }

   public boolean matchesSecondary(InputModifiers modifiers) {
      return modifiers.contains(secondaryModifiers());
   }

   public boolean equalsSecondary(InputModifiers modifiers) {
      return modifiers.equals(secondaryModifiers());
   }

   public boolean matchesTertiary(InputModifiers modifiers) {
      return modifiers.contains(tertiaryModifiers());
   }

   public abstract boolean accepts(MouseButtonEvent event);

   public String getSeparator() {
      return "+";
   }

   public String getShiftName() {
      return "Shift";
   }

   public String getCtrlName() {
      return "Ctrl";
   }

   public abstract String getCmdName();

   public String getAltName() {
      return "Alt";
   }

   public String getAltGrName() {
      return "AltGr";
   }

   /**
    * Writes only modifier names, with no key; an empty modifier set gives the empty string.
    */
   public final String describe(InputModifiers modifiers) {
      StringBuilder builder = new StringBuilder();
      appendModifiers(modifiers, builder);
      return builder.toString();
   }

   /**
    * The separator goes before the key only when some modifier was written. With the base names,
    * Ctrl and Shift plus a key named S give "Ctrl+Shift+S", no modifiers give "S", and a null key
    * leaves just the modifiers.
    */
   public String describe(Key key, InputModifiers modifiers) {
      StringBuilder builder = new StringBuilder();
      appendModifiers(modifiers, builder);
      if (key != null) {
         if (builder.length() > 0)
            builder.append(getSeparator());
         builder.append(key.getName());
      }
      return builder.toString();
   }

   /** A shortcut's text, as {@link #describe(Key, InputModifiers)} writes it, for a key code. */
   public String formatShortcut(unnamed.KeyCode key, InputModifiers modifiers) {
      StringBuilder builder = new StringBuilder();
      appendModifiers(modifiers, builder);
      if (key != null) {
         if (builder.length() > 0)
            builder.append(getSeparator());
         builder.append(key.getName());
      }
      return builder.toString();
   }

   /**
    * Names are written in the fixed order Cmd, Ctrl, Shift, Alt, AltGr. A separator goes before
    * each name whenever the builder already holds text, including text from before this call.
    * Subclasses change the words by overriding the get*Name methods.
    */
   public void appendModifiers(InputModifiers modifiers, StringBuilder builder) {
      if (modifiers.hasCmd()) {
         if (builder.length() > 0)
            builder.append(getSeparator());
         builder.append(getCmdName());
      }

      if (modifiers.hasCtrl()) {
         if (builder.length() > 0)
            builder.append(getSeparator());
         builder.append(getCtrlName());
      }

      if (modifiers.hasShift()) {
         if (builder.length() > 0)
            builder.append(getSeparator());
         builder.append(getShiftName());
      }

      if (modifiers.hasAlt()) {
         if (builder.length() > 0)
            builder.append(getSeparator());
         builder.append(getAltName());
      }

      if (modifiers.hasAltGr()) {
         if (builder.length() > 0)
            builder.append(getSeparator());
         builder.append(getAltGrName());
      }
   }

   /// Modifiers combination for default actions.
   public InputModifiers defaultModifiers() {
      return InputModifiers.DEFAULT;
   }

   /**
    * Created once when the class loads and shared by every caller of forCurrentPlatform.
    */
   public static final ModifierKeys MAC = new WindowsMenuFrame();
   public static final ModifierKeys DEFAULT_PLATFORM = new MacKeyMapping();
   public static final ModifierKeys OTHER = new GenericModifierKeys();
}
