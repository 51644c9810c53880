package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The actions on clips that list devices offer.
 */
public final class ClipActions {

    private static final AbstractClipAction DEFAULT_ACTION = new SaveToLibraryAction();

    private ClipActions() {
    }

    /** The default action on a clip: "Save Clip To Library...", as AbstractClipAction labels it. */
    public static AbstractClipAction defaultAction() {
        return DEFAULT_ACTION;
    }

    /** Adds the clip to the library of its project (the project of the clip or its reference). */
    private static final class SaveToLibraryAction extends AbstractClipAction {

        @Override
        public void performOnClip(final ClipRef clip) {
            final Object entry = clip.getClip() != null ? clip.getClip() : clip;
            final Prj project = this.projectOf(java.util.Arrays.asList(entry, clip));
            if (project != null) {
                project.getServices().getLibrary().add(entry);
            }
        }

        @Override
        public void performOnItems(final List items, final InvocationContext context) {
            for (final Object item : items) {
                if (item instanceof ClipRef) {
                    this.performOnClip((ClipRef) item);
                }
            }
        }

        @Override
        public void toggleItems(final List items, final ToggleOption options) {
            this.toggleMute(items, options);
        }

        @Override
        protected ActionEntry toEntry(final ClipRef clip) {
            return new ClipEntry(clip);
        }

        @Override
        protected EditAction createEditAction(final Prj project, final String name) {
            return new VelocityFade(name);
        }
    }

    /** The entry that stands for one clip: the clip itself. */
    public static final class ClipEntry implements ActionEntry {
        private final ClipRef clip;

        ClipEntry(final ClipRef clip) {
            this.clip = clip;
        }
    }

    /**
     * A fade of the notes of clips: the velocities of the notes, in the order they start, rise in
     * even steps up to full (fade in) or fall from full in even steps (fade out). A plain fade is the shape
     * its name says ("out" in the name fades out), else a fade in.
     */
    private static final class VelocityFade extends EditAction implements EditAction.Processor {

        VelocityFade(final String name) {
            super(name);
        }

        @Override
        public Processor getProcessor() {
            return this;
        }

        @Override
        public Processor prepare(final Collection items, final boolean undoable) {
            return this;
        }

        @Override
        public void fade(final Collection items, final EditAction action) {
            final String name = action.getName();
            ramp(items, name == null || !name.contains("out"));
        }

        @Override
        public void fadeIn(final Collection items, final EditAction action) {
            ramp(items, true);
        }

        @Override
        public void fadeOut(final Collection items, final EditAction action) {
            ramp(items, false);
        }

        private static void ramp(final Collection items, final boolean rising) {
            final List<ClipElement> notes = new ArrayList<>();
            for (final Object item : items) {
                if (item instanceof ClipElement) {
                    notes.add((ClipElement) item);
                }
            }
            notes.sort((a, b) -> Double.compare(a.getStart(), b.getStart()));
            final int n = notes.size();
            for (int i = 0; i < n; i++) {
                final double gain = rising ? (double) (i + 1) / n : (double) (n - i) / n;
                final ClipElement note = notes.get(i);
                note.setVelocity(note.getVelocity() * gain);
            }
        }
    }
}
