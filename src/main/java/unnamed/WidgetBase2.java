package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Base of the browser's widgets: a panel that may offer a context menu and checks its invariants.
 */
public abstract class WidgetBase2 extends PanelBase implements FocusKind, ControlBase, com.drarovan.ramona.core.CoreObject, Element {
    /** The parameters a widget is shown with when nothing more is given. */
    public static final PanelParams DEFAULT_PARAMS = new PanelParams("default", null);

    protected WidgetBase2() {
    }

    public boolean hasContextMenu() {
        return false;
    }

    /** Adds the widget's entries to a context menu. */
    public void buildContextMenu(final ContentBuilder content, final InputModifiers modifiers) {
    }

    public void checkInvariants() throws InvariantFailedException {
    }

    // Contexts and actions that StudioApplication registers and binds under these names.
    public static final SelectionKind plW = new SelectionKind("WidgetBase2.plW", (SelectionKind) null);
    public static final SelectionKind dQT = new SelectionKind("WidgetBase2.dQT", (SelectionKind) null);
    public static final ToggleWindowAction NWx = new ToggleWindowAction("WidgetBase2.NWx");
    public static final ToggleWindowAction Ei3 = new ToggleWindowAction("WidgetBase2.Ei3");
    public static final ToggleWindowAction iS1 = new ToggleWindowAction("WidgetBase2.iS1");
}
