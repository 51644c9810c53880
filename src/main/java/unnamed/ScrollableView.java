/*
 * Declares no members; it shares the ScrollBase contract with ScrollTarget.
 */
package unnamed;

public interface ScrollableView extends ScrollBase
{

}
