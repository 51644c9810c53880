/*
 * Defines the single item type named "mode", which creates ModeItem objects and adds one boolean
 * parameter, is_temporary with id 8605, to the base type's parameters. Every per-item flag
 * operation (apply, get, set value, set, add and remove listener) switches on the parameter id. Id
 * 8605 reaches the item's temporary state, and any other id goes to the base class's generic
 * method. The generic overrides at the bottom cast their Context2 argument to ModeItem and forward
 * to the typed methods, so callers working through the base type still reach the 8605 case.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class ModeItemType extends ItemTypeBase {
    /**
     * The only instance, since the constructor is private; it is also passed as owner when the
     * temporary parameter is built.
     */
    public static final ModeItemType INSTANCE = new ModeItemType();
    /**
     * Null until the first getTemporaryParameter call creates it; being static, every caller
     * shares that one BoolSetting.
     */
    private static BoolSetting temporaryParam = null;

    static final boolean assertionsDisabled = !ModeItemType.class.desiredAssertionStatus();

    private ModeItemType() {
        super("mode", 2444);
    }

    @Override
    public void applyDefault() {
        // Fills the inherited defaultParameters list the same way populate fills any list, so the
        // defaults include is_temporary.
        populate(defaultParameters);
    }

    @Override
    protected void populate(List list) {
        // Base parameters go in first and is_temporary after them; calling getTemporaryParameter
        // here also creates the setting if it does not exist yet.
        super.populate(list);
        registerParameter(this.getTemporaryParameter(), list);
    }

    @Override
    public void onInit() {
        super.onInit();
    }

    @Override
    public Class getItemClass() {
        return ModeItem.class;
    }

    protected ModeItem createItem() {
        return new ModeItem();
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    public BoolSetting getTemporaryParameter() {
        if (ModeItemType.temporaryParam == null) {
            // 8605 is the id every switch below matches to reach the temporary flag, so the two
            // values must stay equal.
            temporaryParam = new BoolSetting("is_temporary", 8605, INSTANCE, false, 394);
        }

        if (!assertionsDisabled && !FloatProfile.checkCodeGen(ModeItemType.temporaryParam != null)) {
            throw new AssertionError();
        } else {
            return ModeItemType.temporaryParam;
        }
    }

    /**
     * Writes the item's temporary field directly, without the setTemporaryValue or setTemporary
     * calls that the two setters below make.
     */
    protected void applyItemFlag(ModeItem item, int id, boolean value) {
        // With assertions on, a null item or an id of 0 fails here; with them off, a null item
        // reaches the switch, where id 8605 throws NullPointerException and other ids are passed
        // to the base class.
        if (!assertionsDisabled && !FloatProfile.checkCodeGen(item != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !FloatProfile.checkCodeGen(id != 0)) {
            throw new AssertionError();
        } else {
            switch (id) {
                case 8605: {
                    item.temporary = value;
                }
                // Without this break, the 8605 case would fall through and also run the base
                // class's handler.
                break;
                default: {
                    // The super call reaches the base class's implementation directly, not the
                    // override below, which would cast and route straight back into this method.
                    super.applyItemFlagGeneric(item, id, value);
                }
            }

        }
    }

    public boolean getItemFlag(ModeItem item, int id) {
        if (!assertionsDisabled && !FloatProfile.checkCodeGen(item != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !FloatProfile.checkCodeGen(id != 0)) {
            throw new AssertionError();
        } else {
            switch (id) {
                case 8605: {
                    // Reads through isTemporary rather than the field that applyItemFlag writes.
                    return item.isTemporary();
                }
                default: {
                    return super.getItemFlagGeneric(item, id);
                }
            }
        }
    }

    public void setItemFlagValue(ModeItem item, int id, boolean value) {
        if (!assertionsDisabled && !FloatProfile.checkCodeGen(item != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !FloatProfile.checkCodeGen(id != 0)) {
            throw new AssertionError();
        } else {
            switch (id) {
                case 8605: {
                    item.setTemporaryValue(value);
                }
                break;
                default:
                    super.setItemFlagValueGeneric(item, id, value);
            }

        }
    }

    public void setItemFlag(ModeItem item, int id, boolean value) {
        if (!assertionsDisabled && !FloatProfile.checkCodeGen(item != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !FloatProfile.checkCodeGen(id != 0)) {
            throw new AssertionError();
        } else {
            switch (id) {
                case 8605: {
                    item.setTemporary(value);
                }
                break;
                default:
                    super.setItemFlagGeneric(item, id, value);
            }

        }
    }

    public void addItemListener(ModeItem item, int id, EventListener listener) {
        if (!assertionsDisabled && !FloatProfile.checkCodeGen(item != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !FloatProfile.checkCodeGen(id != 0)) {
            throw new AssertionError();
        } else {
            switch (id) {
                case 8605: {
                    item.addTemporaryListener(listener);
                }
                break;
                default:
                    super.addListenerForItem(item, id, listener);
            }

        }
    }

    public void removeItemListener(ModeItem item, int id, EventListener listener) {
        if (!assertionsDisabled && !FloatProfile.checkCodeGen(item != null)) {
            throw new AssertionError();
        } else if (!assertionsDisabled && !FloatProfile.checkCodeGen(id != 0)) {
            throw new AssertionError();
        } else {
            switch (id) {
                case 8605: {
                    item.removeTemporaryListener(listener);
                }
                break;
                default:
                    super.removeListenerForItem(item, id, listener);
            }

        }
    }

    @Override
    public void removeListenerForItem(Context2 item, int id, EventListener listener) {
        // An item that is not a ModeItem throws ClassCastException here, before any id check runs.
        removeItemListener((ModeItem) item, id, listener);
    }

    @Override
    public void addListenerForItem(Context2 item, int id, EventListener listener) {
        addItemListener((ModeItem) item, id, listener);
    }

    @Override
    public void setItemFlagGeneric(Context2 item, int id, boolean value) {
        setItemFlag((ModeItem) item, id, value);
    }

    @Override
    public void setItemFlagValueGeneric(Context2 item, int id, boolean value) {
        setItemFlagValue((ModeItem) item, id, value);
    }

    @Override
    protected void applyItemFlagGeneric(Context2 item, int id, boolean value) {
        applyItemFlag((ModeItem) item, id, value);
    }

    @Override
    public boolean getItemFlagGeneric(Context2 item, int id) {
        return getItemFlag((ModeItem) item, id);
    }

    @Override
    protected Group createItemGeneric() {
        // Exposes createItem through the base type's Group-returning hook; each call builds a new
        // ModeItem.
        return createItem();
    }
}
