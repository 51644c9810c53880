package unnamed;


/**
 * State of a slot properties widget. Setters tell the listeners of the property; store and apply
 * only assign.
 */
public class SlotProperties extends AbstractTimelineBase {

    public SlotProperties() {
    }
}
