/*
 * Base behaviour for actions on a selection of clips, where subclasses supply the clip-specific
 * steps. Nearly every operation first narrows the selection through getClips, which by default
 * returns it unchanged, and finds the project with projectOf. Edits that change clips run between
 * start and finish of a handler object, and only when start returns true; moves go to ClipMover
 * instead. Single-clip paths take the only element of the selection as a ClipRef. Both slide
 * methods share shiftClipContents, which rewrites track values and, for a direct slide, also the
 * event times.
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

public abstract class AbstractClipAction
    extends AbstractAction implements ListAction
{
    protected AbstractClipAction() {
        super();
    }

    @Override
    protected int getTypeId() {
        // The same value 208 is the first number of the project-level mapping added further down.
        return 208;
    }

    @Override
    protected void addMappings(final MappingSink mappings, final ClassDef def) {
        // The superclass mappings go in first. Each call after them adds one number pair for the
        // class definition, and several pairs share the same first number.
        super.addMappings(mappings, def);
        mappings.map(def, 252, 640);
        mappings.map(def, 252, 646);
        mappings.map(def, 619, 2449);
        mappings.map(def, 88, 687);
        mappings.map(def, 88, 38);
        mappings.map(def, 617, 687);
        mappings.map(def, 616, 687);
        mappings.map(def, 252, 4344);
        mappings.map(def, 104, 641);
        mappings.map(def, 104, 2368);
        mappings.map(def, 238, 6471);
        mappings.map(def, 238, 6472);
        mappings.map(def, 238, 6653);
        mappings.map(def, 238, 6654);
        mappings.map(def, 238, 6655);
        mappings.map(def, 238, 6656);
        mappings.map(def, 104, 7499);
    }

    /**
     * The default narrowing returns the selection itself, whatever the flag. Moves, deletes,
     * pastes, previews, menus and mute toggles pass false; transposes, slides and fade collection
     * pass true, so an override can tell the two groups apart.
     */
    public Collection getClips(final Collection selection, final boolean sequence) {
        return selection;
    }

    @Override
    public boolean allowsMultiSelect() {
        return true;
    }

    @Override
    public boolean isSingleClip(final Collection selection) {
        // getDisplayName and performOnSelection assert this test before they read the first
        // element.
        return selection.size() == 1;
    }

    @Override
    public String getDisplayName(final Collection selection) {
        assert Asserts.holds(this.isSingleClip(selection));
        assert Asserts.holds(selection.size() == 1);
        // With assertions off, a larger selection still yields whichever element its iterator
        // gives first. An element that is not a ClipRef fails the cast.
        final ClipRef clip = (ClipRef)selection.iterator().next();
        return this.getClipLabel(clip);
    }

    /**
     * Every clip gets the same fixed label here. Overriding this changes the display name shown
     * for a single selected clip.
     */
    public String getClipLabel(final ClipRef clip) {
        return "Save Clip To Library...";
    }

    @Override
    public final void performOnSelection(final Collection selection, final InvocationContext context) {
        assert Asserts.holds(this.isSingleClip(selection));
        assert Asserts.holds(selection.size() == 1);
        final ClipRef clip = (ClipRef)selection.iterator().next();
        this.performOnClip(clip);
    }

    public abstract void performOnClip(final ClipRef clip);

    /**
     * Narrows the selection, then hands the clips, both times and the duplicate flag to
     * ClipMover.move. duplicateClips differs only in the order of the two lookups and in calling
     * ClipMover.duplicate.
     */
    public void moveClips(final Collection selection, final double sourceTime, final double targetTime, final boolean duplicate) {
        final Collection clips = this.getClips(selection, false);
        final Prj project = this.projectOf(selection);
        ClipMover.move(project, clips, sourceTime, targetTime, duplicate);
    }

    public void duplicateClips(final Collection selection, final double sourceTime, final double targetTime, final boolean duplicate) {
        final Prj project = this.projectOf(selection);
        final Collection clips = this.getClips(selection, false);
        ClipMover.duplicate(project, clips, sourceTime, targetTime, duplicate);
    }

    @Override
    public boolean canDrop(final Collection selection, final double pos) {
        return false;
    }

    @Override
    public boolean canDelete(final Collection selection, final InvocationContext context) {
        // Delete is offered exactly when the narrowed selection is not empty; canPaste uses the
        // same test.
        return !this.getClips(selection, false).isEmpty();
    }

    @Override
    public boolean canCopy() {
        return true;
    }

    @Override
    public boolean canPaste(final Collection selection, final InvocationContext context) {
        return !this.getClips(selection, false).isEmpty();
    }

    @Override
    protected void previewMove(final Collection selection, final double sourceTime, final double targetTime, final boolean duplicate, final RenderSink render) {
        // Every narrowed element must be a ClipEditorBase, since the loop casts each one, and each
        // clip refreshes its own preview.
        final Collection<ClipEditorBase> clips = this.getClips(selection, false);
        for (final ClipEditorBase clip : clips) {
            clip.updatePreview();
        }
    }

    @Override
    protected void addClipsToMenu(final MessageWriter writer, final Prj project, final Collection items) {
        // These checks run only with assertions enabled. The loop then writes the owner id of each
        // narrowed clip, one write per clip, in the collection's order.
        assert Asserts.check(writer != null);
        assert Asserts.check(project != null);
        assert Asserts.check(items != null);
        final Collection<OwnedItem> clips = this.getClips(items, false);
        for (final OwnedItem clip : clips) {
            writer.write(clip.getOwner().getId());
        }
    }

    @Override
    public String getMuteLabel(final Collection items) {
        // The label joins the localized text for the key, a space and the description of the
        // items.
        return Scheduler2.localize("action.Unmute.name") + " " + this.describeClips(items);
    }

    @Override
    public boolean isMutable() {
        return true;
    }

    @Override
    public boolean canMute(final Collection items) {
        return true;
    }

    @Override
    public void toggleMute(final List items, final ToggleOption options) {
        final Prj project = this.projectOf(items);
        if (project != null) {
            final ProductDefinition collection = new NoOpHandler(this);
            if (collection.start(project, this.labelFor(items))) {
                final Collection<ClipEditorBase> clips = this.getClips(items, false);
                for (final ClipEditorBase clip : clips) {
                    clip.setActive(!clip.isActive());
                }
                collection.finish();
            }
        }
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean canEdit(final Collection items) {
        return true;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public boolean hasProject(final Collection items) {
        final Prj project = this.projectOf(items);
        // True only when the selection resolves to a project and that project reports ready.
        return project != null && project.isReady();
    }

    @Override
    public abstract void performOnItems(final List items, final InvocationContext context);

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean isAllowed(final Collection selection) {
        return true;
    }

    @Override
    public ActionGroup createGroup(final Collection items, final SelectionState selectionState, final CreateOptions options) {
        final List<Object> entries = new ArrayList<Object>(items.size());
        for (final Object item : items) {
            final Object entry = this.toEntry((ClipRef)item);
            entries.add(entry);
        }
        return ActionGroup.create(entries, selectionState, options);
    }

    protected abstract ActionEntry toEntry(final ClipRef clip);

    @Override
    public boolean canUndo() {
        return true;
    }

    @Override
    public boolean hasItems(final Collection items) {
        return !items.isEmpty();
    }

    @Override
    public abstract void toggleItems(final List items, final ToggleOption options);

    public String getDoubleLabel(final Collection items) {
        // Built the same way as the mute label, from the localized double text, a space and the
        // clip description.
        return Scheduler2.localize("action.Double.name") + " " + this.describeClips(items);
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean canDouble(final Collection items, final InvocationContext context) {
        return !items.isEmpty();
    }

    @Override
    public boolean canQuantize(final Collection selection, final InvocationContext context) {
        return !selection.isEmpty();
    }

    @Override
    public boolean canRename(final Collection selection, final InvocationContext context) {
        return !selection.isEmpty();
    }

    @Override
    public boolean canLoop(final Collection selection, final InvocationContext context) {
        return !selection.isEmpty();
    }

    @Override
    public void transposeOctaveUp(final Collection selection, final InvocationContext context) {
        this.transposeClips(selection, 12, "action.transpose_octave_up.name");
    }

    @Override
    public void transposeOctaveDown(final Collection selection, final InvocationContext context) {
        this.transposeClips(selection, -12, "action.transpose_octave_down.name");
    }

    @Override
    public void transposeSemitoneUp(final Collection selection, final InvocationContext context) {
        this.transposeClips(selection, 1, "action.transpose_semitone_up.name");
    }

    @Override
    public void transposeSemitoneDown(final Collection selection, final InvocationContext context) {
        this.transposeClips(selection, -1, "action.transpose_semitone_down.name");
    }

    /**
     * Returns without effect when there is no project or no clip is left after narrowing.
     * Otherwise every clip is transposed by the same amount inside one start and finish pair
     * labelled with the localized key, so an octave up on three clips moves each by 12.
     */
    protected void transposeClips(final Collection items, final int amount, final String labelKey) {
        final Collection<ClipEditorBase> clips = this.getClips(items, true);
        final Prj project = this.projectOf(items);
        if (project == null || clips.isEmpty()) {
            return;
        }
        final ProductDefinition handler = new TransposeAction(this, clips);
        if (handler.start(project, Scheduler2.localize(labelKey))) {
            for (final ClipEditorBase clip : clips) {
                clip.transpose(amount);
            }
            handler.finish();
        }
    }

    @Override
    public boolean canTranspose() {
        return true;
    }

    @Override
    public boolean canFade(final Collection items) {
        // canFade and the three fade methods assert canTranspose, so with assertions enabled an
        // override returning false trips them.
        assert Asserts.check(this.canTranspose());
        return !items.isEmpty();
    }

    @Override
    public void applyFade(final Collection items, final FadeSpec fade) {
        assert Asserts.check(this.canTranspose());
        if (items.isEmpty()) {
            return;
        }
        final Prj project = this.projectOf(items);
        final String filterKey = FadeNames.nameOf(fade);
        final EditAction action = (fade instanceof EditAction) ? ((EditAction)fade) : this.createEditAction(project, filterKey);
        assert Asserts.check(this.canFade(items));
        final Collection selectedItems = this.collectSelectedItems(items, action);
        // Nothing is prepared when no notes resolve from the narrowed clips.
        if (!selectedItems.isEmpty()) {
            action.getProcessor().prepare(selectedItems, true).fade(selectedItems, action);
        }
    }

    @Override
    public void applyFadeIn(final Collection items, final FadeSpec fade) {
        assert Asserts.check(this.canTranspose());
        if (items.isEmpty()) {
            return;
        }
        final Prj project = this.projectOf(items);
        final String filterKey = FadeNames.nameOf(fade);
        final EditAction action = (fade instanceof EditAction) ? ((EditAction)fade) : this.createEditAction(project, filterKey);
        assert Asserts.check(this.canFade(items));
        final Collection selectedItems = this.collectSelectedItems(items, action);
        if (!selectedItems.isEmpty()) {
            action.getProcessor().prepare(selectedItems, true).fadeIn(selectedItems, action);
        }
    }

    @Override
    public void applyFadeOut(final Collection items, final FadeSpec fade) {
        assert Asserts.check(this.canTranspose());
        if (items.isEmpty()) {
            return;
        }
        final Prj project = this.projectOf(items);
        final String filterKey = FadeNames.nameOf(fade);
        final EditAction action = (fade instanceof EditAction) ? ((EditAction)fade) : this.createEditAction(project, filterKey);
        assert Asserts.check(this.canFade(items));
        final Collection selectedItems = this.collectSelectedItems(items, action);
        if (!selectedItems.isEmpty()) {
            action.getProcessor().prepare(selectedItems, true).fadeOut(selectedItems, action);
        }
    }

    /**
     * This overridable factory makes the action that slideClips executes. The default binds the
     * project, the clips, the amount and this action.
     */
    protected SlideAction createSlideAction(final double amount, final Prj project, final Collection clips) {
        return new SlideActionImpl(project, clips, amount, this);
    }

    @Override
    public void slideClips(final Collection items, final double amount, final InvocationContext context) {
        final Prj project = this.projectOf(items);
        final Collection clips = this.getClips(items, true);
        final CommandHolder currentCommand = project.getCommandHolder();
        // a running slide on the same clips only gets its amount updated
        if (currentCommand instanceof SlideCommand) {
            // The cast assumes that a current SlideCommand is also a SlideAction.
            final SlideAction action = (SlideAction)currentCommand;
            if (LaneListUtils.contains(clips, (Object)action.getTarget())) {
                action.setAmount(amount);
                return;
            }
        }
        // Reached when no slide is running or its target is outside these clips. A fresh action
        // from createSlideAction is then executed on the project.
        final SlideAction action2 = this.createSlideAction(amount, project, clips);
        project.execute(action2);
    }

    @Override
    public void slideClipsWithUndo(final Collection items, final double amount, final InvocationContext context) {
        final Prj project = this.projectOf(items);
        // Opens an undo step on the project before the handler starts.
        project.beginUndo();
        final Collection clips = this.getClips(items, true);
        final ProductDefinition definition = new CollectionFeeder(this, clips);
        // The label counts the narrowed clips, giving "Slide Content of 1 Clip" for one and "Slide
        // Content of 3 Clips" for three.
        if (definition.start(project, "Slide Content of " + clips.size() + ((clips.size() > 1) ? " Clips" : " Clip"))) {
            // Passing no slide action makes each clip its own source, so its events and child
            // spans are shifted as well.
            this.shiftClipContents(clips, amount, null);
            definition.finish();
        }
    }

    @Override
    public void shiftClipContents(final Collection clips, final double amount, final SlideAction action) {
        clips.forEach((Consumer<ClipHandle>)reference -> {
            final ClipEditorBase targetClip = (ClipEditorBase)reference;
            ClipEditorBase sourceClip;
            if (action != null) {
                sourceClip = (ClipEditorBase)reference.getSource();
            }
            else {
                sourceClip = targetClip;
            }
            final TrackState sourceTrackState = sourceClip.getTrack().getState();
            final ModulationAmountParameter automationLoopAmount = sourceTrackState.getModulation();
            final AutomationValue automationStart = sourceTrackState.getAutomation();
            final TimeValue automationEnd = sourceTrackState.getTime();
            final TrackState targetTrackState = targetClip.getTrack().getState();
            final ModulationAmountParameter loopAmount = targetTrackState.getModulation();
            final AutomationValue loopStart = targetTrackState.getAutomation();
            final TimeValue loopEnd = targetTrackState.getTime();
            // Each target value becomes the source value minus slipTime: a source automation value
            // of 3.0 with slipTime 1.0 gives 2.0.
            final double slipTime = BeatMath.normalize(amount);
            // the update order depends on the direction of the shift
            if (slipTime <= 0.0) {
                loopEnd.setValue(automationEnd.getValue() - slipTime);
                loopStart.setValue(automationStart.getValue() - slipTime);
                loopAmount.setValue(automationLoopAmount.getValue() - slipTime);
            }
            else {
                // A positive slipTime makes the values shrink, and the modulation amount is
                // written first. A zero or negative slipTime takes the branch above, where the
                // time value is written first.
                loopAmount.setValue(automationLoopAmount.getValue() - slipTime);
                loopStart.setValue(automationStart.getValue() - slipTime);
                loopEnd.setValue(automationEnd.getValue() - slipTime);
            }
            if (action == null) {
                // Only for a direct slide: the clip's events and child spans move by slipTime, and
                // the track's three values get slipTime added back. With slipTime 1.0, a value set
                // to 2.0 above returns to 3.0 while the events move 1.0 later.
                this.shiftClipAndChildren(targetClip, slipTime);
            }
        });
    }

    /**
     * Each level shifts its own events first, then recurses through the track's child spans,
     * skipping entries without a span, and finally moves its track's three values. Nested clips
     * therefore all move by the same slipTime.
     */
    private void shiftClipAndChildren(final ClipEditorBase clip, final double slipTime) {
        final GroupTrack2 track = clip.getTrack();
        final TrackState trackState = track.getState();
        for (final EventList slot : (List<EventList>)clip.getClip().getItems()) {
            this.shiftClipEvents(slot, slipTime);
        }
        for (final SpanEntry child : (List<SpanEntry>)track.getChildren()) {
            final ClipEditorBase slice = child.getSpan();
            if (slice != null) {
                this.shiftClipAndChildren(slice, slipTime);
            }
        }
        final ModulationAmountParameter loopAmount = trackState.getModulation();
        final AutomationValue loopStart = trackState.getAutomation();
        final TimeValue loopEnd = trackState.getTime();
        // This mirrors the order in shiftClipContents: values that grow are written time first,
        // and values that shrink are written modulation amount first. A zero slip takes this
        // branch and changes nothing.
        if (slipTime >= 0.0) {
            loopEnd.setValue(loopEnd.getValue() + slipTime);
            loopStart.setValue(loopStart.getValue() + slipTime);
            loopAmount.setValue(loopAmount.getValue() + slipTime);
        }
        else {
            loopAmount.setValue(loopAmount.getValue() + slipTime);
            loopStart.setValue(loopStart.getValue() + slipTime);
            loopEnd.setValue(loopEnd.getValue() + slipTime);
        }
    }

    private void shiftClipEvents(final EventList slot, final double slipTime) {
        // walk backwards when moving later so events are shifted from the end
        if (slipTime > 0.0) {
            // With slipTime 0.5 and events at 1.0 and 2.0, the event at 2.0 moves to 2.5 before
            // the one at 1.0 moves to 1.5.
            for (int i = slot.size() - 1; i >= 0; --i) {
                final TimedEvent event = (TimedEvent) slot.get(i);
                event.setTime(event.getTime() + slipTime);
            }
        }
        else {
            // A zero or negative slip walks from the front, and zero leaves every time unchanged.
            for (final TimedEvent entry : (List<TimedEvent>)slot.items()) {
                entry.setTime(entry.getTime() + slipTime);
            }
        }
    }

    protected abstract EditAction createEditAction(final Prj project, final String name);

    /**
     * Resolves every note of every narrowed clip against the action's selection, with 0 as the
     * first argument. The HashSet drops equal results, so two notes resolving to the same item
     * count once, and the result has no order.
     */
    protected Collection collectSelectedItems(final Collection selection, final EditAction action) {
        final Collection<ClipEditorBase> source = this.getClips(selection, true);
        final Collection selectedItems = new HashSet();
        for (final ClipEditorBase clip : source) {
            for (final ClipElement element : (List<ClipElement>)clip.getClip().getNotes()) {
                selectedItems.add(element.resolveWith(0, action.getSelection()));
            }
        }
        return selectedItems;
    }

    @Override
    protected void addMappings(final MappingSink mappings, final NitroProject project) {
        super.addMappings(mappings, project);
        mappings.map(project, 208, 4344);
    }

    @Override
    public double getDefaultValue() {
        return 0.0;
    }
}
