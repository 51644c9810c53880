package unnamed;

/**
 * A value that holds the task the application works on now.
 */
public interface BMJ extends Listenable {
}
