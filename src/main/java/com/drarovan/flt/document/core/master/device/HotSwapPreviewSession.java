package com.drarovan.flt.document.core.master.device;

import unnamed.ValueTypes;
import unnamed.ObjectType;
import com.drarovan.ramona.core.ObjectRef;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;

import java.util.List;

import unnamed.AssertSupport;
import unnamed.PropertyHandle;
import unnamed.StorageMode;

/**
 * Singleton type description for the hot swap preview session object, whose state class is
 * HotSwapState.
 */
public class HotSwapPreviewSession extends ObjectType {
    public static final HotSwapPreviewSession INSTANCE;
    /**
     * Created lazily on first request, not in the static block.
     */
    private static PropertyHandle hotSwapParam;

    static {
        INSTANCE = new HotSwapPreviewSession();

        hotSwapParam = null;
    }

    private HotSwapPreviewSession() {
        super("modulator_hot_swap_preview_session", 1875);
    }

    @Override
    public void begin() {
        this.setParentType(ObjectType.BASE);
    }

    @Override
    protected void collectParams(final List params) {
        super.collectParams(params);
        this.addParam(this.getHotSwapParam(), params);
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public Class getObjectClass() {
        return HotSwapState.class;
    }

    protected HotSwapState createState() {
        return new HotSwapState();
    }

    @Override
    public boolean isSnapshot() {
        return false;
    }

    @Override
    public String getKind() {
        return "device";
    }

    public PropertyHandle getHotSwapParam() {
        // Lazy creation is not synchronized; concurrent first calls may each build a handle.
        if (HotSwapPreviewSession.hotSwapParam == null) {
            HotSwapPreviewSession.hotSwapParam = new PropertyHandle("device_being_hot_swapped", 6634, HotSwapPreviewSession.INSTANCE, ValueTypes.DEFAULT, StorageMode.SHARED, "device_being_hot_swapped", false, 264);
        }
        assert AssertSupport.check(HotSwapPreviewSession.hotSwapParam != null);
        return HotSwapPreviewSession.hotSwapParam;
    }

    /**
     * Property ids 6628 and 6634 map to fields of HotSwapState; other ids go to the parent type.
     * Id 0 is never valid.
     */
    protected void setValueOf(final HotSwapState owner, final int type, final Group value) {
        assert AssertSupport.check(owner != null);
        assert AssertSupport.check(type != 0);
        switch (type) {
            case 6628: {
                owner.presetName = (DeviceChild) value;
                return;
            }
            case 6634: {
                owner.device = (DeviceChild) value;
                return;
            }
            default: {
                super.setValueOf(owner, type, value);
            }
        }
    }

    /**
     * Reading 6634 returns a copy of the location rather than the stored field.
     */
    public Group getValueOf(final HotSwapState owner, final int type) {
        assert AssertSupport.check(owner != null);
        assert AssertSupport.check(type != 0);
        switch (type) {
            case 6628: {
                return owner.createPresetRef();
            }
            case 6634: {
                return owner.copyLocation();
            }
            default: {
                return super.getProperty(owner, type);
            }
        }
    }

    /**
     * These overloads only cast and delegate, so owners must be HotSwapState instances.
     */
    @Override
    public Group getProperty(final ObjectRef owner, final int type) {
        return this.getValueOf((HotSwapState) owner, type);
    }

    @Override
    protected void setValueOf(final ObjectRef owner, final int type, final Group value) {
        this.setValueOf((HotSwapState) owner, type, value);
    }

    @Override
    protected void setValue(final ModelObject owner, final int type, final Group value) {
        this.setValueOf((HotSwapState) owner, type, value);
    }

    @Override
    public Group getValue(final ModelObject owner, final int type) {
        return this.getValueOf((HotSwapState) owner, type);
    }

    @Override
    protected Group createStateGroup() {
        return this.createState();
    }
}
