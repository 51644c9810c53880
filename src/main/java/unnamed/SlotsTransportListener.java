package unnamed;

/**
 * TODO
 */
public class SlotsTransportListener {
}
