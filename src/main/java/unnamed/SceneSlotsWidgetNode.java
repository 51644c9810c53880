package unnamed;


/**
 * State of a matrix scene slots widget. Setters tell the listeners of the property; store and
 * apply only assign.
 */
public class SceneSlotsWidgetNode extends PaddedBox {

    public SceneSlotsWidgetNode() {
    }
}
