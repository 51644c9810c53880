/*
 * Declares nothing beyond Listener; it only names a listener type.
 */
package unnamed;

public interface GridListener extends Listener
{

}
