/*
 * Declares no members; like ScrollableView, it takes everything from ScrollBase.
 */
package unnamed;

public interface ScrollTarget extends ScrollBase
{

}
