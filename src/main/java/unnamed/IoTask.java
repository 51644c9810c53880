package unnamed;

/**
 * A job that the project manager's IO thread runs.
 */
public interface IoTask extends Runnable {
}
