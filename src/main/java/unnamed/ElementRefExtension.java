/*
 * Subinterface of ElementRef that declares no members of its own.
 */
package unnamed;

public interface ElementRefExtension extends ElementRef
{
}
