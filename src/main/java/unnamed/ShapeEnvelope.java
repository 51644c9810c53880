/*
 * Declares no members of its own beyond those of ValueSource.
 */
package unnamed;

public interface ShapeEnvelope extends ValueSource
{

}
