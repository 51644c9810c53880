/*
 * Selects the routing source that feeds its target and keeps four things in step: the routing
 * source, the input source that acts as marker, a per-project fallback table and an optional
 * feedback listener. User-visible changes are wrapped in named beginChange/commitChange pairs, and
 * the has-source, audio, MIDI and routable flags are recomputed afterwards. A source that would
 * close a feedback loop is refused through the project's detection feature or the feedback graph,
 * unless the selector is suppressed. On a project change, a source from another project is
 * dropped, and a stored fallback entry is applied when there is no source.
 */
package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.DocumentNode;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ProcessorHandle;
import com.drarovan.ramona.core.ProcessorLookup;
import com.drarovan.ramona.serial.DocumentReader;

import java.util.List;
import java.util.UUID;

public class SourceSelector2 extends AbstractSourceSelector implements SourceSelectorHost
{
    public static SourceSelector2 create()
    {
        // The validity assertion runs last, after initialize and afterCreate, and checks the
        // invariants in validate.
        final SourceSelector2 selector = new SourceSelector2();
        selector.initialize();
        selector.afterCreate();
        assert Asserts.ensure( selector.isValid() );
        return selector;
    }

    protected SourceSelector2()
    {
    }

    protected final void initialize()
    {
        // Flags are computed last so that they reflect the state left by setupDefaults and
        // resetState.
        super.setupDefaults();
        resetState();
        updateSourceFlags();
    }

    @Override
    public void read(final DocumentReader reader) throws InvalidDocumentException
    {
        super.read(reader);
        // Only a loaded SourceNode that is not already the input source is handled here, because
        // validate requires any SourceNode routing source to also be the input source.
        if ( routingSource instanceof SourceNode && routingSource != inputSource )
        {
            // A loaded source node that is not our own input gets its own copy
            routingSource = routingSource.duplicate();
            inputSource = routingSource;
            // The copy is attached with the context's load state and this selector.
            inputSource.attach(getContext().getLoadState(), this);
        }
        updateSourceFlags();
    }

    @Override
    public void onAttached(final Group group)
    {
        super.onAttached(group);
        updateSourceFlags();
        // The group must be a SourceSelector2, and its fallback table object is shared by
        // reference rather than copied.
        fallbackSource = ((SourceSelector2) group).fallbackSource;
    }

    private void updateSourceFlags()
    {
        final RoutingSource source = getCurrentSource();
        setHasSourceFlag(source != null);
        setAudioFlag(source instanceof AudioSource);
        setMidiFlag(source instanceof MidiSource);
        // A null source leaves all flags false. An ExternalSource counts as a source but is not
        // routable, so an external audio source sets has-source and audio but clears routable.
        setRoutableFlag(!(source instanceof ExternalSource) && source != null);
    }

    // Source Selector Host section
    @Override
    public void setIndex(final int i)
    {
        applyIndex(i);
    }

    @Override
    public int getCount()
    {
        return countInputs();
    }

    public RoutingSource getRoutingSource()
    {
        return getSourceSelection();
    }

    @Override
    public void copyFrom(final SourceSelectorSettings other)
    {
        assert Asserts.require(other != null);
        assert Asserts.require(other instanceof SourceSelector2);
        // There are three cases. No source clears this selector, the other's default source is
        // duplicated and installed as both marker and source, and a source in this project is
        // applied as the same object. A source from another project leaves this selector
        // unchanged.
        final SourceSelector2 selector = (SourceSelector2) other;
        final RoutingSource source = selector.getSourceSelection();
        if ( source == null )
        {
            clearRoutingSource();
        }
        else if ( source == selector.getDefaultSource() )
        {
            final RoutingSource copy = selector.getDefaultSource().duplicate();
            setMarker((HandlerMarker2) copy);
            applySource((HandlerMarker2) copy);
        }
        else if ( source.getProject() == getProject() )
        {
            applySource((HandlerMarker2) source);
        }
    }

    // End source selector section

    @Override
    protected void onChildChanged(final Group group, final TrackNode node, final Group otherGroup)
    {
        super.onChildChanged(group, node, otherGroup);
        // Only project groups trigger the cross-project check.
        if ( group instanceof Project )
        {
            handleProjectChange(((Project) group));
        }
    }

