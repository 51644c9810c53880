package unnamed;

/**
 * An audio item of a document that visitors work on: it finds the operation a lookup asks for,
 * and carries an operation out.
 */
public interface AudioItem
{
    Object lookup(Object lookup);

    void perform(Object operation);
}
