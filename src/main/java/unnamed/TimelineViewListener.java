/*
 * A view listener type that adds no members of its own.
 */
package unnamed;

public interface TimelineViewListener
        extends ViewListener
{
}
