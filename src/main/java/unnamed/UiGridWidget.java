package unnamed;

/**
 * Type of the grid widgets of the user interface, registered by the float widgets module.
 */
public class UiGridWidget extends Device2<Object> {

    public static final UiGridWidget INSTANCE = new UiGridWidget();

    private UiGridWidget() {
        super("ui_grid_widget", 0);
    }
}
