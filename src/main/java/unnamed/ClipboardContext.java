package unnamed;

import java.util.List;

/**
 * What a clipboard entry is made from: the copied items and the owner of the content.
 */
public interface ClipboardContext {
    List getSource();

    ClipboardOwner getContent();
}
