package unnamed;

/**
 * The parameters a source is laid out with, such as the width it is given.
 */
public interface LayoutParams
{
}
