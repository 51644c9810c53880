package unnamed;

import com.drarovan.base.geom.LongRectangle;

/**
 * What an inline text editor edits: where the editor goes, and who takes the edited text. A
 * target names these either as the edited text and the editor's bounds, or as its name and its
 * bounds; the editor asks for the first pair.
 */
public interface TextEditTarget {
    void setName(String name);

    LongRectangle getBounds();

    /** Takes the edited text: the target's new name. */
    default void setEditedText(String text) {
        setName(text);
    }

    /** Where the editor goes: the target's bounds. */
    default LongRectangle getTextEditBounds() {
        return getBounds();
    }
}
