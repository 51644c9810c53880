package unnamed;

import com.drarovan.ramona.core.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of editors of one property of the selected devices: it shows the common value of the
 * selected devices, has flag and colour controls, and makes its changes in one transaction.
 */
public abstract class DevicePropertyEditor extends EditorView {
    /** The kind of the editor views of a device property. */
    private static final EditorViewKind KIND = new EditorViewKind("device_property_editor", 0);

    private EditorRegistry registry;
    private Project project;
    private FlagSelector flagControl;
    private ColorSelector colorControl;
    private final List selectedDevices = new ArrayList();
    private String displayedTitle;
    private Transaction transaction;

    protected DevicePropertyEditor() {
    }

    protected void initializeEditor(final EditorRegistry registry, final Project project) {
        this.registry = registry;
        this.project = project;
    }

    /** Makes the flag and colour controls. */
    protected void createControls() {
        this.flagControl = createFlagSelector();
        this.colorControl = createColorSelector();
    }

    /** Shows the values of the devices once the editor is set up. */
    protected void finishInitialization() {
        refresh();
    }

    public abstract DeviceType getDeviceType();

    @Override
    public EditorViewKind getEditorViewKind() {
        return KIND;
    }

    @Override
    public EditorView asEditorView() {
        return this;
    }

    protected abstract FlagSelector createFlagSelector();

    protected abstract ColorSelector createColorSelector();

    public EditorRegistry getRegistry() {
        return this.registry;
    }

    /** The project the devices are in. */
    public Project getOwner() {
        return this.project;
    }

    public FlagSelector getFlagControl() {
        return this.flagControl;
    }

    public ColorSelector getColorControl() {
        return this.colorControl;
    }

    /** The devices the editor edits. */
    public List getSelectedDevices() {
        return Collections.unmodifiableList(this.selectedDevices);
    }

    public void setSelectedDevices(final List devices) {
        this.selectedDevices.clear();
        this.selectedDevices.addAll(devices);
        refresh();
    }

    public String getDisplayedTitle() {
        return this.displayedTitle;
    }

    protected void setDisplayedTitle(final String title) {
        this.displayedTitle = title;
        repaint();
    }

    /** Shows the values of the selected devices again. */
    public void refresh() {
        repaint();
    }

    /** Called when the user has edited the title. */
    protected void onTitleEdited(final String title) {
    }

    /** The object a transaction of the editor changes: the owner given, or else the project. */
    protected Object getTransactionTarget(final Object owner) {
        return owner != null ? owner : this.project;
    }

    protected void startTransaction(final String label, final Object target) {
        final Transaction t = new Transaction();
        if (t.begin(target, label)) {
            this.transaction = t;
        }
    }

    protected void commitTransaction() {
        if (this.transaction != null) {
            this.transaction.commit();
            this.transaction = null;
        }
    }
}
