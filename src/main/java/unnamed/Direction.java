/*
 * Names four directions in alphabetical order, so their ordinals run DOWN 0 through UP 3.
 */
package unnamed;

public enum Direction
{
  DOWN, LEFT, RIGHT, UP;
}
