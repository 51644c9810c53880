package unnamed;

/**
 * TODO
 */
public class ChangeListenerAdapter {
}
