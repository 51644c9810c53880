package unnamed;

/**
 * TODO
 */
public class ModelHandlerAdapter {
}
