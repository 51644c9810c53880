package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.serial.DocumentReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Selects the source its owner routes from. It keeps the routing source, the input marker (an
 * input that belongs to this selector, then the routing source too) and the source shown as
 * selected, the flags that describe the source, and the inputs it offers by index. Changes are
 * bracketed by beginChange and commitChange.
 */
public abstract class AbstractSourceSelector extends Group implements SourceSelectorSettings,
        com.drarovan.ramona.core.Controller, SelectorTarget {

    /**
     * What the selector's inputs are attached under when they are loaded.
     */
    public static final class Context {
        private final Object loadState = new Object();

        public Object getLoadState() {
            return loadState;
        }
    }

    private static final Context CONTEXT = new Context();

    protected RoutingSource routingSource;
    protected RoutingSource inputSource;
    protected RoutingSource selectedSource;
    protected final FeedbackGraph feedbackGraph = new FeedbackGraph();
    private RoutingSource defaultSource;
    private final List<RoutingSource> inputs = new ArrayList<>();
    private boolean hasSource, audio, midi, routable;
    private boolean created;
    private int changeDepth;
    private String changeName;
    private Object lastChange;

    protected AbstractSourceSelector() {
    }

    protected void setupDefaults() {
        inputs.clear();
        defaultSource = null;
    }

    protected void resetState() {
        routingSource = null;
        inputSource = null;
        selectedSource = null;
    }

    protected void afterCreate() {
        created = true;
    }

    public boolean isValid() {
        return created && (inputSource == null || routingSource == inputSource);
    }

    public void read(final DocumentReader reader) throws InvalidDocumentException {
        // Subclasses read as invalid documents; any other read failure is reported as one.
        try {
            readFrom(reader);
        } catch (InvalidDocumentException e) {
            throw e;
        } catch (com.drarovan.base.serial.SerializationException | java.io.IOException e) {
            final InvalidDocumentException invalid = new InvalidDocumentException(e.getMessage());
            invalid.initCause(e);
            throw invalid;
        }
    }

    public Context getContext() {
        return CONTEXT;
    }

    public void onAttached(final Group group) {
    }

    protected void onChildChanged(final Group group, final TrackNode node, final Group other) {
    }

    protected void onFlagChanged(final Group group, final boolean value) {
    }

    protected void onGroupChanged(final Group group) {
    }

    // The flags that describe the current source.

    protected void setHasSourceFlag(final boolean value) { hasSource = value; }
    protected void setAudioFlag(final boolean value) { audio = value; }
    protected void setMidiFlag(final boolean value) { midi = value; }
    protected void setRoutableFlag(final boolean value) { routable = value; }
    public boolean hasSource() { return hasSource; }
    public boolean isAudio() { return audio; }
    public boolean isMidi() { return midi; }
    public boolean isRoutable() { return routable; }

    /**
     * Sets the flags from the source shown as selected.
     */
    protected void updateState() {
        setHasSourceFlag(selectedSource != null);
        setRoutableFlag(selectedSource != null && selectedSource.isRoutable());
    }

    protected RoutingSource getCurrentSource() {
        return selectedSource != null ? selectedSource : routingSource;
    }

    public RoutingSource getSourceSelection() {
        return routingSource;
    }

    public RoutingSource getDefaultSource() {
        return defaultSource;
    }

    /**
     * Offers the source as the input at the next index; the first one offered is the default.
     */
    public void addInput(final RoutingSource source) {
        inputs.add(source);
        if (defaultSource == null)
            defaultSource = source;
    }

    protected int countInputs() {
        return inputs.size();
    }

    /**
     * Routes from the input at the index; any other index clears the source.
     */
    protected void applyIndex(final int index) {
        if (index >= 0 && index < inputs.size())
            applySource(inputs.get(index));
        else
            clearRoutingSource();
    }

    public void clearRoutingSource() {
        replaceSource(null);
    }

    protected void setMarker(final HandlerMarker2 marker) {
        replaceMarker(marker);
    }

    protected void replaceMarker(final HandlerMarker2 marker) {
        inputSource = (RoutingSource) marker;
    }

    protected void setSourceMarker(final HandlerMarker2 marker) {
        setMarker(marker);
    }

    protected void replaceSource(final RoutingSource source) {
        routingSource = source;
    }

    protected void applySource(final RoutingSource source) {
        replaceSource(source);
        onSourceSelected(source);
    }

    protected void applySource(final HandlerMarker2 source) {
        applySource((RoutingSource) source);
    }

    protected void onSourceSelected(final RoutingSource source) {
        selectedSource = source;
    }

    protected void onSourceSelected(final HandlerMarker2 source) {
        onSourceSelected((RoutingSource) source);
    }

    protected void beginChange(final String name) {
        if (changeDepth++ == 0)
            changeName = name;
    }

    protected void commitChange() {
        if (changeDepth > 0 && --changeDepth == 0)
            changeName = null;
    }

    /**
     * The name of the change in progress, or null.
     */
    public String getChangeName() {
        return changeName;
    }

    protected void notifyChange(final Object what) {
        lastChange = what;
    }

    public Object getLastChange() {
        return lastChange;
    }

    public boolean accepts(final Object source) {
        return true;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * What the selector routes into: its owner.
     */
    public Object getTarget() {
        return getParent();
    }

    public boolean isBoundTo(final Project project) {
        return getAncestor(Project.class) == project;
    }

    public abstract void setInput(String first, String second, String third, String fourth, String name, UUID uuid,
        AudioBusType busType, byte[] data);

    public abstract void setInput(String first, String second, String name, UUID uuid, int firstIndex,
        int secondIndex, int port);

    protected abstract void setAudioSource(AudioSource audioSource);

    public void validate() throws InvariantFailedException {
        if (created && !isValid())
            throw new InvariantFailedException("The input of the source selector is not its routing source");
    }

    public Owner getOwner() {
        return routingSource;
    }
}
