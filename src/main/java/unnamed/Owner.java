package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * An object that owns others: a container whose children it announces as they come and go, a
 * binding owner that may link bindings copied to another track or project, and the owner of a
 * dialog: title, content, how it may be closed, and the handlers of its buttons and its result.
 */
public class Owner extends TypedObject {

    /** Told of the result of a dialog; the result is a DialogResult. */
    public interface ResultHandler {
        void onResult(Object result);
    }

    /** Asked whether the button with the given index may close the dialog. */
    public interface ButtonValidator {
        boolean accept(Object source, int buttonIndex);
    }

    private String title;
    private Component content;
    private boolean modal;
    private boolean closable = true;
    private boolean closeOnEscape = true;
    private boolean centered;
    private boolean resizable = true;
    private ResultHandler resultHandler;
    private ButtonValidator buttonValidator;
    private Component parent;
    private ObjectViewManager viewManager;
    private boolean showing;
    private boolean locked;

    protected Owner() {
    }

    /** A new dialog owner with nothing set. */
    public static Owner create() {
        return new Owner();
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setContent(final Component content) {
        this.content = content;
    }

    public void setModal(final boolean modal) {
        this.modal = modal;
    }

    public void setClosable(final boolean closable) {
        this.closable = closable;
    }

    public void setCloseOnEscape(final boolean closeOnEscape) {
        this.closeOnEscape = closeOnEscape;
    }

    public void setCentered(final boolean centered) {
        this.centered = centered;
    }

    public void setResizable(final boolean resizable) {
        this.resizable = resizable;
    }

    public void setResultHandler(final ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void setButtonValidator(final ButtonValidator buttonValidator) {
        this.buttonValidator = buttonValidator;
    }

    /** Shows the dialog over the given component, or over the main window when it is null. */
    public void show(final Component parent) {
        show(parent, null);
    }

    public void show(final Component parent, final ObjectViewManager viewManager) {
        this.parent = parent;
        this.viewManager = viewManager;
        this.showing = true;
    }

    public void close() {
        showing = false;
        parent = null;
        viewManager = null;
    }

    /** Brings what the owner shows up to date; the base shows nothing of its own. */
    public void refresh() {
    }

    /** The track this owner belongs to, or null. */
    public Track2 getOwnerTrack() {
        return findAncestor(Track2.class);
    }

    /** The link copied bindings use by default; the base owner has none. */
    public OwnerLink getDefaultLink() {
        return null;
    }

    /** Links a binding copied to another track; the base owner cannot be linked. */
    public OwnerLink link(final Track2 track, final MappingTable mapping) {
        return null;
    }

    public OwnerLink link(final Project project) {
        return null;
    }

    /** Whether copied bindings always stay linked to this owner. */
    public boolean isAlwaysLinked() {
        return false;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isConsistent() {
        return !isDisposed();
    }

    protected void notifyInsert(final Object sink, final Group owner, final Object child, final int index) {
        notifyInserting(sink, owner, child, index);
    }

    protected void notifyRemove(final Object sink, final Group owner, final Object child, final int index,
            final boolean finish) {
        notifyRemoving(sink, owner, child, index, finish);
    }

    /** Tells the sink that every child of owner is about to go. */
    protected void notifyClearing(final Object sink, final Group owner) {
        final java.util.List<Group> held = owner.getAttached(sink);
        for (int i = held.size() - 1; i >= 0; i--)
            notifyRemoving(sink, owner, held.get(i), i, false);
    }

    /** Tells the sink that owner becomes active or inactive. */
    protected void notifyActive(final Object sink, final Group owner, final boolean active) {
        if (sink instanceof EventListener)
            ((EventListener) sink).eventOccurred(Boolean.valueOf(active));
    }

    @Override
    public String toString() {
        return title != null ? "Owner(" + title + ")" : super.toString();
    }

    /** Writes the items, in order, to the message of the edit. */
    public void write(final com.drarovan.ramona.core.MessageWriter writer, final java.util.List items) {
        for (final Object item : items) {
            writer.write(item);
        }
    }

    /** What identifies the owner in messages: its path in the model. */
    public com.drarovan.ramona.path.ModelPath getIdentifier() {
        return getPath();
    }
}
