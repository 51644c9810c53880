package unnamed;

/**
 * The main window's page for one open project (a DocumentViewController): its content, the
 * session content beside it, the project view it shows and the control surface host of the page.
 * Its action ids are those of the project menu.
 */
public interface ProjectPage {
    String SAVE_AS = "save_as";
    String EXPORT_AUDIO = "Export Audio";
    String EXPORT_STEMS = "export_stems";

    Component getContent();

    Component getSessionContent();

    AbstractDocumentView getProjectView();

    ControlSurfaceHost getTarget();

    /** Drops the page's editing state before a control surface takes it over. */
    void clearState();

    /** Clears the edit capability flags of the page's editors, as when a document is shown in it. */
    void resetFlags();
}
