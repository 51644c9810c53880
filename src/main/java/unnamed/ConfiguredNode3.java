/*
 * Builds a note-editor clip layer, passing the dimension before the paint target as the superclass
 * constructor expects.
 */
package unnamed;

public class ConfiguredNode3 extends NoteEditorClipLayer
{
	public ConfiguredNode3(final AbstractDocumentView view, final PaintTarget paintTarget, final LayerDimension dim)
	{
		super(view, dim, paintTarget);
	}
}
