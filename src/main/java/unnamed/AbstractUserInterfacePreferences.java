/*
 * Base for the user interface preferences page, reached through the shared
 * UserInterfacePreferencesWidget; its conversions return either that widget or toPage, which casts
 * this to UserInterfacePreferencesPage. It also supplies bindSlider, which keeps a slider's number
 * setting and a DoubleValue preference in step through listeners on both sides. The reverse
 * listener is only added when the value is settable, so read-only preferences drive the slider
 * without being written back.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

public abstract class AbstractUserInterfacePreferences extends BasePreferences implements UserInterfacePageContract {
    protected AbstractUserInterfacePreferences() {
    }

    /**
     * Empty and final; UserInterfacePreferencesPage calls it while building its layout, so that
     * step does nothing here.
     */
    protected final void setup() {
    }

    public UserInterfacePreferencesPage toPage() {
        // Fails with ClassCastException for any subclass other than UserInterfacePreferencesPage.
        return (UserInterfacePreferencesPage) UserInterfacePreferencesWidget.INSTANCE.bind((Context2) ((UserInterfacePreferencesPage) this));
    }

    public UserInterfacePreferencesWidget toWidget() {
        return UserInterfacePreferencesWidget.INSTANCE;
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    @Override
    public PreferencesWidget getWidget() {
        return toWidget();
    }

    @Override
    public BasePreferences asPreferencesPage() {
        return toPage();
    }

    @Override
    public Device2 asDevice2() {
        return toWidget();
    }

    @Override
    public Context2 asContext2() {
        return toPage();
    }

    @Override
    public CellWidget asCellWidget() {
        return toWidget();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return toPage();
    }

    @Override
    public PeerBounds asPeerBounds() {
        return toWidget();
    }

    @Override
    public EditorBounds asEditorBounds() {
        return toPage();
    }

    @Override
    public PeerInput asPeerInput() {
        return toWidget();
    }

    @Override
    public Component asComponent() {
        return toPage();
    }

    @Override
    public PeerTiming asPeerTiming() {
        return toWidget();
    }

    @Override
    public EditorDelegate asEditorDelegate() {
        return toPage();
    }

    @Override
    public Group asGroup() {
        return toPage();
    }

    @Override
    public Clip2 asClip2() {
        return toWidget();
    }

    @Override
    public Object clone() {
        return toPage();
    }

    /**
     * Binds a slider's setting to the preference value both ways: the setting takes the value now
     * and on each outside change, and a settable value takes each change made with the slider.
     */
    protected void bindSlider(final NumberSetting setting, final com.drarovan.ramona.core.DoubleValue value) {
        // Only a Number is copied in at bind time; any other current value leaves the setting as
        // it was.
        if (value.getValue() instanceof Number) {
            setting.setValue(value.getValue());
        }
        value.addListener(event -> {
            final Object current = value.getValue();
            // The equality test ends the echo: when the setting's own listener writes back a value
            // that is already equal, no further write follows.
            if (current instanceof Number && !current.equals(setting.getValue())) {
                setting.setValue(current);
            }
        });
        // A value that is not settable gets no reverse listener, so slider moves then change only
        // the setting.
        if (value.isSettable()) {
            setting.addListener(event -> {
                final Object current = setting.getValue();
                // Requires a non-null setting value, since equals is called on it.
                if (!current.equals(value.getValue())) {
                    value.setValue(current);
                }
            });
        }
    }
}
