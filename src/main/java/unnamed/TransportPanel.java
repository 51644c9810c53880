package unnamed;

/**
 * TODO
 */
public class TransportPanel {
}
