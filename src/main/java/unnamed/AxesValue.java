package unnamed;

/**
 * An axes display's item.
 */
public interface AxesValue extends Value
{
}
