package unnamed;

/**
 * TODO
 */
public class FillPanel {
}