    protected void handleProjectChange(final Project project)
    {
        if ( routingSource != null )
        {
            final Project sourceProject = routingSource.getProject();
            // A source tied to a different project is dropped. When the new project is loaded, its
            // fallback is remembered first.
            if ( sourceProject != null && sourceProject != project )
            {
                if ( project.isLoaded() )
                {
                    fallbackSource = routingSource.getFallback();
                }
                clearRoutingSource();
            }
        }
        else if ( fallbackSource != null )
        {
            // Restoring from the table is only expected while the project is unloaded; the
            // project's entry, when present, applies itself to this selector.
            assert Asserts.require(!project.isLoaded());
            final FallbackSourceEntry entry = (FallbackSourceEntry) fallbackSource.get(project);
            if ( entry != null )
            {
                entry.apply(this);
            }
        }
        // An unloaded project ends with no table, which keeps validate's rule that a table exists
        // only under a loaded project.
        if ( !project.isLoaded() )
        {
            fallbackSource = null;
        }
    }

    @Override
    protected void onFlagChanged(final Group group, final boolean value)
    {
        super.onFlagChanged(group, value);
        // A flag that turns true detaches the feedback listener, while false leaves it in place.
        if ( value )
        {
            detachFeedbackListener();
        }
    }

    @Override
    public void clearRoutingSource()
    {
        // Nothing is recorded when there is no routing source, so an empty clear adds no change.
        if ( routingSource != null )
        {
            beginChange("Clear Routing Source");
            // Source and marker are cleared inside one change, so they are undone together.
            replaceSource((RoutingSource) null);
            setMarker((HandlerMarker2) null);
            commitChange();
        }
    }

    @Override
    protected void setSourceMarker(final HandlerMarker2 marker)
    {
        assert Asserts.require(marker != null);
        if ( marker == null )
        {
            clearRoutingSource();
        }
        else
        {
            // The marker object itself becomes the routing source, so it must also be a
            // RoutingSource.
            setRoutingSource((RoutingSource) marker);
        }
    }

    public void setRoutingSource(final RoutingSource source)
    {
        // Reassigning the current source, or choosing one that forms a feedback loop, is silently
        // ignored.
        if ( source == routingSource || hasFeedbackLoop(source) )
        {
            return;
        }
        // A change is recorded only when the selector has a processor handle; without one, the
        // source is replaced outside any change.
        final ProcessorHandle handle = ProcessorLookup.find((DocumentNode) this);
        if ( handle != null )
        {
            beginChange("Change Routing Source");
        }
        replaceSource(source);
        // A routing source other than the input source clears the marker, which keeps validate's
        // rule that a non-null input source equals the routing source.
        if ( routingSource != inputSource )
        {
            setMarker((HandlerMarker2) null);
        }
        if ( handle != null )
        {
            commitChange();
        }
    }

    public void clear()
    {
        clearRoutingSource();
    }

    private boolean hasFeedbackLoop(final RoutingSource source)
    {
        // Suppressed selectors, null sources and routable sources never count as loops.
        if ( suppressed || source == null || source.isRoutable())
        {
            return false;
        }
        final Project project = (Project) getAncestor(Project.class);
        // Detection runs only in a project that is not read-only; outside a project the answer is
        // false.
        if ( project != null && !project.isReadOnly() )
        {
            return project.getFeature(ProjectFeature.DETECT_FEEDBACK)
                .check(source.getId(), this);
        }
        return false;
    }

    @Override
    public boolean accepts(final Object o)
    {
        // The candidate is accepted when the selector is suppressed, when the selector is absent
        // from the graph, or when the candidate is not a RoutingSource vertex.
        if ( suppressed )
        {
            return true;
        }
        final FeedbackGraph graph = feedbackGraph;
        if ( !graph.containsVertex(this) )
        {
            return true;
        }
        if ( o instanceof RoutingSource && graph.containsVertex((RoutingSource) o) )
        {
            // A candidate is rejected when the graph check for it against this selector is true.
            return !graph.check((RoutingSource) o, this);
        }
        return true;
    }

    public void setSuppressed(final boolean suppressed)
    {
        this.suppressed = suppressed;
    }

    @Override
    public boolean isSuppressed()
    {
        return suppressed;
    }

    @Override
    public String toString()
    {
        return "Source Selector";
    }

    @Override
    protected void replaceSource(final RoutingSource source)
    {
        if ( source != routingSource )
        {
            // The listener is detached while routingSource still names the old source, because
            // detachFeedbackListener removes it from whatever routingSource holds. Detaching after
            // the switch would miss the old source.
            detachFeedbackListener();
            super.replaceSource(source);
            // Observers are notified with the shared LOCK object after the swap; nothing happens
            // when the source is unchanged.
            notifyChange(LOCK);
        }
    }

    @Override
    protected void applySource(final RoutingSource source)
    {
        super.applySource(source);
        // refreshDeviceSource asserts that a project exists, so it is skipped outside one.
        if ( getProject() != null )
        {
            refreshDeviceSource();
        }
        // Track targets recompute their stereo mode for the new source.
        if (getTarget() instanceof Track2) {
            ((Track2)getTarget()).updateStereoMode();
        }
    }

