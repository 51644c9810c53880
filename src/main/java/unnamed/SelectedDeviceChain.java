package unnamed;

import com.drarovan.ramona.core.InvariantFailedException;

import java.util.List;

/**
 * Container that tracks one selected typed node and keeps a list of parameter entries pointed at
 * the current node.
 */
public class SelectedDeviceChain extends SelectionContainer {

    /** Set while a deferred refresh of the entries is pending. */
    private boolean refreshPending;

    /**
     * Builds through initialize then configure, so configure sees an initialized container with
     * its state set.
     */
    public static SelectedDeviceChain create(String name, boolean enabled) {
        SelectedDeviceChain selectedDeviceChain = new SelectedDeviceChain();
        selectedDeviceChain.initialize(name, enabled);
        selectedDeviceChain.configure();
        assert AssertionSupport.verify(selectedDeviceChain.isInitialized());
        return selectedDeviceChain;
    }

    protected SelectedDeviceChain() {
    }

    /**
     * Accepts typed nodes of this container's project, except the project's root node.
     */
    @Override
    protected boolean acceptsChild(com.drarovan.ramona.core.Group toAdd) {
        assert AssertionSupport.verify(toAdd instanceof TypedNode);
        if (toAdd instanceof TypedNode) {
            TypedNode node = (TypedNode)toAdd;
            Project project = node.getOwningProject();
            assert AssertionSupport.verify(project == getProject());
            // Returns false for nodes of another project and for the project's root node, even
            // when assertions are off.
            if (project == getProject() && node != project.getRootNode()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Final so subclasses cannot skip initState after the container is set up.
     */
    protected final void initialize(String name, boolean enabled) {
        super.initContainer(name, enabled);
        initState();
    }

    /**
     * Refreshes the entries when a project child has changed.
     */
    @Override
    protected void onChildChanged(com.drarovan.ramona.core.Group child) {
        super.onChildChanged(child);
        // Only a changed project triggers a refresh; other child changes stop after the super
        // call.
        if (child instanceof Project) {
            Project project = (Project)child;
            onProjectChanged(project);
        }
    }

    private void onProjectChanged(Project project) {
        refreshEntries();
    }

    /**
     * Returns true if a node is selected.
     */
    @Override
    protected boolean hasSelection() {
        return selectedNode != null;
    }

    /**
     * Returns the selected node or <code>null</code>.
     */
    protected TypedNode getSelectedDevice() {
        return selectedNode;
    }

    /**
     * Selects the parent group of the current node.
     */
    @Override
    protected void updateSelectionFromParent() {
        assert AssertionSupport.verify(isAttached());
        // Does nothing unless tracking; a current node with no parent group leaves the selection
        // as it is.
        if (isTracking()) {
            TypedNode currentDevice = getCurrentNode();
            if (currentDevice != null) {
                TypedTreeGroup parent = currentDevice.getParentGroup();
                if (parent != null) {
                    selectNode(parent);
                }
            }
        }
    }

    /**
     * Selects the first slot of the current group, or else its first sub group.
     */
    @Override
    protected void selectFirstChild() {
        assert AssertionSupport.verify(isAttached());
        if (isTracking()) {
            TypedNode currentDevice = getCurrentNode();
            if (currentDevice instanceof TypedTreeGroup) {
                TypedTreeGroup parent = (TypedTreeGroup)currentDevice;
                // Slots take priority over sub groups; a group with neither leaves the selection
                // unchanged.
                if (parent.getSlotCount() > 0) {
                    selectNode(parent.getSlot(0));
                } else if (parent.getSubGroupCount() > 0) {
                    selectNode(parent.getSubGroup(0));
                }
            }
        }
    }

    /**
     * Returns the entry with the given id, creating it if there is none yet. The label and
     * the target node of the entry are updated in either case.
     *
     * @param id the id of the entry, not <code>null</code>, not empty
     * @param label the label of the entry, not <code>null</code>, not empty
     */
    public ParameterEntry getOrCreateEntry(String id, String label, EntryWidgetFactory widgetFactory) {
        assert AssertionSupport.verify(id != null);
        assert AssertionSupport.verify(!id.isEmpty());
        assert AssertionSupport.verify(label != null);
        assert AssertionSupport.verify(!label.isEmpty());
        assert AssertionSupport.verify(isAttached());
        assert AssertionSupport.verify(widgetFactory != null);
        // Ids are unique within the entries: an existing entry is reused, so a repeated call never
        // adds a duplicate.
        ParameterEntry entry = findEntry(id);
        if (entry == null) {
            entry = ParameterEntry.create(id, widgetFactory);
            addEntry(entry);
            assert AssertionSupport.verify(findEntry(id) == entry);
        }
        // Label and target are set on reused entries too, so a later call with a new label
        // replaces the old one.
        entry.setLabel(label);
        entry.setTarget(getCurrentNode());
        return entry;
    }

    /**
     * Returns the entry with the given id or <code>null</code> if there is no such entry.
     */
    public ParameterEntry findEntry(String id) {
        // Linear scan over the entries; with duplicate ids the first match would win.
        for (ParameterEntry entry : (List<ParameterEntry>) getEntries()) {
            if (entry.getId().equals(id)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Points all entries at the current node.
     */
    @Override
    protected void onParentChanged(com.drarovan.ramona.core.Group newParent) {
        super.onParentChanged(newParent);
        // Entries follow the current node, which may be null, so a parent change can leave them
        // without a target.
        TypedNode currentDevice = getCurrentNode();
        for (ParameterEntry entry : (List<ParameterEntry>) getEntries()) {
            entry.setTarget(currentDevice);
        }
    }

    @Override
    protected void onChildRemoved(com.drarovan.ramona.core.Group child) {
        super.onChildRemoved(child);
        // Clear the selection if the removed child is the selected node or lies inside it
        if (selectedNode != null && (selectedNode == child || selectedNode.contains(child))) {
            setSelected((com.drarovan.flt.document.core.iface.TrackBase)null);
        }
        // Let every entry react to the removal
        for (ParameterEntry entry : (List<ParameterEntry>) getEntries()) {
            entry.onNodeRemoved(child);
        }
    }

    /**
     * Updates the selection flag.
     *
     * @param selectedDevice may be <code>null</code>
     */
    @Override
    protected void onSelectionChanged(TypedNode selectedDevice) {
        super.onSelectionChanged(selectedDevice);
        // Keeps the flag in step with selectedNode, as checked in checkInvariants.
        setSelectionFlag(selectedNode != null);
    }

    /**
     * Returns the lane of the given typed node.
     */
    @Override
    protected Lane getChildLane(com.drarovan.ramona.core.Group selectable) {
        assert AssertionSupport.verify(selectable != null);
        assert AssertionSupport.verify(selectable instanceof TypedNode);
        TypedNode node = (TypedNode)selectable;
        return node.getLane();
    }

    /**
     * Selects the current node.
     */
    @Override
    protected void selectCurrentDevice() {
        TypedNode currentDevice = getCurrentNode();
        // Callers must ensure there is a current node; null would clear the selection instead.
        assert AssertionSupport.verify(currentDevice != null);
        setSelected((com.drarovan.flt.document.core.iface.TrackBase)currentDevice);
    }

    /**
     * Clears the selection when the selected node is removed.
     *
     * @param selected the currently selected node, never <code>null</code>
     */
    @Override
    protected void onSelectedRemoved(com.drarovan.ramona.core.Group selected) {
        assert AssertionSupport.verify(selected != null);
        assert AssertionSupport.verify(selected == selectedNode);
        setSelected((com.drarovan.flt.document.core.iface.TrackBase)null);
    }

    /**
     * Schedules one deferred refresh of all entries if the given track is the focused one.
     */
    public void scheduleRefresh(Track2 track) {
        // At most one refresh is queued at a time; calls for an unfocused track are ignored.
        if (track == focusedNode && !refreshPending) {
            com.drarovan.ramona.core.ProcessorLookup eventQueue = getProcessorLookup();
            // Without a processor lookup no refresh is queued and the pending flag stays false.
            if (eventQueue != null) {
                refreshPending = true;
                eventQueue.invokeLater(this::refreshEntries);
            }
        }
    }

    private void refreshEntries() {
        // Cleared first so a refresh scheduled during entry.refresh queues a new pass rather than
        // being dropped.
        refreshPending = false;
        for (ParameterEntry entry : (List<ParameterEntry>) getEntries()) {
            entry.refresh();
        }
    }

    /**
     * Checks the invariants of the selection in addition to those of the super class.
     */
    @Override
    public void checkInvariants() throws InvariantFailedException {
        super.checkInvariants();
        assert AssertionSupport.verify(getSelectionFlag() == (selectedNode != null));
        // A selected node must also be the focused one; no focus implies no selection.
        assert AssertionSupport.verify(selectedNode != null ? focusedNode == selectedNode : true);
        assert AssertionSupport.verify(focusedNode == null ? selectedNode == null : true);
    }


    @Override
    public EntryHandle createEntry(String id, String label, EntryWidgetFactory widgetFactory) {
        return getOrCreateEntry(id, label, widgetFactory);
    }


    @Override
    protected com.drarovan.ramona.core.Group getCurrentDevice() {
        return getSelectedDevice();
    }
}
