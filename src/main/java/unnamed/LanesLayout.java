package unnamed;


/**
 * State of an audio lanes layout widget: the slot container it lays out. Setters tell the
 * listeners of the property; store and apply only assign.
 */
public class LanesLayout extends AbstractTimelineBase {
    AbstractSlotContainer slotContainer;

    public LanesLayout() {
    }

    public AbstractSlotContainer getSlotContainer() {
        return slotContainer;
    }
}
