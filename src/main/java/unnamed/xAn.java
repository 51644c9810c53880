package unnamed;

/**
 * The commands the application has registered, in the order they were added.
 */
public class xAn extends ArrayMessageList {

    public xAn() {
    }
}
