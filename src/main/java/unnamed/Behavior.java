package unnamed;

/**
 * When a button acts: on a click, or as soon as it is pressed.
 */
public interface Behavior
{
}
