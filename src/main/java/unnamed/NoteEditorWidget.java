/*
 * Defines the single detail-editor widget type for a note editor, passing a fixed name and number
 * to the superclass. Its three editor factory methods each build a new NoteEditorPanel, refresh
 * applies the EMPTY list, and isEnabled reports false. The DetailSection descriptor is held in a
 * static field and points back at INSTANCE.
 */
package unnamed;

import java.util.List;

public class NoteEditorWidget extends DetailEditorWidgetType
{

	/**
	 * Only instance, since the constructor is private; the descriptor built in getDescriptor
	 * refers back to it.
	 */
	public static final NoteEditorWidget INSTANCE = new NoteEditorWidget();

	private NoteEditorWidget()
	{
		super("single_clip_note_editor_widget", 3197);
	}

	@Override
	public void refresh()
	{
		applyList(DetailEditorWidgetType.EMPTY);
	}

	@Override
	protected void applyList(final List list)
	{
		super.applyList(list);
	}

	@Override
	public void reload()
	{
		super.reload();
	}

	@Override
	public Class getPanelClass()
	{
		return NoteEditorPanel.class;
	}

	protected NoteEditorPanel createPanel()
	{
		return new NoteEditorPanel();
	}

	@Override
	public boolean isEnabled()
	{
		return false;
	}

	@Override
	public String getResourcePath()
	{
		return "core/detail_editor";
	}

	private static DetailSection sequenceInfo = null;

	// Created lazily on first request
	@Override
	public DetailSection getDescriptor()
	{
		if (sequenceInfo == null)
			sequenceInfo = new DetailSection("note_sequence", 8902,
					NoteEditorWidget.INSTANCE, 264);
		assert (Assertions2.check(sequenceInfo != null));

		return sequenceInfo;
	}

	@Override
	protected PaddedBox createNodeEditor()
	{
		return createPanel();
	}

	@Override
	protected EditorStyle createRowEditor()
	{
		return createPanel();
	}

	@Override
	protected com.drarovan.ramona.core.Group createWidgetEditor()
	{
		return createPanel();
	}

}
