/*
 * Names five keypad positions, listed in a fixed order that their ordinals follow.
 */
package unnamed;

public enum KeypadPosition
{
  EIGHT, FIVE, FOUR, NINE, THREE;
}
