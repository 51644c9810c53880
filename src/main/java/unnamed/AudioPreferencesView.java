package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * The accessors of an audio preferences page: each level of its class chain, and each level of its type
 * descriptor chain.
 */
public interface AudioPreferencesView
{
    PreferencesWidget getPreferencesWidget();

    BasePreferences copyPreferences();

    TextContext getTextContext();

    Context2 copyContext();

    CellWidget getCellWidget();

    WidgetCore copyWidgetCore();

    PeerBounds getPeerBounds();

    EditorBounds copyEditorBounds();

    PeerInput getPeerInput();

    Component copyComponent();

    PeerTiming getPeerTiming();

    EditorDelegate copyEditorDelegate();

    Group copyGroup();

    GroupContext getGroupContext();

    Object clone();
}
