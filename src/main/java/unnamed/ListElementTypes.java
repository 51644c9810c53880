package unnamed;

/**
 * The element types of the list properties of the note editor selections, as the property
 * holding a list names the type of its elements.
 */
public enum ListElementTypes
{
	/** A layer of the note editor, of the visible and editable layer lists. */
	LAYER
}
