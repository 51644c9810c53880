/*
 * Marks a ListenerContainer under its own type and adds no members.
 */
package unnamed;

public abstract interface ListenerHolder extends ListenerContainer
{
}
