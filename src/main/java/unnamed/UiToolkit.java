package unnamed;

/**
 * TODO
 */
public class UiToolkit {
}
