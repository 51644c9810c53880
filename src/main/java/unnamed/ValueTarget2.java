/*
 * Extends ValueTarget with no further members, acting only as a distinct type.
 */
package unnamed;

public interface ValueTarget2 extends ValueTarget
{
}
