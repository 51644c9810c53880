package unnamed;

/**
 * The names of the menus the application's toolbar shows, in order.
 */
public class GbN extends ArrayMessageList {

    public GbN() {
    }
}
