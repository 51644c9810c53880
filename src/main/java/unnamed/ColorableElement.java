/*
 * Declares no members of its own; everything comes from ColorBase.
 */
package unnamed;

public interface ColorableElement extends ColorBase
{

}
