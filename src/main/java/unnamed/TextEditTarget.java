package unnamed;

import com.drarovan.base.geom.LongRectangle;

/**
 * What an inline text editor edits: where the editor goes, and who takes the edited text.
 */
public interface TextEditTarget {
    void setEditedText(String text);

    LongRectangle getEditorBounds();
}
