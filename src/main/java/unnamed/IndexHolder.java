/*
 * Declares one accessor that returns an integer index for the implementing object.
 */
package unnamed;

public interface IndexHolder
{
   int getIndex();
}
