package unnamed;

/**
 * The definition of a widget: where its data comes from.
 */
public interface WidgetDef {

    WidgetSource getSource();
}