    private void attachFeedbackListener()
    {
        assert Asserts.ensure(getProject() != null);
        // The null check keeps at most one listener registered, and sources that are not feedback
        // sources get none.
        if ( routingSource instanceof FeedbackSource && feedbackListener == null )
        {
            feedbackListener = new FeedbackListener(this);
            ((FeedbackSource) routingSource).addFeedbackListener(feedbackListener);
        }
    }

    private void detachFeedbackListener()
    {
        if ( feedbackListener != null )
        {
            assert Asserts.ensure(routingSource instanceof FeedbackSource);
            // The field is cleared even when the source is no longer a FeedbackSource, so no stale
            // listener is kept.
            if ( routingSource instanceof FeedbackSource )
            {
                ((FeedbackSource) routingSource).removeFeedbackListener(feedbackListener);
            }
            feedbackListener = null;
        }
    }

    private void refreshDeviceSource()
    {
        assert Asserts.ensure(getProject() != null);
        if ( routingSource == null )
        {
            // With no source, a null selection is reported and no listener is attached; otherwise
            // the source's id is selected and the listener is attached.
            onSourceSelected((HandlerMarker2) null);
        }
        else
        {
            onSourceSelected((HandlerMarker2) routingSource.getId());
            attachFeedbackListener();
        }
    }

    @Override
    protected void onSourceSelected(final RoutingSource source)
    {
        // Precondition: any already selected source belongs to this selector's project.
        assert Asserts.require(selectedSource != null ? getProject() == selectedSource.getAncestor(Project.class) : true);
        super.onSourceSelected(source);
        setHasSourceFlag(selectedSource != null);
        setAudioFlag(selectedSource instanceof AudioSource);
        setMidiFlag(selectedSource instanceof MidiSource);
        // Unlike updateSourceFlags, the routable flag here follows the selected source's
        // isRoutable.
        setRoutableFlag(selectedSource != null && selectedSource.isRoutable());
        updateState();
        // Track targets reset their device state after each selection.
        if (getTarget() instanceof Track2) {
            ((Track2)getTarget()).resetDeviceState();
        }
    }

    @Override
    protected void replaceMarker(final HandlerMarker2 marker)
    {
        // Setting the same marker does nothing. When the routing source is the outgoing input
        // source, it is cleared first, so it does not keep pointing at the removed input.
        if ( inputSource != marker )
        {
            if ( inputSource != null && routingSource == inputSource )
            {
                replaceSource(null);
            }
            super.replaceMarker(marker);
        }
    }

    @Override
    protected void onGroupChanged(final Group group)
    {
        super.onGroupChanged(group);
        if ( group instanceof Project )
        {
            updateForProject((Project) group);
        }
    }

    protected void updateForProject(final Project project)
    {
        assert Asserts.ensure(isBoundTo(project));
        // Only unloaded projects are handled, and only when there is no Track2 ancestor or that
        // track is hidden; then the device source is refreshed and the selector registers with the
        // project.
        if ( !project.isLoaded() )
        {
            final Track2 track = (Track2) getAncestor(Track2.class);
            if(track == null || !track.isVisible()) {
                refreshDeviceSource();
                project.register(this);
            }
        }
    }

    @Override
    public void setInput(final String first, final String second, final String third, final String fourth, final String name, final UUID uuid,
        final AudioBusType busType, final byte[] data)
    {
        beginChange("Change input");
        final SourceNode source;
        // An existing SourceNode input is reconfigured in place, and any other input is replaced
        // by a new SourceNode.
        if ( inputSource != null && inputSource instanceof SourceNode )
        {
            source = (SourceNode) inputSource;
        }
        else
        {
            source = SourceNode.create();
        }
        assert Asserts.ensure(source != null);
        source.setName(name);
        source.setData(new SourceData(name, data));
        source.configure(first, second, third, fourth, name, uuid);
        // The marker is set before the source is applied, so both refer to the same node within
        // one change.
        setMarker((HandlerMarker2)source);
        applySource((HandlerMarker2)source);
        commitChange();
    }

    @Override
    public void setInput(final String first, final String second, final String name, final UUID uuid, final int firstIndex, final int secondIndex, final int port)
    {
        beginChange("Change input");
        final ModuleSource source;
        if ( inputSource != null && inputSource instanceof ModuleSource )
        {
            // Same reuse rule as above, applied to ModuleSource inputs.
            source = (ModuleSource) inputSource;
        }
        else
        {
            source = ModuleSource.create();
        }
        assert Asserts.ensure(source != null);
        source.setName(name);
        source.setData(new PortData(name, port));
        source.configure(first, second, name, uuid, firstIndex, secondIndex);
        setMarker((HandlerMarker2)source);
        applySource((HandlerMarker2)source);
        commitChange();
    }

