package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Base of the panel item types: each sets up the fields of its items after initialization and
 * keeps their values and listeners by field id, as its Device2 root does. Generated subclasses
 * handle the ids they declare and hand the others up to here.
 */
public class PanelItemType extends Device2<Object> {

    public static final PanelItemType INSTANCE = new PanelItemType("panel_item", 0);

    protected PanelItemType(final String name, final int id) {
        super(name, id);
    }

    /** Runs after the fields are collected; the base type has nothing more to set up. */
    public void postInitialize() {
    }

    /** Whether the items of this type are mirrored in the audio engine; panel items are not. */
    public boolean isEngine() {
        return false;
    }

    /** The action that adds an effect track for an item; the base panel item has none. */
    public Group createEffectTrackAction() {
        return null;
    }

    public void loadField(final PanelItemModel model, final int id, final Group child) {
        store(model, id, child, false);
    }

    public void setField(final PanelItemModel model, final int id, final Group child) {
        store(model, id, child, true);
    }

    protected void setFieldDirect(final PanelItemModel model, final int id, final Group child) {
        store(model, id, child, false);
    }

    public Group getField(final PanelItemModel model, final int id) {
        return (Group) valueOf(model, id);
    }

    protected void addFieldListener(final PanelItemModel model, final int id, final EventListener listener) {
        listen(model, id, listener);
    }

    protected void removeFieldListener(final PanelItemModel model, final int id, final EventListener listener) {
        unlisten(model, id, listener);
    }

    public void loadField(final Target model, final int id, final Group child) {
        store(model, id, child, false);
    }

    public void setField(final Target model, final int id, final Group child) {
        store(model, id, child, true);
    }

    protected void setFieldDirect(final Target model, final int id, final Group child) {
        store(model, id, child, false);
    }

    public Group getField(final Target model, final int id) {
        return (Group) valueOf(model, id);
    }

    protected void addFieldListener(final Target model, final int id, final EventListener listener) {
        listen(model, id, listener);
    }

    protected void removeFieldListener(final Target model, final int id, final EventListener listener) {
        unlisten(model, id, listener);
    }

    public void loadField(final Context2 model, final int id, final Group child) {
        store(model, id, child, false);
    }

    public void setField(final Context2 model, final int id, final Group child) {
        store(model, id, child, true);
    }

    protected void setFieldDirect(final Context2 model, final int id, final Group child) {
        store(model, id, child, false);
    }

    public Group getField(final Context2 model, final int id) {
        return (Group) valueOf(model, id);
    }

    protected void addFieldListener(final Context2 model, final int id, final EventListener listener) {
        listen(model, id, listener);
    }

    protected void removeFieldListener(final Context2 model, final int id, final EventListener listener) {
        unlisten(model, id, listener);
    }
}
