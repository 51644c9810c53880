package com.drarovan.flt.app;

import com.drarovan.flt.document_view_settings.DocumentViewSettings;
import com.drarovan.flt.document_view_settings.ViewSettings;
import com.drarovan.ramona.core.ProcessorLookup;

import java.util.EnumSet;
import java.util.Set;

import unnamed.AbstractDocumentView;
import unnamed.Assert;
import unnamed.DocumentContext;
import unnamed.ObservableList;
import unnamed.Prj;
import unnamed.ProjectController;
import unnamed.ProjectStorage;

/**
 * The view of an open project in the application: it is made for the project's document, takes
 * the selection flags it was opened with, is prepared, shown and in the end closed. Its managed
 * items are initialized as they are added.
 */
public class ResultCallback extends AbstractDocumentView implements unnamed.yFs {

    private final Set selectionFlags;
    private final ObservableList items = new ObservableList();
    /** The entries of the view's document that keep controller bindings outside the project (DocumentEntry). */
    private final java.util.List entries = new java.util.ArrayList();
    private boolean shown;
    private boolean closed;

    protected ResultCallback(Set selectionFlags) {
        this.selectionFlags = selectionFlags;
        items.addListener(new ItemListListener(this));
    }

    /** A view of the source's project with the given view settings. */
    public static ResultCallback create(DocumentSource source, DocumentSource access, DocumentViewSettings settings, Set flags) {
        assert Assert.check(source != null && settings != null && flags != null);
        final ResultCallback view = new ResultCallback(flags);
        view.bind((DocumentContext) source.getProject(), settings);
        return view;
    }

    /** A view of the project of a remote session, open at once; SELECT makes it the selected one. */
    public static ResultCallback openView(ProjectController session, Object parent, ViewSettings settings, EnumSet options) {
        assert Assert.check(session != null);
        final ResultCallback view = new ResultCallback(options.contains(ViewOption.SELECT)
            ? EnumSet.of(ViewOption.SELECT) : EnumSet.noneOf(ViewOption.class));
        view.bind((DocumentContext) session.getProject(), DocumentViewSettings.createDefault());
        view.show();
        return view;
    }

    /** As the application's active document: the entries whose event bindings the controllers collect. */
    @Override
    public java.util.List getEntries() {
        return entries;
    }

    public Prj getProject() {
        return (Prj) getDocument().getProjectDocument();
    }

    public Set getSelectionFlags() {
        return selectionFlags;
    }

    /** Readies the view before it is registered (activates it); a closed view cannot be. */
    public void prepare() {
        assert Assert.check(!closed);
        activate();
    }

    public void show() {
        assert Assert.check(!closed);
        shown = true;
    }

    /** The window of the active window set that shows this view; null when none does. */
    public unnamed.MainWindow getWindow() {
        final unnamed.ChainSlots windows = StudioApplication.getInstance().getActiveProject();
        if (windows != null) {
            for (Object window : windows.getChildren()) {
                if (((unnamed.MainWindow) window).getCurrentProject() == this) {
                    return (unnamed.MainWindow) window;
                }
            }
        }
        return null;
    }

    public boolean isOpen() {
        return shown && !closed;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public ProcessorLookup createSettings() {
        return new ProcessorLookup(this, "document_view");
    }

    /** A project whose file cannot be written is shown read-only. */
    @Override
    public boolean isReadOnly() {
        final Prj project = getProject();
        final ProjectStorage storage = project.getStorage();
        return storage != null && storage.getInfo(project).isLocked();
    }
}