    public void setInput(final InputEndpoint endpoint)
    {
        assert Asserts.require(endpoint != null);
        // The endpoint must not already have a target.
        assert Asserts.require(endpoint.getTarget() == null);
        beginChange("Change input");
        setMarker((HandlerMarker2)endpoint);
        applySource((HandlerMarker2)endpoint);
        commitChange();
    }

    public void setInput(final InputChannel channel)
    {
        assert Asserts.require(channel != null);
        assert Asserts.require(channel.getTarget() == null);
        beginChange("Change input");
        setMarker((HandlerMarker2)channel);
        applySource((HandlerMarker2)channel);
        commitChange();
    }

    public void setInput(final InputWrapper wrapper)
    {
        assert Asserts.require(wrapper != null);
        assert Asserts.ensure(wrapper instanceof HandlerMarker2);
        beginChange("Change input");
        // The wrapper's source becomes both marker and routing source, while the wrapper itself is
        // reported as the selection.
        final FeedbackSource source = wrapper.getSource();
        setMarker((HandlerMarker2)source);
        applySource((HandlerMarker2)source);
        onSourceSelected((HandlerMarker2) wrapper);
        commitChange();
    }

    public void setInput(final SourceItems items)
    {
        // The node is filled from the items before the change begins, so only the marker and
        // source switch fall inside the change.
        final SourceNode node = SourceNode.create();
        for (final SourceItem item : (List<SourceItem>) items.getItems())
        {
            node.addItem(item.getValue());
        }
        beginChange("Change input");
        setMarker((HandlerMarker2)node);
        applySource((HandlerMarker2)node);
        commitChange();

    }

    @Override
    protected void setAudioSource(final AudioSource audioSource)
    {
        final Project project = getProject();
        // Requires a project and an audio source from that same project; a null audio source
        // passes the second check.
        Checks.check(project != null, "Source selector is not in a project");
        Checks.check(audioSource != null ? audioSource.getProject() == project : true, "Audio source is not in the same project");
        applySource((HandlerMarker2)audioSource);
    }

    public Project getProject()
    {
        // Returns null when the selector has no Project ancestor.
        return (Project) getAncestor(Project.class);
    }

    @Override
    public void validate() throws InvariantFailedException
    {
        super.validate();
        // Invariants: a set input source is the routing source, and a SourceNode routing source is
        // the input source. A feedback listener needs a feedback source and a project, and a
        // fallback table under a project needs that project loaded.
        assert Asserts.ensure(inputSource != null ? routingSource == inputSource : true);
        assert Asserts.require(routingSource instanceof SourceNode ? routingSource == inputSource : true);
        assert Asserts.ensure(feedbackListener != null ? routingSource instanceof FeedbackSource : true);
        assert Asserts.ensure(feedbackListener != null ? getProject() != null : true);
        assert Asserts.ensure(getProject() == null ? feedbackListener == null : true);
        assert Asserts.ensure(checkProjectConsistency());
        assert Asserts.require(fallbackSource != null && getProject() != null ? getProject().isLoaded() : true);
    }

    private boolean checkProjectConsistency()
    {
        // Always returns true so it can sit inside an assert; the real comparison is the nested
        // assertion that source and selector share one project.
        if ( routingSource != null )
        {
            final Project project = (Project) getAncestor(Project.class);
            if ( project != null )
            {
                final Project sourceProject = (Project) routingSource.getAncestor(Project.class);
                assert Asserts.ensure(project == sourceProject);
            }
        }
        return true;
    }

    @Override
    public Owner getOwner()
    {
        return getRoutingSource();
    }

    /**
     * Shared key passed to notifyChange whenever the routing source is replaced.
     */
    public static final Object LOCK = new Object();
    /**
     * When true, both the feedback-loop check and accepts are bypassed.
     */
    private boolean suppressed = false;
    private FeedbackListener feedbackListener;
    /**
     * Remembered fallbacks, looked up per project through get(project).
     */
    private FallbackSourceTable fallbackSource;

    /** Takes the visited device as the routing source, when it is one. */
    public void visit(final VisitableDevice device)
    {
        if (device instanceof RoutingSource) {
            setRoutingSource((RoutingSource) device);
        }
    }

    /** The selected source as a signal source, or null when there is none or it carries no signal. */
    public SignalSource getSource()
    {
        final RoutingSource source = getSourceSelection();
        return source instanceof SignalSource ? (SignalSource) source : null;
    }
}
