/*
 * A marker interface that adds no members to BaseProvider.
 */
package unnamed;

public interface ReferenceProvider extends BaseProvider
{

}
