package unnamed;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectReference;

/**
 * The views of a modulator atom panel at each level of its type: the object itself at the padded,
 * row-editor, delegate and group levels, the types that describe it at the layout, style, input,
 * timing and definition levels, and a reference to it.
 */
public interface ModulatorAtomFacets
{

  ObjectReference getReference();

  PeerLayout asLayout();

  PaddedBox asPadded();

  EditorStyle asRowEditor();

  EditorDelegate asDelegate();

  ModelObject asGroup();

  PeerStyle asStyle();

  PeerInput asInput();

  PeerTiming asTiming();

  Clip2 asClip();

  TextContext getTextContext();
}
