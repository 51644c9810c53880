/*
 * A Modulatable subtype that adds no members of its own.
 */
package unnamed;

public interface ModulatableSource extends Modulatable
{
}
