package unnamed;

/**
 * What the views of a clip share: the device that holds copied notes.
 */
public interface ClipViewContext {
    NoteClipboardDevice getClipboardDevice();
}
