/*
 * Keeps the device's items in dependency order: it builds a graph of them, adds sibling and parent
 * edges, and sorts the graph topologically, and when the result differs from the current items a
 * ListSynchronizer reorders them. Rebuilds are batched: queueUpdate collects items and defers one
 * rebuild, through the active undo manager when there is one and otherwise through the processor
 * lookup's whenReady. Both graphs are dropped at the end of each change and rebuilt on demand, for
 * example by updateGraphLayout.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jgrapht.traverse.TopologicalOrderIterator;

import unnamed.LinkSource;
import unnamed.VisitKind;
import unnamed.PluginDevice;
import unnamed.LaneListUtils;
import unnamed.Project;
import unnamed.BaseObject;
import unnamed.GraphParticipant;
import unnamed.BaseHandle;
import unnamed.Asserts;
import unnamed.GraphException;
import unnamed.Refreshable;
import unnamed.ConnectionGraph;
import unnamed.GraphLayout;
import unnamed.DeviceGraph;

public abstract class AbstractGraphDevice extends DeviceBase implements
		GraphParticipant {

	/**
	 * True from the first queueUpdate of a batch until rebuildGraph starts; while it is true,
	 * further queueUpdate calls only append items.
	 */
	private boolean updatePending;

	/**
	 * Items of the current batch; non-null only while a batch is open, and handed to rebuildGraph
	 * by the deferred command.
	 */
	private List pendingItems;

	/**
	 * Write-locked after each rebuild. It is null before the first rebuild, after each change
	 * ends, or when a dirty item postponed the rebuild.
	 */
	private DeviceGraph graph;

	/**
	 * Visited, write-locked copy of graph; collectConnections reads this copy.
	 */
	private DeviceGraph workingGraph;

	/**
	 * Set once scheduleUpdate has registered an ordering pass, and cleared when applyPendingUpdate
	 * runs.
	 */
	private boolean scheduled = false;

	protected AbstractGraphDevice() {
		super();
	}

	@Override
	public void onChildInserted(final BaseHandle element,
			final int propertyId) {
		super.onChildInserted(element, propertyId);
		assert (Asserts.check((asTopLevel() != null ? element
				.isOwnedBy(asTopLevel()) : true)));
	}

	protected final void refreshGraph() {
		super.refreshBase();
		refreshEnabledFlags();
	}

	@Override
	protected boolean supportsGraphUpdates() {
		return true;
	}

	@Override
	protected void resetGraph() {
		super.resetGraph();
		rebuildGraph(null);
	}
	
	@Override
	public void deserialize(com.drarovan.ramona.serial.DocumentSerializer ser)
			throws CannotConvertTypeException, InvalidClassIdentifierException,
			InvalidDocumentException, InvalidPropertyIdentifierException,
			InvalidUUIDException, InvalidCharInStringException,
			UnknownStringEncodingException, UnknownTypeIdentifierException,
			DocumentConversionException, IncorrectMaginNumberException,
			InvalidDocumentVersionException, InvalidFileHeaderException,
			InvalidMetaDataClassNameException, InvalidMetaDataValueException,
			MissingMetaDataValueException,
			UnknownSerializationFormatException, UnnamedMetaValueException,
			UnsupportedFileFormatVersionException,
			InvalidItemFoundInObjectListException, ScannerException,
			UnexpectedIdentifierException, UnexpectedTokenException,
			com.drarovan.base.serial.json.UnknownTypeIdentifierException,
			ValueOutOfRangeException, CannotReadAbstractObjectException,
			CouldNotReadRelationshipItemException,
			ExpectedStringToObjectMapForPerDisplayRelationshipException,
			InvalidNumberOfObjectsInOneToManyRelationshipException,
			MissingPropertyException, NullValueNotAllowedException,
			StringTooLongException, StringTooShortException,
			UnexpectedObjectTypeException, UnknownClassIDException,
			UnknownClassNameException, UnknownEnumValueException,
			com.drarovan.ramona.serial.ValueOutOfRangeException,
			IOException {
		super.deserialize(ser);
		rebuildGraph(null);
		
	}
	
	@Override
	public void serialize(com.drarovan.ramona.serial.DocumentSerializer ser) {
		super.serialize(ser);
		rebuildGraph(null);
		
	}

	@Override
	public BaseObject collectConnections(ConnectionGraph graph, BaseObject parent,
			VisitKind phase) {
		assert (Asserts.check(workingGraph != null));
		if (workingGraph != null) {
			// The phase is passed to the working copy first. Then, in the CONNECTIONS phase only,
			// this device's own connections are added as edges from parent, skipping any
			// connection the target graph has no vertex for. The result is always null.
			workingGraph.visitElements(graph, phase);
		}

		if (phase == VisitKind.CONNECTIONS) {
			for (Iterator iterator = getConnections().iterator(); iterator
					.hasNext();) {
				final Connection connection = (Connection) iterator.next();
				assert (Asserts.check(graph.containsVertex(connection)));
				if (graph.containsVertex(connection)) {
					graph.addConnection(parent, connection);
				}
			}
		}
		return null;
	}

	@Override
	public void updateGraphLayout(ConnectionGraph observer, int x, int y) {
		// rebuildGraph can still leave graph null when an item is dirty, which is why graph is
		// checked again below.
		if (graph == null)
			rebuildGraph(null);

		// A postponed rebuild leaves no graph to lay out yet.
		if (graph == null)
			return;

		graph.assignLayers(observer);
	}

	@Override
	public void queueUpdate(Refreshable element) {
		if (!updatePending) {
			assert (Asserts.check(pendingItems == null));
			// Example: queueUpdate(a) and then queueUpdate(b), before the deferred command runs,
			// give one rebuild over [a, b]; queueUpdate(null) opens a batch without adding an
			// item.
			pendingItems = new ArrayList();

		}

		if (element != null)
			pendingItems.add(element);

		if (!updatePending) {
			final com.drarovan.ramona.core.ProcessorLookup tracker = getProcessorLookup();
			// With no lookup nothing is deferred, but updatePending is still set, so onBeginChange
			// defers the batch when the next change begins.
			if (tracker != null)
				deferUpdate(tracker);
		}
		updatePending = true;
	}

	@Override
	public void scheduleUpdate() {
		if (!scheduled && !updatePending) {
			com.drarovan.ramona.core.ProcessorLookup lookupTracker = getProcessorLookup();
			// Without a lookup the method returns before setting scheduled, so a later call can
			// try again.
			if (lookupTracker == null) {
				return;
			}

			lookupTracker.whenReady(() -> {
				// Skipped when a rebuild is pending, because rebuildGraph calls applyPendingUpdate
				// itself.
				if (!updatePending)
					applyPendingUpdate();
			});
		}
		scheduled = true;
	}


	private void applyPendingUpdate() {
		assert (Asserts.check(!updatePending));
		scheduled = false;

		// Nothing changes when the sort returns null or when LaneListUtils.sameContents reports
		// the sorted list equal to the current items; otherwise the current items are synchronized
		// to the sorted list.
		final List list = topologicalSort(graph);

		if (list != null) {
			if (LaneListUtils.sameContents(list, getCurrentItems()))
				return;

			new ListSynchronizer(this).synchronize(getCurrentItems(), list);
		}
	}

	private void deferUpdate(final com.drarovan.ramona.core.ProcessorLookup tracker) {
		assert (Asserts.checkArgument(tracker != null));
		final Runnable cmd = () -> {
			// The field is cleared before rebuilding, so a queueUpdate call made during the
			// rebuild opens a new batch and does not add to the one being used.
			List items = pendingItems;
			pendingItems = null;

			rebuildGraph(items);
		};

		// If an undo transaction is active, the rebuild is deferred through it.
		final com.drarovan.ramona.undo.UndoManager undo = com.drarovan.ramona.undo.UndoManager
				.forHost((com.drarovan.ramona.core.UndoHost) this);
		if (undo != null && undo.isActive()) {
			// In an active undo transaction the command is handed to the undo manager's defer
			// instead of the lookup.
			undo.defer(cmd, true);
		} else {
			tracker.whenReady(cmd);
		}
	}

	private void rebuildGraph(final Collection items1) {
		// Cleared first, so the batch counts as handled even when a dirty item postpones the
		// rebuild below.
		updatePending = false;

		for (BaseHandle element : (List<BaseHandle>) getGraphItems()) {
			if (element.isDirty()) {
				// One dirty item hands the whole rebuild to scheduleRebuild and leaves graph and
				// workingGraph as they were.
				scheduleRebuild();
				return;
			}
		}
		
		clearGraphState();
		graph = new DeviceGraph(this);

		try {
			// On a GraphException the reconnect is tried once more on the same graph; each
			// exception that occurs is printed, and the build goes on either way.
			graph.reconnect(items1);
		} catch (GraphException ex) {
			// Retry the reconnect once.
			try {
				updatePending = false;
				graph.reconnect(items1);
			} catch (GraphException retryEx) {
				retryEx.printStackTrace();
				
			}
			ex.printStackTrace();
		}

		graph.lockWrites();

		// The sort below runs on graph, while the visited, locked copy serves collectConnections.
		workingGraph = new DeviceGraph(graph);
		workingGraph.visit();
		workingGraph.lockWrites();

		// The items are reordered before validation, finishBuild and the Project notification, so
		// these steps see the new order.
		applyPendingUpdate();

		validateStructure();

		finishBuild();

		final Project root = (Project) findAncestor(Project.class);
		if (root != null) {
			root.notifyGraphChanged(items1);
		}

		applyLayout(getGraphStyle());
	}

	public List topologicalSort(final DeviceGraph graph) {

		ChainDevice topLevel = asTopLevel();

		// The extra edges go into a copy, so graph keeps only the edges that reconnect made.
		final DeviceGraph eventGraph = new DeviceGraph(graph);

		linkSiblingEdges(graph, eventGraph);

		linkParentEdges(graph, eventGraph, topLevel);

		// Do a topological sort over the graph.
		final TopologicalOrderIterator it = eventGraph.topologicalIterator();
		// A null iterator means the graph could not be traversed; callers treat the null list as
		// leaving the items as they are.
		if (it == null) {
			Asserts.logger.warn("Could not traverse graph.");
			return null;
		}

		final List list = new ArrayList();
		while (it.hasNext()) {
			BaseHandle element = (BaseHandle) it.next();
			assert (Asserts.checkValid(topLevel != null ? element.isOwnedBy(topLevel) : true));
			list.add(element);
		}
		return list;
	}

	private void linkParentEdges(final DeviceGraph graph,
			final DeviceGraph connections, final ChainDevice topLevel) {
		// For each ModulatableDevice and each of its connections, the walk starts at the core
		// parent of the connection's entity. It climbs past ancestors that are not BaseHandles or
		// not in the graph and stops at topLevel. Example: a connection owned by X, where X is not
		// in the graph but X's parent Y is, links the device to Y.
		graph.iterator().forEachRemaining(element -> {
			if (!(element instanceof ModulatableDevice))
				return;

			final ModulatableDevice modulatable = (ModulatableDevice) element;
			modulatable.getConnectionList().stream().forEach(conn -> {
				com.drarovan.ramona.core.Group parent = conn.getCoreEntity().getCoreParent();
				if (parent == null)
					return;

				while (parent != null && parent != topLevel) {
					if (!(parent instanceof BaseHandle)) {
						parent = parent.getParent();
						continue;
					}

					// While the parent is not in this graph, keep walking
					// up.
					if (!connections.containsVertex((BaseHandle) parent)) {
						parent = parent.getParent();
						continue;
					}

					assert (Asserts.check(parent instanceof BaseHandle));

					// If a path from the parent to this device already
					// exists, skip linking.
					if (connections.hasPath((BaseHandle) parent, modulatable)) {
						conn.setResolved(true);
						return;
					}

					// The edge from the device to its ancestor is added only when no path back
					// from the ancestor exists, so it cannot close a cycle the sort would fail on.
					// The resolved flag is false for a new edge and true when the path already
					// existed.
					try {
						connections.connect(modulatable, (BaseHandle) parent);
						conn.setResolved(false);
					} catch (IllegalArgumentException e) {
						// When connect throws, the failure is logged and the connection keeps its
						// earlier resolved flag.
						Asserts.logger.logException(e);
					}
					return;
				}

				assert (Asserts.check(topLevel == null
						|| topLevel instanceof PluginDevice,
						"parent should only be null if we're not in a device yet, or if its in a plug-in device as those parameters are not part of the root graph"));
			});
		});
	}

	private void linkSiblingEdges(final DeviceGraph graph,
			final DeviceGraph connections) {
		// Each LinkSource gets an edge to every other linkable element, except an element that
		// already reaches the source, which would otherwise form a cycle.
		graph.iterator().forEachRemaining(element -> {

			if (!(element instanceof LinkSource))
				return;

			final LinkSource rootNode = (LinkSource) element;

			graph.iterator().forEachRemaining(other -> {
				if (other == rootNode || !other.isLinkable())
					return;

				if (connections.hasPath(other, rootNode)) {
					return;
				}

				try {
					connections.connect(rootNode, other);
				} catch (IllegalArgumentException e) {
					Asserts.logger.logException(e);
				}
			});
		});
	}

	@Override
	protected void onBeginChange(com.drarovan.ramona.core.ProcessorLookup lookup) {
		super.onBeginChange(lookup);

		// A pending batch is deferred again through the lookup of the change that begins; this is
		// how a batch queued without a lookup gets run.
		if (updatePending) {
			deferUpdate(lookup);
		}
	}

	@Override
	protected void onEndChange(com.drarovan.ramona.core.ProcessorLookup tracker) {
		super.onEndChange(tracker);

		// Clear the graph. If it is needed again,
		// rebuildGraph() will rebuild it on-demand.
		graph = null;
		workingGraph = null;
	}

	private boolean isGraphUpToDate() {
		final List list = getCurrentItems();

		// Used by checkInvariants. Example: current items [a, b] against a calculated [a, b, c]
		// fail on size before contents are compared.
		final List calculated = graph != null ? topologicalSort(graph) : null;

		// A device with no graph counts as up to date, since the graph is dropped at the end of
		// each change; calculated is null here.
		if (calculated == null)
			return true;

		if (list.size() != calculated.size())
			return false;

		if (!LaneListUtils.sameContents(calculated, list))
			return false;

		return true;

	}

	protected GraphLayout getGraphStyle() {
		// Default layout. A subclass that overrides it needs getGraphLayout to match, since
		// checkInvariants asserts the two are equal.
		return GraphLayout.STRAIGHT;
	}

	@Override
	public void checkInvariants() throws InvariantFailedException {
		super.checkInvariants();

		assert (Asserts.check(isGraphUpToDate()));
		assert (Asserts.checkState(getGraphLayout() == getGraphStyle()));
		assert (Asserts.check(graph != null ? graph.validateBindings() : true));
	}
}
