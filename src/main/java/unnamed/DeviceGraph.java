/*
 * Keeps a directed acyclic graph of device handles for one host device, where an edge runs from
 * the handle feeding a slot to the handle that owns it. reconnect gathers the host's handles as
 * vertices, resolves each slot to its real source with resolveSource, and adds the edges. When an
 * edge would close a cycle, reconnect clears the slot, retries after dropping linked edges, or
 * notifies refreshables and throws ReconnectFailure. visitElements and visitVertex feed objects
 * and edges to a LayerVisitor, and assignLayers gives unplaced vertices a layer. Every mutation,
 * including the overridden jgrapht mutators, goes through checkWritable, so after lockWrites each
 * one throws.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import lombok.SneakyThrows;

import org.jgrapht.alg.shortestpath.DijkstraShortestPath;
import org.jgrapht.graph.DirectedAcyclicGraph;
import org.jgrapht.traverse.TopologicalOrderIterator;

import com.drarovan.flt.document.core.iface.NamedValue;
import com.drarovan.flt.document.core.master.device.AbstractGraphDevice;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.ChainHolder;
import com.drarovan.flt.document.core.master.device.ChildHandle;
import com.drarovan.flt.document.core.master.device.ContainerHandle;
import com.drarovan.flt.document.core.master.device.ExternalDevice;
import com.drarovan.flt.document.core.master.device.GraphEdge;
import com.drarovan.flt.document.core.master.device.GroupDevice;
import com.drarovan.flt.document.core.master.device.LayerContainer;
import com.drarovan.flt.document.core.master.device.ModuleBinding;
import com.drarovan.flt.document.core.master.device.ModuleContainer;
import com.drarovan.flt.document.core.master.device.ModuleHandle;
import com.drarovan.flt.document.core.master.device.ModuleList;
import com.drarovan.flt.document.core.master.device.NamedDevice;
import com.drarovan.flt.document.core.master.device.Parameter;
import com.drarovan.flt.document.core.master.device.Port;
import com.drarovan.flt.document.core.master.device.Slot;
import com.drarovan.flt.document.core.master.device.SlotList;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;

public class DeviceGraph extends DirectedAcyclicGraph {

  private boolean               writeProtected;
  private final AbstractGraphDevice host;
  /**
   * This is the host viewed as a ChainDevice. When it is null, insertVertex and validateBindings
   * skip the descendant assertion.
   */
  private final ChainDevice      rootDevice;

  public DeviceGraph( AbstractGraphDevice host ) {
    super( GraphEdge.class );
    this.host = host;
    this.rootDevice = host.getAs( ChainDevice.class );
  }

  /**
   * Copies vertices before edges because an edge needs both endpoints present. The copy shares
   * host and rootDevice, and its writeProtected flag starts false whatever the source's state.
   */
  public DeviceGraph( DeviceGraph graph ) {
    super( GraphEdge.class );
    host = graph.host;
    rootDevice = graph.rootDevice;
    for ( BaseHandle h : (Set< BaseHandle >) graph.vertexSet() ) {
      insertVertex( h );
    }
    for ( GraphEdge e : (Set< GraphEdge >) graph.edgeSet() ) {
      connect( (BaseHandle) graph.getEdgeSource( e ), (BaseHandle) graph.getEdgeTarget( e ) );
    }
  }

  /**
   * SneakyThrows lets a checked exception thrown in the body leave without a throws clause.
   */
  @SneakyThrows
  public void reconnect( final Collection refreshables ) {

    final AbstractGraphDevice owner = host;

    final List all = new ArrayList();
    // The vertex order is leading handles, then handles that report needsReconnect, then trailing
    // handles. Slots are processed in this order, so it decides which edges are added first and
    // which ones lose when a cycle appears.
    all.addAll( owner.getLeadingHandles() );
    owner.forEachHandle( (Consumer< BaseHandle >)
        candidate -> {
          if ( candidate.needsReconnect() )
            all.add( candidate );
        } );
    all.addAll( owner.getTrailingHandles() );
    for ( BaseHandle h : (List< BaseHandle >) all ) {
      insertVertex( h );
    }

    // Records the edges whose source was resolved as linked, in the order they are added. A later
    // unlinked edge that would close a cycle can then remove them and retry.
    final List< Map.Entry< BaseHandle, BaseHandle > > permanentLinks = new ArrayList< Map.Entry< BaseHandle, BaseHandle > >();
    // Runs unlinkFrom(this) on every handle of the owner before any slot is processed.
    owner.forEachHandle( (Consumer< BaseHandle >) existing -> existing.unlinkFrom( this ) );

    for ( final BaseHandle handle : (List< BaseHandle >) all ) {

      if ( !owner.isAttached( handle ) )
        continue;
      if ( handle.getSlots() == null )
        continue;

      final SlotList slots = handle.getSlots();

      // i counts slots so getSlotState(i) and the head-count check refer to the current slot. It
      // is incremented for every slot, including unresolved ones.
      int i = 0;
      for ( final Slot slot : slots.getItems() ) {
        // resolveSource returns null for a router without a target, a parentless child handle or
        // an invisible parameter. Those slots take the unresolved branch below.
        final SlotRef source = resolveSource( new SlotRef( slot ), slot );
        SlotState state = handle.getSlotState( i );
        final SlotRef ref = source;
        final BaseHandle targetHandle = ( ref != null ) ? ref.getTarget() : null;
        assert Asserts.isTrue( !isExternal( targetHandle ) );
        // An edge is made only when the resolved source is already a vertex of this graph. A
        // source outside the graph is treated like an unresolved one.
        if ( targetHandle != null && containsVertex( targetHandle ) ) {

          slot.setTarget( (SlotTarget) targetHandle );
          slot.setIndex( source.getIndex() );

          // A fixed slot keeps its new target and index but gets no edge.
          if ( !state.isFixed() ) {
            final boolean permanent = source.isLinked();
            try {
              // DirectedAcyclicGraph.addEdge throws IllegalArgumentException when the edge would
              // create a cycle, which the catch below handles. An IllegalAccessError from a locked
              // graph is not caught here.
              connect( targetHandle, handle );
              if ( permanent )
                permanentLinks.add( new AbstractMap.SimpleImmutableEntry< BaseHandle, BaseHandle >( targetHandle, handle ) );
            } catch ( IllegalArgumentException err ) {
              // the edge would close a cycle
              if ( permanent ) {
                // A linked edge that would close a cycle loses its slot target, which is set to
                // null with index 0, while the graph is left unchanged.
                slot.setTarget( null );
                slot.setIndex( 0 );
              } else if ( !permanentLinks.isEmpty() ) {
                // drop the linked edges and retry
                for ( final Map.Entry< BaseHandle, BaseHandle > entry : permanentLinks )
                  disconnect( entry.getKey(), entry.getValue() );
                // This retries after removing every recorded linked edge. The removed edges are
                // not added back here.
                try {
                  connect( targetHandle, handle );
                } catch ( IllegalArgumentException err2 ) {
                  // With a refreshables collection, each element is cast to Refreshable, gets
                  // onUpdate, and ReconnectFailure then aborts the whole reconnect. With null,
                  // only this slot is reset and the loop goes on.
                  if ( refreshables != null ) {
                    for ( final Object refreshable : refreshables )
                      ( (Refreshable) refreshable ).onUpdate();
                    throw new ReconnectFailure();
                  }
                  slot.resetTarget( null );
                }
              } else if ( refreshables != null ) {
                for ( final Object refreshable : refreshables )
                  ( (Refreshable) refreshable ).onUpdate();
                throw new ReconnectFailure();
              } else {
                slot.resetTarget( null );
              }
            }
          }

        } else {
          // Only a head slot (i below getHeadCount) whose state is empty or free is cleared. Other
          // unresolved slots keep their current target.
          if ( ( i < handle.getHeadCount() ) && isUnresolved( handle.getSlotState( i ) ) ) {
            slot.setTarget( null );
            slot.setIndex( 0 );
          }
        }

        i++;
      }
    }
  }

  private boolean isUnresolved( final SlotState slotState ) {
    if ( slotState.isEmpty() )
      return true;
    return slotState.isFree();
  }

  // Follows routers, containers and chains until the source vertex of the slot is found.
  public SlotRef resolveSource( SlotRef sourceLoc, final Slot slot ) {

    final BaseHandle objectHandle = sourceLoc.getTarget();

    if ( objectHandle instanceof RoutedHandle ) {
      final RoutedHandle router = (RoutedHandle) objectHandle;
      final int index = slot.getIndex();
      // The router picks its output from the slot's index within this graph.
      final RouteResult route = router.route( this, index );
      final BaseHandle targetHandle = route.getTarget();
      if ( targetHandle == null ) {
        // With no routed target, the slot is reset to the router's default for that index and null
        // is returned, so reconnect makes no edge.
        slot.resetTarget( router.getDefaultTarget( index ) );
        return null;
      } else if ( containsVertex( targetHandle ) ) {
        return new SlotRef( route.getTarget(), route.getIndex() );
      }

      final Parameter parameter = targetHandle.getAs( Parameter.class );
      // A visible parameter on a named device indexed "OUT" is followed back to its owner's "IN"
      // group device from index 0. The result is marked linked when the parameter's snapshot id
      // equals CoreDeviceRegistry.bridgeDeviceId, and reconnect then records that edge as
      // permanent.
      if ( parameter != null && !parameter.isHidden() && targetHandle instanceof NamedDevice ) {
        if ( ( (NamedDevice) targetHandle ).getIndexText().equals( "OUT" ) ) {
          final NamedValue inputNode = parameter.getOwner().getNamed( "IN" );
          if ( inputNode instanceof GroupDevice ) {
            sourceLoc = resolveSource( new SlotRef( (GroupDevice) inputNode, 0 ), slot );
            if ( sourceLoc != null && parameter.createStateSnapshot().getId().equals( CoreDeviceRegistry.bridgeDeviceId ) )
              sourceLoc.setLinked( true );
            return sourceLoc;
          }
        }
      }

      // Otherwise the target's slot at the original slot's index is followed. Each recursion
      // passes the original slot, so every step uses that slot's index.
      final Slot nextSlot = targetHandle.getSlots().getSlot( slot.getIndex() );
      sourceLoc = new SlotRef( nextSlot );
      return resolveSource( sourceLoc, slot );

    } else if ( objectHandle instanceof ContainerHandle ) {
      final ContainerHandle multi = (ContainerHandle) objectHandle;
      // A container resolves to the first slot of the chain selected by the slot index.
      final ChainHolder structure = multi.getChainAt( slot.getIndex() );

      assert Asserts.isTrue( !this.isOwnedByHost( structure ) );

      sourceLoc = new SlotRef( structure.getSlots().getSlot( 0 ) );
      return resolveSource( sourceLoc, slot );

    } else if ( objectHandle instanceof ChildHandle ) {

      final ChildHandle childHandle = (ChildHandle) objectHandle;

      // A child handle owned by the host ends the walk and goes on to the parameter check below.
      // Other child handles climb to their parent container.
      if ( !isOwnedByHost( childHandle ) ) {

        final ContainerHandle container = (ContainerHandle) childHandle.getParent();
        if ( container == null )
          return null;

        // The member index is the child's position in its container. For layer containers it must
        // be 0 or 1.
        final int memberIndex = container.indexOf( (ChildKey) childHandle );
        assert Asserts.isTrue( memberIndex >= 0 );

        if ( container instanceof LayerContainer ) {
          final LayerContainer layers = (LayerContainer) container;
          assert Asserts.isTrue( memberIndex == 0 || memberIndex == 1 );

          // The second member of a collapsed layer container resolves to the host's input spec at
          // the fixed index 8.
          if ( layers.getSavedState().isCollapsed() && memberIndex == 1 ) {
            final InputSpec input = host.asTopLevel().getInputSpec();
            assert Asserts.isTrue( input != null );
            return new SlotRef( input, 8 );
          }

          // Otherwise member 0 or 1 maps to the host input with that number, keeping the current
          // index.
          return new SlotRef( host.getInput( memberIndex ), sourceLoc.getIndex() );

        } else {
          // Non-layer containers follow their own slot at the member's position and resolve again.
          sourceLoc = new SlotRef( container.getSlots().getSlot( memberIndex ) );
          return resolveSource( sourceLoc, slot );
        }

      }
    }

    // A handle whose Parameter is not visible resolves to null, so it never becomes an edge
    // source.
    if ( objectHandle != null && objectHandle.hasAs( Parameter.class ) ) {
      final Parameter param = objectHandle.getAs( Parameter.class );
      if ( !param.isVisible() ) {
        sourceLoc = null;
      }
    }

    return sourceLoc;
  }

  private boolean isExternal( final BaseHandle device ) {
    // Only an ExternalDevice whose parent is not the host counts as external. reconnect asserts
    // that no resolved source is external.
    if ( device instanceof ExternalDevice ) {
      return !this.isOwnedByHost( device );
    }

    return false;
  }

  private boolean isOwnedByHost( final BaseHandle handle ) {
    return handle.getParent() == host;
  }

  final boolean isRoutable( final BaseHandle obj ) {
    if ( obj instanceof ExternalDevice && isOwnedByHost( obj ) )
      return true;
    if ( obj instanceof ParamHandle )
      return true;
    if ( obj instanceof ModuleHandle )
      return true;
    if ( obj instanceof ModuleContainer )
      return true;
    if ( obj instanceof MixerHandle )
      return true;
    if ( obj instanceof TrackHandle )
      return true;
    if ( obj instanceof SourceHandle )
      return true;
    return false;
  }

  public void visit() {
    final ValidationVisitor valid = new ValidationVisitor( this );
    GraphValidator.validate( this, valid );
  }

  /**
   * OBJECTS visits every vertex and CONNECTIONS every edge not filtered by shouldVisitEdge. For
   * both kinds, every vertex then goes through visitVertex to add its visual parts. Any other kind
   * runs only the visitVertex pass.
   */
  public void visitElements( final LayerVisitor visitor, final VisitKind kind ) {

    if ( kind == VisitKind.OBJECTS ) {
      for ( final BaseHandle obj : (Set< BaseHandle >) vertexSet() ) {
        visitor.visitObject( obj );
      }
    } else if ( kind == VisitKind.CONNECTIONS ) {
      for ( final GraphEdge e : (Set< GraphEdge >) this.edgeSet() ) {
        final BaseHandle source = (BaseHandle) getEdgeSource( e );
        final BaseHandle target = (BaseHandle) getEdgeTarget( e );
        if ( shouldVisitEdge( visitor, source, target ) )
          visitor.visitEdge( source, target );
      }
    }

    for ( final BaseHandle vertex : (Set< BaseHandle >) vertexSet() ) {
      visitVertex( visitor, vertex, kind );
    }

  }

  boolean shouldVisitEdge( final LayerVisitor visitor, final BaseHandle source, final BaseHandle target ) {
    // Edges leaving a module handle or module container are skipped here because visitVertex emits
    // them from the module's output object instead.
    if ( source instanceof ModuleHandle )
      return false;
    if ( source instanceof ModuleContainer )
      return false;
    return true;
  }

  void visitVertex( final LayerVisitor visitor, final BaseHandle vertex, final VisitKind kind ) {

    if ( vertex instanceof ModuleHandle ) {

      final ModuleHandle moduleHandle = (ModuleHandle) vertex;
      if ( moduleHandle.getBinding() != null ) {

        final ModuleBinding binding = moduleHandle.getBinding();

        // binding.visit returns the object standing for the module's output. For CONNECTIONS, each
        // outgoing graph edge is redrawn from it.
        final BaseObject output = binding.visit( visitor, vertex, kind );

        if ( kind.equals( VisitKind.CONNECTIONS ) )
          for ( final GraphEdge e : (Set< GraphEdge >) outgoingEdgesOf( vertex ) )
            visitor.visitEdge( output, (BaseObject) getEdgeTarget( e ) );
      }

    } else if ( vertex instanceof TrackHandle ) {
      final TrackHandle trackHandle = (TrackHandle) vertex;
      final TrackSelector targetView = trackHandle.getSelector();
      final Target feedbackTarget = targetView.getFeedbackTarget();

      if ( kind.equals( VisitKind.OBJECTS ) ) {
        visitor.visitObject( targetView );
      }

      if ( kind.equals( VisitKind.CONNECTIONS ) ) {
        // The feedback edge is drawn only when the visitor already holds the feedback target,
        // while the selector-to-track edge is always drawn.
        if ( feedbackTarget != null && visitor.containsVertex( feedbackTarget ) )
          visitor.visitEdge( feedbackTarget, targetView );
        visitor.visitEdge( targetView, vertex );
      }

    } else if ( vertex instanceof SourceHandle ) {
      final SourceHandle sourceHandle = (SourceHandle) vertex;
      final SourceDescriptor desc = sourceHandle.getDescriptor();
      // Uses the primary target, or the fallback when there is no primary. If both are null, this
      // source adds nothing.
      final Target targetView = ( desc.getPrimary() != null ) ? desc.getPrimary() : desc.getFallback();
      final TrackInputBase source = desc.getInput();

      if ( targetView != null ) {

        if ( kind.equals( VisitKind.OBJECTS ) ) {
          visitor.visitObject( targetView );
        }
        if ( kind.equals( VisitKind.CONNECTIONS ) ) {
          // A virtual input gets no edge from the target view.
          if ( source != null && !source.isVirtual() )
            visitor.visitEdge( targetView, source );
          visitor.visitEdge( vertex, targetView );
        }

      }

    } else if ( vertex instanceof ModuleContainer ) {

      final ModuleContainer container = (ModuleContainer) vertex;
      final List bindings = container.getBindings();

      // Each binding is visited in turn. With several ports, each port's outbound route is
      // connected to every successor of the container.
      for ( final ModuleBinding binding2 : (List< ModuleBinding >) bindings ) {
        binding2.visit( visitor, vertex, kind );

        final Port port = binding2.getOutput();
        if ( port != null && kind.equals( VisitKind.OBJECTS ) ) {
          visitor.visitObject( port.getSource() );
          visitor.visitObject( port.getInboundRoute() );
          visitor.visitObject( port.getOutboundRoute() );
        }
        if ( port != null && kind.equals( VisitKind.CONNECTIONS ) ) {
          visitor.visitEdge( port.getInboundRoute(), port.getOutboundRoute() );
          for ( final GraphEdge e : (Set< GraphEdge >) outgoingEdgesOf( vertex ) ) {
            visitor.visitEdge( port.getOutboundRoute(), (BaseObject) getEdgeTarget( e ) );
          }
        }
      }

      // An output root container also shows its output reference. For CONNECTIONS it gets an edge
      // from each predecessor.
      if ( container instanceof OutputRootContainer ) {
        final OutputRootContainer rootContainer = (OutputRootContainer) container;
        final OutputRef output2 = rootContainer.getOutputRef();

        if ( kind.equals( VisitKind.OBJECTS ) )
          visitor.visitObject( output2 );

        if ( kind.equals( VisitKind.CONNECTIONS ) )
          for ( final GraphEdge e : (Set< GraphEdge >) incomingEdgesOf( vertex ) )
            visitor.visitEdge( (BaseObject) getEdgeSource( e ), output2 );
      }

    }

  }

  public void assignLayers( final LayerVisitor visitor ) {

    // The layer of the host's top-level object is the minimum layer for any vertex placed here.
    final int initialLayer = visitor.indexOf( host.asTopLevel() );
    final Map< BaseHandle, Integer > layerMap = new HashMap<>();

    for ( final BaseHandle vertex : (Set< BaseHandle >) vertexSet() ) {
      // Vertices the visitor already holds keep their placement.
      if ( visitor.containsVertex( vertex ) )
        continue;

      // a vertex is placed at least on the deepest layer of its inputs
      int layerIndex = initialLayer;
      for ( final GraphEdge edge : (Set< GraphEdge >) incomingEdgesOf( vertex ) ) {
        final BaseHandle inbound = (BaseHandle) getEdgeSource( edge );
        int inboundLayer;

        if ( visitor.containsVertex( inbound ) ) {
          final BaseObject visualInbound = resolveVisualVertex( inbound );
          inboundLayer = visitor.layerOf( visualInbound, true );
        } else {
          inboundLayer = layerMap.getOrDefault( inbound, initialLayer );
        }

        // The vertex takes the deepest input layer, not one past it. For example, with
        // initialLayer 2 and inputs on layers 3 and 5, it lands on layer 5.
        layerIndex = Math.max( layerIndex, inboundLayer );

      }

      layerMap.put( vertex, layerIndex );
      if ( vertex instanceof PositionedHandle ) {
        final PositionedHandle positioned = (PositionedHandle) vertex;
        final int layer = layerIndex;
        final int column = visitor.columnOf( layer );
        positioned.layoutAt( visitor, layer, column );
      }

    }

  }

  /**
   * A bound module's visual vertex is its port's inbound route, else the end of its last module,
   * else the binding itself. Every other handle stands for itself.
   */
  private BaseObject resolveVisualVertex( final BaseHandle inbound ) {
    if ( inbound instanceof ModuleHandle ) {
      final ModuleBinding binding = ( (ModuleHandle) inbound ).getBinding();
      if ( binding != null ) {
        final Port port = binding.getOutput();
        if ( port != null ) {
          return port.getInboundRoute();
        }
        final ModuleList modules = binding.getModules();
        final int count = modules.size();
        if ( count > 0 )
          return modules.get( count - 1 ).getEnd();

        return binding;

      }
    }
    return inbound;
  }

  /**
   * The vertices in topological order, as the handles they all are (insertVertex takes only
   * handles).
   */
  @Override
  public java.util.Iterator< BaseHandle > iterator() {
    return super.iterator();
  }

  public TopologicalOrderIterator topologicalIterator() {
    return new TopologicalOrderIterator( this );
  }

  public boolean deleteVertex( final BaseHandle vertex ) {
    checkWritable();
    return super.removeVertex( vertex );
  }

  public boolean insertVertex( final BaseHandle vertex ) {
    checkWritable();
    // This is a slow assertion that each vertex lies under the root chain device when there is
    // one.
    assert Asserts.isTrueSlow( ( rootDevice != null ) ? vertex.isDescendantOf( rootDevice ) : true );
    return super.addVertex( vertex );
  }

  public boolean deleteEdge( final GraphEdge edge ) {
    checkWritable();
    return super.removeEdge( edge );
  }

  public GraphEdge connect( final BaseHandle source, final BaseHandle target ) {
    checkWritable();
    return (GraphEdge) super.addEdge( source, target );
  }

  public GraphEdge disconnect( final BaseHandle source, final BaseHandle target ) {
    checkWritable();
    return (GraphEdge) super.removeEdge( source, target );
  }

  public void lockWrites() {
    // No method clears this flag, so locking is permanent for this instance.
    writeProtected = true;
  }

  private void checkWritable() {
    if ( writeProtected )
      throw new IllegalAccessError( "Graph is write-protected" );
  }

  /**
   * jgrapht's DijkstraShortestPath.getPath returns null when target is unreachable from source.
   */
  public boolean hasPath( final BaseHandle source, final BaseHandle target ) {
    return ( new DijkstraShortestPath( this ).getPath( source, target ) != null );
  }

  /**
   * The check runs only when assertions are enabled, and the method returns true in every case.
   */
  public boolean validateBindings() {
    for ( final BaseHandle vertex : (Set< BaseHandle >) vertexSet() ) {
      assert Asserts.isTrueSlow( ( rootDevice != null ) ? vertex.isDescendantOf( rootDevice ) : true );
    }
    return true;
  }

  /**
   * These overrides send jgrapht's generic mutators through the checked methods, so the write lock
   * applies to every path. Each one casts, so a vertex that is not a BaseHandle or an edge that is
   * not a GraphEdge throws ClassCastException.
   */
  @Override
  public Object addEdge( final Object sourceVertex, final Object targetVertex ) {
    return connect( (BaseHandle) sourceVertex, (BaseHandle) targetVertex );
  }

  @Override
  public boolean removeVertex( final Object v ) {
    return deleteVertex( (BaseHandle) v );
  }

  @Override
  public boolean addVertex( final Object v ) {
    return insertVertex( (BaseHandle) v );
  }

  @Override
  public boolean removeEdge( final Object e ) {
    return deleteEdge( (GraphEdge) e );
  }

  @Override
  public Object removeEdge( final Object sourceVertex, final Object targetVertex ) {
    return disconnect( (BaseHandle) sourceVertex, (BaseHandle) targetVertex );
  }

}
