package unnamed;

/**
 * The content of a widget facade: the facade a widget is built around.
 */
public abstract class WidgetFacade extends Facade {
    protected WidgetFacade() {
    }
}
