/*
 * Base class for the behaviour preferences page, mirroring the audio one. All role getters return
 * BehaviourPreferencesWidget.INSTANCE. All typed copy methods, and clone, funnel into copy(),
 * which lets that widget duplicate this object. copy() casts this to BehaviourPreferencesPage, so
 * only that concrete class may extend it.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractBehaviourPreferencesPage extends BasePreferences implements BehaviourPreferencesView {
    protected AbstractBehaviourPreferencesPage() {
    }

    /**
     * Final no-op hook; BehaviourPreferencesPage.buildPage invokes it after buildLayout and before
     * building sections.
     */
    protected final void initialize() {
    }

    // Copies this page through its widget type.
    public BehaviourPreferencesPage copy() {
        // If this is not a BehaviourPreferencesPage, the cast throws ClassCastException before the
        // widget is asked to copy it.
        return (BehaviourPreferencesPage) BehaviourPreferencesWidget.INSTANCE.copy((Context2) (BehaviourPreferencesPage) this);
    }

    public BehaviourPreferencesWidget getWidgetType() {
        return BehaviourPreferencesWidget.INSTANCE;
    }

    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
    }

    @Override
    public PreferencesWidget getPreferencesWidget() {
        return getWidgetType();
    }

    @Override
    public BasePreferences copyPreferences() {
        return copy();
    }

    @Override
    public TextContext getTextContext() {
        return getWidgetType();
    }

    @Override
    public Context2 copyContext() {
        return copy();
    }

    @Override
    public CellWidget getCellWidget() {
        return getWidgetType();
    }

    @Override
    public WidgetCore copyWidgetCore() {
        return copy();
    }

    @Override
    public PeerBounds getPeerBounds() {
        return getWidgetType();
    }

    @Override
    public EditorBounds copyEditorBounds() {
        return copy();
    }

    @Override
    public PeerInput getPeerInput() {
        return getWidgetType();
    }

    @Override
    public Component copyComponent() {
        return copy();
    }

    @Override
    public PeerTiming getPeerTiming() {
        return getWidgetType();
    }

    @Override
    public EditorDelegate copyEditorDelegate() {
        return copy();
    }

    @Override
    public Group copyGroup() {
        return copy();
    }

    @Override
    public GroupContext getGroupContext() {
        return getWidgetType();
    }

    @Override
    public Object clone() {
        // Delegates to the widget copy rather than Object.clone, so no CloneNotSupportedException
        // can arise here.
        return copy();
    }
}
