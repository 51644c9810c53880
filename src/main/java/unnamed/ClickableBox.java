package unnamed;

/**
 * TODO
 */
public class ClickableBox {
}
