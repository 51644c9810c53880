/*
 * Subclasses give the rules and operations for a selection of timeline items: which checks pass,
 * and how muting, fading, transposing, sliding, dropping and menu building are done. The base
 * class adds a few helpers on top of these abstract hooks. It finds the first item's project,
 * words a clip count, and takes an undo label from the subclass's mute label. Its two mapping
 * hooks do nothing unless a subclass overrides them.
 */
package unnamed;

import com.drarovan.ramona.core.MappingSink;
import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.ProductDefinition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.function.Consumer;

/**
 * Base of the actions that work on a selection of items: what the user can do with them and how it is done.
 */
public abstract class AbstractAction  {
    protected AbstractAction() {
    }

    /** The project of the first item that has one, or null. */
    protected Prj projectOf(final Collection items) {
        // The loop stops at the first Group whose project is a Prj. It skips items that are not
        // Groups, Groups with no project, and projects of another type. An empty collection gives
        // null.
        for (final Object item : items) {
            if (item instanceof com.drarovan.ramona.core.Group) {
                final Project project = ((com.drarovan.ramona.core.Group) item).getProject();
                if (project instanceof Prj) {
                    return (Prj) project;
                }
            }
        }
        return null;
    }

    /** Names the items as clips: "1 Clip", "3 Clips". */
    protected String describeClips(final Collection items) {
        // A size of 1 gives "1 Clip"; any other count takes the plural, so 0 gives "0 Clips" and 3
        // gives "3 Clips".
        return items.size() + (items.size() == 1 ? " Clip" : " Clips");
    }

    /** The undo label of a mute toggle of the items. */
    protected String labelFor(final List items) {
        // This only forwards to the subclass's getMuteLabel, so the undo label and the menu's mute
        // label always match.
        return getMuteLabel(items);
    }

    public abstract void performOnItems(List items, InvocationContext context);

    public abstract void toggleItems(List items, ToggleOption options);

    protected abstract int getTypeId();
    /**
     * Does nothing by default; a subclass overrides it to add its mappings for a class definition.
     * It is a separate hook from the NitroProject overload below.
     */
    protected void addMappings(MappingSink mappings, ClassDef def) {
    }

    public abstract boolean allowsMultiSelect();
    public abstract boolean isSingleClip(Collection selection);
    public abstract String getDisplayName(Collection selection);
    public abstract void performOnSelection(Collection selection, InvocationContext context);
    public abstract boolean canDrop(Collection selection, double pos);
    public abstract boolean canDelete(Collection selection, InvocationContext context);
    public abstract boolean canCopy();
    public abstract boolean canPaste(Collection selection, InvocationContext context);
    /**
     * The duplicate flag and the two times are passed through unchanged, so a subclass decides how
     * a copy differs from a move in the preview.
     */
    protected abstract void previewMove(Collection selection, double sourceTime, double targetTime, boolean duplicate, RenderSink render);
    protected abstract void addClipsToMenu(MessageWriter writer, Prj project, Collection items);
    public abstract String getMuteLabel(Collection items);
    public abstract boolean isMutable();
    public abstract boolean canMute(Collection items);
    public abstract void toggleMute(List items, ToggleOption options);
    public abstract boolean isAvailable();
    public abstract boolean canEdit(Collection items);
    public abstract boolean isDraggable();
    public abstract boolean hasProject(Collection items);
    public abstract boolean isSelectable();
    public abstract boolean isAllowed(Collection selection);
    public abstract ActionGroup createGroup(Collection items, SelectionState selectionState, CreateOptions options);
    public abstract boolean canUndo();
    public abstract boolean hasItems(Collection items);
    public abstract boolean isExclusive();
    public abstract boolean isVisible();
    public abstract boolean canDouble(Collection items, InvocationContext context);
    public abstract boolean canQuantize(Collection selection, InvocationContext context);
    public abstract boolean canRename(Collection selection, InvocationContext context);
    public abstract boolean canLoop(Collection selection, InvocationContext context);
    public abstract void transposeOctaveUp(Collection selection, InvocationContext context);
    public abstract void transposeOctaveDown(Collection selection, InvocationContext context);
    public abstract void transposeSemitoneUp(Collection selection, InvocationContext context);
    public abstract void transposeSemitoneDown(Collection selection, InvocationContext context);
    public abstract boolean canTranspose();
    public abstract boolean canFade(Collection items);
    public abstract void applyFade(Collection items, FadeSpec fade);
    public abstract void applyFadeIn(Collection items, FadeSpec fade);
    public abstract void applyFadeOut(Collection items, FadeSpec fade);
    public abstract void slideClips(Collection items, double amount, InvocationContext context);
    public abstract void slideClipsWithUndo(Collection items, double amount, InvocationContext context);
    public abstract void shiftClipContents(Collection clips, double amount, SlideAction action);
    /**
     * Does nothing by default, like the ClassDef overload; the type of the second argument decides
     * which of the two hooks a call reaches.
     */
    protected void addMappings(MappingSink mappings, NitroProject project) {
    }

    public abstract double getDefaultValue();
}
