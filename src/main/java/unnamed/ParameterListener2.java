/*
 * Marks a ChangeListener under its own type and adds no members.
 */
package unnamed;

public abstract interface ParameterListener2 extends ChangeListener
{
}
