/*
 * Exposes left, right, top and bottom margins as four integer settings on a single device, keyed
 * by ids 0x1E98 to 0x1E9B. The untyped methods inherited from Device2 cast their state to
 * MarginsState and forward to typed methods. Each typed method switches on the id, acts on the
 * matching MarginsState member, and hands other ids to the superclass's version. The settings
 * objects are created lazily into static fields, and registerSettings adds them to the owner's
 * settings registry.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.List;

public class MarginsSection extends Device2 {

    /**
     * Single shared device: the constructor is private, and the lazily built settings pass this
     * object as their owner.
     */
    public static final MarginsSection INSTANCE = new MarginsSection();
    /**
     * Static and null until the matching getter first runs; the other three margin settings follow
     * the same pattern.
     */
    private static IntSetting leftSetting = null;
    private static IntSetting rightSetting = null;
    private static IntSetting topSetting = null;
    private static IntSetting bottomSetting = null;

    private MarginsSection() {
        super("margins", 0x87A);
    }

    @Override
    public void registerSettings() {
        // Adds the settings to the list held by the owner's settings registry, so the four margin
        // settings become registered there.
        addSettings(getOwner().getSettingsRegistry().getSettings());
    }

    @Override
    protected void addSettings(List settings) {
        // Superclass settings go in first, so the margin settings follow them in the list, in
        // left, right, top, bottom order.
        super.addSettings(settings);
        addSetting(getLeftSetting(), settings);
        addSetting(getRightSetting(), settings);
        addSetting(getTopSetting(), settings);
        addSetting(getBottomSetting(), settings);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class<MarginsState> getStateClass() {
        return MarginsState.class;
    }

    protected MarginsState createState() {
        return new MarginsState();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    public MarginsState getDefaultState() {
        // Comes from MarginsState.getDefault(), whereas createState and createDefaultState
        // construct a new MarginsState.
        return MarginsState.getDefault();
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    public IntSetting getLeftSetting() {
        if (leftSetting == null) {
            // Id 0x1E98 is the key the switch statements below use for left; the last two
            // arguments are Integer.MIN_VALUE and Integer.MAX_VALUE, the whole int range.
            leftSetting = new IntSetting("left", 0x1E98, INSTANCE, 0, 0x18A, 0x80000000, 0x7FFFFFFF);
        }
        assert AssertUtil3.check(leftSetting != null);
        return leftSetting;
    }

    public IntSetting getRightSetting() {
        if (rightSetting == null) {
            rightSetting = new IntSetting("right", 0x1E99, INSTANCE, 0, 0x18A, 0x80000000, 0x7FFFFFFF);
        }
        assert AssertUtil3.check(rightSetting != null);
        return rightSetting;
    }

    public IntSetting getTopSetting() {
        if (topSetting == null) {
            topSetting = new IntSetting("top", 0x1E9A, INSTANCE, 0, 0x18A, 0x80000000, 0x7FFFFFFF);
        }
        assert AssertUtil3.check(topSetting != null);
        return topSetting;
    }

    public IntSetting getBottomSetting() {
        if (bottomSetting == null) {
            bottomSetting = new IntSetting("bottom", 0x1E9B, INSTANCE, 0, 0x18A, 0x80000000, 0x7FFFFFFF);
        }
        assert AssertUtil3.check(bottomSetting != null);
        return bottomSetting;
    }

    protected void setMarginField(MarginsState state, int setting, int value) {
        assert AssertUtil3.check(state != null);
        // Id 0 is rejected only when assertions are enabled; otherwise it reaches the default
        // branch.
        assert AssertUtil3.check(setting != 0);
        // Example: setting 0x1E9A with value 5 writes state.top = 5; any id other than the four
        // margin ids goes to the superclass's setGenericField, not to this class's override.
        switch (setting) {
        case 0x1E98:
            state.left = value;
            break;

        case 0x1E99:
            state.right = value;
            break;

        case 0x1E9A:
            state.top = value;
            break;

        case 0x1E9B:
            state.bottom = value;
            break;

        default:
            super.setGenericField(state, setting, value);
            break;
        }
    }

    public int getMarginField(MarginsState state, int setting) {
        assert AssertUtil3.check(state != null);
        assert AssertUtil3.check(setting != 0);
        switch (setting) {
        case 0x1E98:
            return state.getLeft();

        case 0x1E99:
            return state.getRight();

        case 0x1E9A:
            return state.getTop();

        case 0x1E9B:
            return state.getBottom();

        // Id 0xE is also answered here, from the state's base value, instead of by the superclass.
        case 0xE:
            return state.getBaseValue();
        }
        return super.getGenericField(state, setting);
    }

    public void applyMargin(MarginsState state, int setting, int margin) {
        assert AssertUtil3.check(state != null);
        assert AssertUtil3.check(setting != 0);
        // Same four-way dispatch as the field setter, but it goes through the state's apply
        // methods rather than writing fields directly.
        switch (setting) {
        case 0x1E98:
            state.applyLeft(margin);
            break;

        case 0x1E99:
            state.applyRight(margin);
            break;

        case 0x1E9A:
            state.applyTop(margin);
            break;

        case 0x1E9B:
            state.applyBottom(margin);
            break;

        default:
            super.applyGenericValue(state, setting, margin);
            break;
        }
    }

    public void applyMarginLimit(MarginsState state, int setting, int limit) {
        assert AssertUtil3.check(state != null);
        assert AssertUtil3.check(setting != 0);
        switch (setting) {
        case 0x1E98:
            state.applyLeftLimit(limit);
            break;

        case 0x1E99:
            state.applyRightLimit(limit);
            break;

        case 0x1E9A:
            state.applyTopLimit(limit);
            break;

        case 0x1E9B:
            state.applyBottomLimit(limit);
            break;

        default:
            // Unlike the other branches, unknown ids go to the superclass's setGenericValue, with
            // the state cast to Context2.
            super.setGenericValue((Context2) state, setting, limit);
            break;
        }
    }

    public void bindMargin(MarginsState state, int setting, EventListener listener) {
        assert AssertUtil3.check(state != null);
        assert AssertUtil3.check(setting != 0);
        switch (setting) {
        case 0x1E98:
            state.bindLeft(listener);
            break;

        case 0x1E99:
            state.bindRight(listener);
            break;

        case 0x1E9A:
            state.bindTop(listener);
            break;

        case 0x1E9B:
            state.bindBottom(listener);
            break;

        default:
            super.bindGenericObject(state, setting, listener);
            break;
        }
    }

    public void linkMargin(MarginsState state, int setting, EventListener listener) {
        assert AssertUtil3.check(state != null);
        assert AssertUtil3.check(setting != 0);
        switch (setting) {
        case 0x1E98:
            state.linkLeft(listener);
            break;

        case 0x1E99:
            state.linkRight(listener);
            break;

        case 0x1E9A:
            state.linkTop(listener);
            break;

        case 0x1E9B:
            state.linkBottom(listener);
            break;

        default:
            super.applyGenericObject(state, setting, listener);
            break;
        }
    }

    // Untyped entry points that forward to the margin-specific methods above.
    @Override
    protected void setGenericField(Group state, int setting, int value) {
        // Each forwarding method casts, so passing a state that is not a MarginsState throws
        // ClassCastException.
        setMarginField((MarginsState) state, setting, value);
    }

    @Override
    public int getGenericField(Group state, int setting) {
        return getMarginField((MarginsState) state, setting);
    }

    @Override
    public Group getState() {
        // Returns the default state, not one built by createState.
        return getDefaultState();
    }

    @Override
    public void applyGenericObject(Context2 state, int setting, EventListener listener) {
        // applyGenericObject maps to the link methods, and bindGenericObject maps to the bind
        // methods.
        linkMargin((MarginsState) state, setting, listener);
    }

    @Override
    public void bindGenericObject(Context2 state, int setting, EventListener listener) {
        bindMargin((MarginsState) state, setting, listener);
    }

    @Override
    public void setGenericValue(Context2 state, int setting, int value) {
        // Generic value setting routes to the limit methods, while applyGenericValue below routes
        // to applyMargin.
        applyMarginLimit((MarginsState) state, setting, value);
    }

    @Override
    public void applyGenericValue(Context2 state, int setting, int value) {
        applyMargin((MarginsState) state, setting, value);
    }

    @Override
    protected void setGenericMargin(Context2 state, int setting, int margin) {
        // Shares setMarginField with setGenericField, so both write the same state fields.
        setMarginField((MarginsState) state, setting, margin);
    }

    @Override
    public int getGenericValue(Context2 state, int setting) {
        return getMarginField((MarginsState) state, setting);
    }

    @Override
    protected Group createDefaultState() {
        return createState();
    }

    /** The registry of the descriptor types, which holds the settings registry. */
    private TypeSystem getOwner() {
        return getSchema();
    }
}
