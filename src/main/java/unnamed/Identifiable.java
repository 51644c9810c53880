/*
 * Marker subinterface that declares no members of its own.
 */
package unnamed;

public abstract interface Identifiable
    extends Marker
{
}
