package unnamed;

/**
 * Hears that the object a pointer property points at has changed.
 */
public interface PointerListener
{
    void pointerChanged(Object target);
}
