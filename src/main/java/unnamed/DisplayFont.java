package unnamed;

/**
 * A font of the theme for the large readouts of displays and meters (the transport's time and
 * tempo fields).
 */
public class DisplayFont extends FontStyle {

    public DisplayFont() {
    }
}
