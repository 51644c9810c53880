package unnamed;

import com.drarovan.ramona.core.MessageWriter;

import java.util.List;

/**
 * Writes what a list of items applies to it.
 */
public interface ItemListOwner {
    void applyItems(MessageWriter writer, List items, boolean enabled);
}
