/*
 * A read-only pair of start and end indices, exposed through two getters.
 */
package unnamed;

public interface IndexRange2
{
    int getStartIndex();
    
    int getEndIndex();
}
