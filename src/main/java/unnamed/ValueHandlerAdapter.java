package unnamed;

/**
 * TODO
 */
public class ValueHandlerAdapter {
}
