package unnamed;

import com.drarovan.ramona.core.Gig;

import java.util.ArrayList;
import java.util.List;

/**
 * Type of an event timeline: a named type with a numeric id whose timelines hold events of one
 * class. Its items are collected into the list it is given; its "get_value_type" action answers
 * the type of the values.
 */
public class EventTimelineBase {

    /** The items every timeline type starts from. */
    protected static final List defaultItems = new ArrayList();

    private final String name;
    private final int id;
    private List items = defaultItems;
    private ActionSetting valueType;

    protected EventTimelineBase(final String name, final int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    /** Set-up hook: a subclass names its item list here. */
    public void configure() {
    }

    protected void addItems(final List list) {
        items = list;
    }

    public List getItems() {
        return items;
    }

    public void reset() {
    }

    /** The class of the events. */
    public Class getEventClass() {
        return Gig.class;
    }

    /** Whether the values between events are interpolated. */
    public boolean isContinuous() {
        return true;
    }

    public String getKindName() {
        return "timeline";
    }

    public ActionSetting getValueType() {
        if (valueType == null)
            valueType = new ActionSetting("get_value_type", 193, this, ValueTypes.instance.getTypeInfo(), new ActionParameter[0], false);
        return valueType;
    }

    /** A new event of the event class. */
    protected Gig createGig() {
        try {
            return (Gig) getEventClass().getDeclaredConstructor().newInstance();
        } catch (final ReflectiveOperationException e) {
            throw new IllegalStateException(name + " cannot create " + getEventClass().getName(), e);
        }
    }

    @Override
    public String toString() {
        return name + "#" + id;
    }
}
