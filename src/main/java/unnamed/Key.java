/*
 * Maps each keyboard key to a numeric code, a display name and a dead-key flag, and finds a key
 * back from its code. Keys with a layout-specific character share code 0, so they can be named but
 * never found by code; the lookup skips them and callers must identify them another way, such as
 * from the typed character.
 */
package unnamed;

/**
 * The keys of a keyboard, with their Windows virtual key codes. Keys that only some layouts have
 * (umlauts and the like) have no code and are found from the typed character.
 */
public enum Key implements KeySymbol {
  BACKSPACE(0x08, "Backspace", false),
  TAB(0x09, "Tab", false),
  ENTER(0x0D, "Enter", false),
  PAUSE(0x13, "Pause", false),
  CAPS_LOCK(0x14, "Caps Lock", false),
  ESCAPE(0x1B, "Esc", false),
  SPACE(0x20, "Space", false),
  PAGE_UP(0x21, "Page Up", false),
  PAGE_DOWN(0x22, "Page Down", false),
  END(0x23, "End", false),
  HOME(0x24, "Home", false),
  LEFT(0x25, "Left", false),
  UP(0x26, "Up", false),
  RIGHT(0x27, "Right", false),
  DOWN(0x28, "Down", false),
  INSERT(0x2D, "Insert", false),
  DELETE(0x2E, "Delete", false),
  DIGIT_0(0x30, "0", false),
  DIGIT_1(0x31, "1", false),
  DIGIT_2(0x32, "2", false),
  DIGIT_3(0x33, "3", false),
  DIGIT_4(0x34, "4", false),
  DIGIT_5(0x35, "5", false),
  DIGIT_6(0x36, "6", false),
  DIGIT_7(0x37, "7", false),
  DIGIT_8(0x38, "8", false),
  DIGIT_9(0x39, "9", false),
  A(0x41, "A", false),
  B(0x42, "B", false),
  C(0x43, "C", false),
  D(0x44, "D", false),
  E(0x45, "E", false),
  F(0x46, "F", false),
  G(0x47, "G", false),
  H(0x48, "H", false),
  I(0x49, "I", false),
  J(0x4A, "J", false),
  K(0x4B, "K", false),
  L(0x4C, "L", false),
  M(0x4D, "M", false),
  N(0x4E, "N", false),
  O(0x4F, "O", false),
  P(0x50, "P", false),
  Q(0x51, "Q", false),
  R(0x52, "R", false),
  S(0x53, "S", false),
  T(0x54, "T", false),
  U(0x55, "U", false),
  V(0x56, "V", false),
  W(0x57, "W", false),
  X(0x58, "X", false),
  Y(0x59, "Y", false),
  Z(0x5A, "Z", false),
  NUMPAD_0(0x60, "Num 0", false),
  NUMPAD_1(0x61, "Num 1", false),
  NUMPAD_2(0x62, "Num 2", false),
  NUMPAD_3(0x63, "Num 3", false),
  NUMPAD_4(0x64, "Num 4", false),
  NUMPAD_5(0x65, "Num 5", false),
  NUMPAD_6(0x66, "Num 6", false),
  NUMPAD_7(0x67, "Num 7", false),
  NUMPAD_8(0x68, "Num 8", false),
  NUMPAD_9(0x69, "Num 9", false),
  NUMPAD_MULTIPLY(0x6A, "Num *", false),
  NUMPAD_ADD(0x6B, "Num +", false),
  NUMPAD_SUBTRACT(0x6D, "Num -", false),
  NUMPAD_DECIMAL(0x6E, "Num .", false),
  NUMPAD_DIVIDE(0x6F, "Num /", false),
  F1(0x70, "F1", false),
  F2(0x71, "F2", false),
  F3(0x72, "F3", false),
  F4(0x73, "F4", false),
  F5(0x74, "F5", false),
  F6(0x75, "F6", false),
  F7(0x76, "F7", false),
  F8(0x77, "F8", false),
  F9(0x78, "F9", false),
  F10(0x79, "F10", false),
  F11(0x7A, "F11", false),
  F12(0x7B, "F12", false),
  SEMICOLON(0xBA, ";", false),
  EQUALS(0xBB, "=", false),
  COMMA(0xBC, ",", false),
  MINUS(0xBD, "-", false),
  PERIOD(0xBE, ".", false),
  SLASH(0xBF, "/", false),
  GRAVE(0xC0, "`", true),
  LEFT_BRACKET(0xDB, "[", false),
  BACKSLASH(0xDC, "\\", false),
  RIGHT_BRACKET(0xDD, "]", false),
  APOSTROPHE(0xDE, "'", false),
  A_UMLAUT(0, "Ä", false),
  O_UMLAUT(0, "Ö", false),
  U_UMLAUT(0, "Ü", false),
  A_RING(0, "Å", false),
  AE(0, "Æ", false),
  O_SLASH(0, "Ø", false),
  SHARP_S(0, "ß", false),
  LEFT_DOUBLE_QUOTE(0, "“", false),
  RIGHT_DOUBLE_QUOTE(0, "”", false);

  /**
   * The virtual key code, or 0 for keys that are identified by their character alone; every
   * nonzero code appears on exactly one constant.
   */
  private final int code;
  /**
   * The display text, such as "Num +" or "F5"; getName returns it as the key symbol's name.
   */
  private final String name;
  /**
   * Only GRAVE sets this to true; every other constant passes false.
   */
  private final boolean deadKey;

  /**
   * Enum constructors run once per constant when the enum class is loaded, so these fields never
   * change afterwards.
   */
  Key(final int code, final String name, final boolean deadKey) {
    this.code = code;
    this.name = name;
    this.deadKey = deadKey;
  }

  public int getCode() {
    return code;
  }

  @Override
  public String getName() {
    return name;
  }

  /** The grave accent is a dead key on most layouts that have it. */
  @Override
  public boolean isDeadKey() {
    return deadKey;
  }

  /** The key with the given code, or null when no key has it. */
  public static Key fromCode(final int code) {
    // Zero must be rejected before the scan: the umlaut and quote keys all use code 0, so without
    // this check fromCode(0) would return A_UMLAUT, the first of them.
    if (code == 0) return null;
    // This is a linear scan in declaration order, and values() copies the array on each call; for
    // example, fromCode(0x41) returns A and fromCode(0x5B) returns null.
    for (final Key key : values()) {
      if (key.code == code) return key;
    }
    return null;
  }
}
