package unnamed;

import com.drarovan.windowing_system.ModifierKeys;

/**
 * Immutable set of held modifier keys, kept in the low 10 bits of the windowing system's input
 * state. There is one shared instance per bit combination, so sets may be compared with ==.
 */
public final class InputModifiers implements unnamed.ModifierKeys {
   public static final int SHIFT_BIT = 1;
   public static final int CONTROL_BIT = 2;
   public static final int ALT_BIT = 4;
   public static final int CMD_BIT = 8;
   public static final int ALT_GR_BIT = 16;
   private static final int MASK = 0x3ff;

   private static final InputModifiers[] INSTANCES = new InputModifiers[MASK + 1];

   static {
      for (int i = 0; i <= MASK; i++)
         INSTANCES[i] = new InputModifiers(i);
   }

   public static final InputModifiers NONE = fromBits(0);
   public static final InputModifiers SHIFT = fromBits(SHIFT_BIT);
   public static final InputModifiers CONTROL = fromBits(CONTROL_BIT);
   public static final InputModifiers ALT = fromBits(ALT_BIT);
   public static final InputModifiers CMD = fromBits(CMD_BIT);
   public static final InputModifiers ALT_GR = fromBits(ALT_GR_BIT);

   /** Modifiers of default actions: none held. */
   public static final InputModifiers DEFAULT = NONE;

   /** The Mac layout of the roles; other platforms map them in their ModifierKeys. */
   public static final InputModifiers PRIMARY = CMD;
   public static final InputModifiers SECONDARY = ALT;
   public static final InputModifiers TERTIARY = CONTROL;
   public static final InputModifiers EXTENDED = SHIFT;
   /** A control click opens the context menu on a one-button mouse. */
   public static final InputModifiers MENU_CLICK = CONTROL;
   public static final InputModifiers ALTERNATE = ALT;

   public static final InputModifiers FINE_ADJUST = SHIFT;
   public static final InputModifiers QUANTIZE = SHIFT;
   public static final InputModifiers VELOCITY_RAMP = ALT;

   // Shortcut and insert-modifier combinations used by the application's key bindings.
   public static final InputModifiers Fp = CONTROL;
   public static final InputModifiers vGw = SHIFT;
   public static final InputModifiers BoG = ALT;
   public static final InputModifiers Z = fromBits(CONTROL_BIT | SHIFT_BIT);
   public static final InputModifiers CSN = fromBits(CONTROL_BIT | ALT_BIT);
   public static final InputModifiers mja = CMD;
   public static final InputModifiers mdO = fromBits(ALT_BIT | SHIFT_BIT);

   private final int bits;

   private InputModifiers(final int bits) {
      this.bits = bits;
   }

   public static InputModifiers fromBits(final int bits) {
      return INSTANCES[bits & MASK];
   }

   /** Flags use the same bit layout as the input state. */
   public static InputModifiers fromFlags(final int flags) {
      return fromBits(flags);
   }

   public static InputModifiers fromBit(final int bit) {
      return fromBits(bit);
   }

   /** The bit of the modifier key with the given index, 0 for Shift up to 4 for AltGr. */
   public static int bitForIndex(final int index) {
      return 1 << index;
   }

   public int getBits() {
      return bits;
   }

   public int getModifiers() {
      return bits;
   }

   public boolean contains(final InputModifiers other) {
      return (bits & other.bits) == other.bits;
   }

   /** True when every key of other is held; extra keys are allowed. */
   public boolean matches(final InputModifiers other) {
      return contains(other);
   }

   public InputModifiers with(final InputModifiers other) {
      return fromBits(bits | other.bits);
   }

   public InputModifiers without(final InputModifiers other) {
      return fromBits(bits & ~other.bits);
   }

   /** A shortcut is triggered when its keys are held (extra keys allowed); one with no keys never is. */
   public boolean isTriggeredBy(final InputModifiers held) {
      return !isEmpty() && held.contains(this);
   }

   public boolean isEmpty() {
      return bits == 0;
   }

   public boolean hasModifier() {
      return bits != 0;
   }

   public boolean hasModifiers() {
      return bits != 0;
   }

   public boolean hasAny() {
      return bits != 0;
   }

   /** No modifier held: a plain click or drag. */
   public boolean isPlain() {
      return isEmpty();
   }

   /** The fine-adjust modifier is held: drags move in smaller steps. */
   public boolean isFine() {
      return contains(FINE_ADJUST);
   }

   public boolean isFineAdjust() {
      return isFine();
   }

   /** The fast modifier (the primary one) is held: steps and scrolls move in larger amounts. */
   public boolean isFast() {
      return isPrimary();
   }

   public boolean isFineMode() {
      return isFine();
   }

   /** The alternate modifier is held. */
   public boolean isAlternate() {
      return contains(ALTERNATE);
   }

   public boolean hasShift() {
      return (bits & SHIFT_BIT) != 0;
   }

   public boolean hasCtrl() {
      return (bits & CONTROL_BIT) != 0;
   }

   public boolean hasAlt() {
      return (bits & ALT_BIT) != 0;
   }

   public boolean hasCmd() {
      return (bits & CMD_BIT) != 0;
   }

   public boolean hasAltGr() {
      return (bits & ALT_GR_BIT) != 0;
   }

   public boolean isShift() {
      return hasShift();
   }

   public boolean isShiftDown() {
      return hasShift();
   }

   public boolean isShiftPressed() {
      return hasShift();
   }

   public boolean isAltDown() {
      return hasAlt();
   }

   private static ModifierKeys keys() {
      return ModifierKeys.forCurrentPlatform();
   }

   /** The platform's primary modifier is held (Cmd on the Mac, Ctrl elsewhere). */
   public boolean isPrimary() {
      return contains(keys().primaryModifiers());
   }

   public boolean isPrimaryDown() {
      return isPrimary();
   }

   public boolean isSecondaryDown() {
      return contains(keys().secondaryModifiers());
   }

   public boolean isAlternateMode() {
      return keys().matchesAlternate(this);
   }

   /** The primary modifier turns grid snapping off. */
   public boolean bypassesSnapping() {
      return isPrimary();
   }

   public boolean isSnapDisabled() {
      return isPrimary();
   }

   public boolean isFree() {
      return isPrimary();
   }

   public boolean isSnapping() {
      return isPrimary();
   }

   public boolean isQuantize() {
      return contains(QUANTIZE);
   }

   /** The primary modifier makes a solo exclusive. */
   public boolean isExclusive() {
      return isPrimary();
   }

   public boolean isModifierPressed() {
      return isPrimary();
   }

   /** The primary modifier toggles items in and out of a selection. */
   public boolean hasToggleModifier() {
      return isPrimary();
   }

   @Override
   public String toString() {
      final StringBuilder sb = new StringBuilder();
      final String[] names = { "Shift", "Ctrl", "Alt", "Cmd", "AltGr" };
      for (int i = 0; i < names.length; i++) {
         if ((bits & bitForIndex(i)) != 0) {
            if (sb.length() > 0)
               sb.append('+');
            sb.append(names[i]);
         }
      }
      return sb.length() == 0 ? "none" : sb.toString();
   }

   /** The alternate modifier inverts the value of a value drag (AutomationValueDragAction). */
   public boolean isInverted() {
      return isAlternate();
   }

   /** Fine adjustment is enabled: its modifier is held, so drags move in whole steps of several pixels. */
   public boolean isEnabled() {
      return isFine();
   }
}
