package unnamed;

/**
 * A claim on part of a USB device, such as an interface: running it gives the claim back, and
 * {@link #cancel()} does the same.
 */
public interface Task2 extends Runnable
{
    default void cancel()
    {
        run();
    }
}
