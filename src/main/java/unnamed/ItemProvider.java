/*
 * Interface that extends ItemSource and declares no members of its own.
 */
package unnamed;

public interface ItemProvider extends ItemSource
{
}
