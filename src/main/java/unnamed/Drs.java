package unnamed;

/**
 * The settable holder of the task the application works on now.
 */
public interface Drs extends BMJ {
}
