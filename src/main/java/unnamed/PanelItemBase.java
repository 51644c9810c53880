package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectValue;
import com.drarovan.ramona.core.Value;
import java.util.ArrayList;
import java.util.List;

/**
 * The type of a panel item: a singleton with a name and an id that declares the properties of
 * its items and creates them. The values of the property ids an item type does not handle are
 * kept per item here: setting or applying keeps a value, writing or updating also tells the
 * listeners of the id; the bind methods register and drop listeners.
 */
public abstract class PanelItemBase<T> extends Device2<T> {

    /** The section every panel item type belongs to. */
    public static final List SECTION = new ArrayList();

    /** The items every panel item type starts from. */
    public static final List ITEMS = new ArrayList();

    protected PanelItemBase(final String name, final int id) {
        super(name, id);
    }

    protected void setSection(final List section) {
        inherit("setSection", section);
    }

    protected void addSection(final List section) {
        inherit("addSection", section);
    }

    /**
     * Keeps an option of the type, such as "not_engine".
     */
    protected void setItem(final String key, final Object value) {
        attributes.put(key, value);
    }

    public boolean isFixed() { return true; }
    public boolean usesEngine() { return !Boolean.TRUE.equals(getAttribute("not_engine")); }
    public boolean isStateful() { return true; }
    public boolean isSerialized() { return true; }
    public boolean isStandalone() { return false; }
    public String getPathPrefix() { return getName(); }

    public ModelObject createPanel() { return (ModelObject) construct(); }
    public ItemModel newBaseItem() { return createBaseModel(); }
    protected ItemModel createBaseModel() { return (ItemModel) construct(); }
    public Group newGroupItem() { return createGroupModel(); }
    protected Group createGroupModel() { return (Group) construct(); }

    // Values of items seen as Target.
    public void addListener(final Target item, final int id, final EventListener listener) { listen(item, id, listener); }
    public void removeListener(final Target item, final int id, final EventListener listener) { unlisten(item, id, listener); }
    public void bindValue(final Target item, final int id, final Value value) { store(item, id, value, true); }
    public void updateValue(final Target item, final int id, final Value value) { store(item, id, value, true); }
    protected void setValue(final Target item, final int id, final Value value) { store(item, id, value, false); }
    public Value getValue(final Target item, final int id) { return (Value) valueOf(item, id); }

    // Values of items seen as Context2.
    public void bindValue(final Context2 item, final int id, final Value value) { store(item, id, value, true); }
    public void updateValue(final Context2 item, final int id, final Value value) { store(item, id, value, true); }
    protected void setValue(final Context2 item, final int id, final Value value) { store(item, id, value, false); }

    // Object values of items seen as ItemModel.
    public void bindObjectEvent(final ItemModel item, final int id, final EventListener listener) { listen(item, id, listener); }
    public void bindThirdEvent(final ItemModel item, final int id, final EventListener listener) { unlisten(item, id, listener); }
    public void writeObjectValue(final ItemModel item, final int id, final ObjectValue value) { store(item, id, value, true); }
    public void writeAltObjectValue(final ItemModel item, final int id, final ObjectValue value) { store(item, id, value, false); }
    protected void applyObjectValue(final ItemModel item, final int id, final ObjectValue value) { store(item, id, value, false); }
    public ObjectValue readObjectValue(final ItemModel item, final int id) { return (ObjectValue) valueOf(item, id); }

    // Object values of items seen as Target.
    public void bindObjectEvent(final Target item, final int id, final EventListener listener) { listen(item, id, listener); }
    public void bindThirdEvent(final Target item, final int id, final EventListener listener) { unlisten(item, id, listener); }
    public void writeObjectValue(final Target item, final int id, final ObjectValue value) { store(item, id, value, true); }
    public void writeAltObjectValue(final Target item, final int id, final ObjectValue value) { store(item, id, value, false); }
    protected void applyObjectValue(final Target item, final int id, final ObjectValue value) { store(item, id, value, false); }
    public ObjectValue readObjectValue(final Target item, final int id) { return (ObjectValue) valueOf(item, id); }

    // Object values of items seen as Context2.
    public void bindObjectEvent(final Context2 item, final int id, final EventListener listener) { listen(item, id, listener); }
    public void bindThirdEvent(final Context2 item, final int id, final EventListener listener) { unlisten(item, id, listener); }
    public void writeObjectValue(final Context2 item, final int id, final ObjectValue value) { store(item, id, value, true); }
    public void writeAltObjectValue(final Context2 item, final int id, final ObjectValue value) { store(item, id, value, false); }
    protected void applyObjectValue(final Context2 item, final int id, final ObjectValue value) { store(item, id, value, false); }
    public ObjectValue readObjectValue(final Context2 item, final int id) { return (ObjectValue) valueOf(item, id); }

    // Texts of items seen as Target.
    public void bindEvent(final Target item, final int id, final EventListener listener) { listen(item, id, listener); }
    public void bindSecondaryEvent(final Target item, final int id, final EventListener listener) { unlisten(item, id, listener); }
    public void writeAltString(final Target item, final int id, final String value) { store(item, id, value, false); }
    protected void applyTextValue(final Target item, final int id, final String value) { store(item, id, value, false); }
    public void writeStringValue(final Target item, final int id, final String value) { store(item, id, value, true); }
    public String readStringValue(final Target item, final int id) { return (String) valueOf(item, id); }

    // Texts of items seen as Context2.
    public void bindEvent(final Context2 item, final int id, final EventListener listener) { listen(item, id, listener); }
    public void bindSecondaryEvent(final Context2 item, final int id, final EventListener listener) { unlisten(item, id, listener); }
    public void writeAltString(final Context2 item, final int id, final String value) { store(item, id, value, false); }
    protected void applyTextValue(final Context2 item, final int id, final String value) { store(item, id, value, false); }

    // Values of items seen as Component: states, options and params of the ids an item type does
    // not handle. A state, option or param set directly is kept; a param value set through the
    // setter also tells the listeners of the id.
    public void setBooleanState(final Component item, final int id, final boolean value) { store(item, id, value, false); }
    public void setStringOption(final Component item, final int id, final String value) { store(item, id, value, false); }
    protected void setParam(final Component item, final int id, final com.drarovan.ramona.core.ParamValue value) { store(item, id, value, false); }
    public com.drarovan.ramona.core.ParamValue getParam(final Component item, final int id) { return (com.drarovan.ramona.core.ParamValue) valueOf(item, id); }
    public void setParamValue(final Component item, final int id, final com.drarovan.ramona.core.ParamValue value) { store(item, id, value, true); }
    public void setParamState(final Component item, final int id, final com.drarovan.ramona.core.ParamValue value) { store(item, id, value, false); }
    public void addParamListener(final Component item, final int id, final EventListener listener) { listen(item, id, listener); }
    public void removeParamListener(final Component item, final int id, final EventListener listener) { unlisten(item, id, listener); }
}
