package unnamed;

/**
 * The names of the menus the application's toolbar shows, in order: the application's toolbar model
 * (StudioApplication.getToolbarModel), which also keeps the controller drivers' toolbar state.
 */
public class GbN extends ToolbarModel {

    public GbN() {
    }
}
