package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.ArrayList;
import java.util.List;

/**
 * The clip launcher of a project document, as the edits of its slots reach it: it makes the slot
 * operations that duplicate slots and select what they created.
 */
public class DocumentClipLauncher {

    private final ProjectDocument document;

    public DocumentClipLauncher(final ProjectDocument document) {
        this.document = document;
    }

    public ProjectDocument getDocument() {
        return document;
    }

    /** A new, empty edit of this launcher's slots. */
    public SlotOperation createSlotOperation() {
        return new SlotEdit();
    }

    /**
     * Collects slots; duplicate() puts a copy of each slot's clip into the empty slot below it in the
     * same track, and remembers the slots it filled.
     */
    private static final class SlotEdit implements SlotOperation {

        private final List slots = new ArrayList();
        private final List created = new ArrayList();

        @Override
        public void addSlot(final ClipSlot slot) {
            if (slot != null && !slots.contains(slot)) {
                slots.add(slot);
            }
        }

        @Override
        public void duplicate() {
            for (final Object o : slots) {
                final ClipSlot slot = (ClipSlot) o;
                final ClipContent clip = slot.getClip();
                final ContainerNode2 parent = slot.getParent();
                if (clip == null || parent == null) {
                    continue;
                }
                final int below = slot.getIndex() + 1;
                final ChildList children = parent.getChildren();
                if (below >= children.size() || !(children.get(below) instanceof ClipSlot)) {
                    continue;
                }
                final ClipSlot target = (ClipSlot) children.get(below);
                if (target.getClip() != null || created.contains(target)) {
                    continue;
                }
                final Object copy = clip.copyAt(clip.getPosition(), below, true);
                if (copy instanceof ContainerNode2) {
                    target.setContainer((ContainerNode2) copy);
                    created.add(target);
                }
            }
        }

        @Override
        public boolean hasCreatedSlots() {
            return !created.isEmpty();
        }

        /** Selects the filled slots in place of the slots they were copied from. */
        @Override
        public void selectCreatedSlots() {
            for (final Object slot : slots) {
                if (slot instanceof Source) {
                    ((Source) slot).select(false);
                }
            }
            for (final Object slot : created) {
                if (slot instanceof Source) {
                    ((Source) slot).select(true);
                }
            }
        }
    }
}
