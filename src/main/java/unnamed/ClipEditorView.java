package unnamed;

import com.drarovan.flt.widget.core.timeline.ClipEditorTimeline;

/**
 * The view of the clip editor panel. It offers the edit commands the capabilities of the focused editor allow.
 * It is the window's clip editor: a clip shown in it is edited in its timeline (ClipEditorTimeline:
 * a note clip's notes in the note editor; an audio clip sets the mode toggle and shows no notes),
 * under the toggle between the editor's modes (on for audio).
 */
public class ClipEditorView extends PanelView implements ClipEditor, EditorLayout, PanelNode
{
    protected ClipEditorView()
    {
    }

    /** The clip editor of the controller's project, the view of the panel. */
    public static ClipEditorView create(final DocumentViewController controller, final ClipEditorPanel panel)
    {
        final ClipEditorView view = new ClipEditorView();
        view.setContent(panel);
        view.noteEditor = new ClipEditorTimeline(controller, (Project) controller.getDocumentWindow().getDocument());
        view.modeToggle.setParent(view);
        view.noteEditor.setParent(view);
        return view;
    }

    /** The mode toggle at the top, the note editor under it over the rest of the view. */
    @Override
    protected void layoutChildren()
    {
        super.layoutChildren();
        final long toggle = modeToggle.measuredHeight();
        modeToggle.setBounds(0, 0, modeToggle.measuredWidth(), toggle);
        noteEditor.setBounds(0, toggle, getWidth(), Math.max(0, getHeight() - toggle));
    }

    public EditCapabilities getCapabilities()
    {
        return capabilities;
    }

    public void setCapabilities(final EditCapabilities capabilities)
    {
        this.capabilities = capabilities;
    }

    public void clearCapabilities()
    {
        capabilities = null;
    }

    /** The timeline of the view, where the note editor of the shown clip lies. */
    public ClipEditorTimeline getNoteEditor()
    {
        return noteEditor;
    }

    /** A preview shows the clip as showClip does, without taking the focus or scrolling. */
    @Override
    public void previewClip(final ClipEditorBase clip, final double time, final MouseButton button)
    {
        showClip(clip, time, false, false);
    }

    /**
     * Shows the clip: a note clip's notes in the note editor of the timeline (the clip fills its
     * width, so the time is shown with it); the note editor takes the focus when asked.
     */
    @Override
    public void showClip(final ClipEditorBase clip, final double time, final boolean focus, final boolean scroll)
    {
        noteEditor.show(clip);
        if (focus)
        {
            noteEditor.focusEditor();
        }
    }

    /** Both sections, the arranger's clips and the shown clip's content, are the note editor: it takes the focus. */
    @Override
    public void showSection(final EditorSection section)
    {
        noteEditor.focusEditor();
    }

    /** The layout of the editor's content: the view itself. */
    @Override
    public Object getLayout()
    {
        return this;
    }

    @Override
    public ToggleButton getModeToggle()
    {
        return modeToggle;
    }

    private EditCapabilities capabilities;

    private final ToggleButton modeToggle = new ToggleButton();

    private ClipEditorTimeline noteEditor;
}
