/*
 * Base for timeline nodes bound to a document view, holding a bound value and four view
 * properties: time per DIP, time per pixel, scroll position and view offset. Each has a getter, a
 * setter, an update method that stores a changed value, calls an overridable hook and then
 * notifies listeners, plus listener add and remove methods. Listeners live in static maps shared
 * by all instances and keyed by node. The time-per-DIP, time-per-pixel and scroll setters write to
 * a named parameter when one is found, and otherwise update the field. bind must run first, as
 * most accessors assert an owner, and subclasses must override getDefinition, which throws here.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ExpressionContext;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.PathRef;
import com.drarovan.ramona.core.PropertyRef;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.core.ScrollRef;
import com.drarovan.ramona.expression.eval.EvalContext;

import java.util.HashMap;

/**
 * Implements ExpressionSource, so expression code reaches the node through getExpressionContext
 * and getEvalContext, both of which need getDefinition overridden.
 */
public abstract class AbstractTimelineNode extends PaddedBox implements ExpressionSource {
   /**
    * Set by bind and cleared by onDispose; hasOwner tests it, and most accessors below assert it
    * is set.
    */
   protected AbstractDocumentView owner;
   /**
    * Shared by every instance: maps a node to the ChangeSupport holding its value listeners. It
    * stays null until the first addValueListener, and a node's entry goes when its last listener
    * is removed or the node is disposed.
    */
   private static HashMap objectListeners;
   protected Object value = null;
   protected TimelineLayoutHost binding = null;
   protected ClipTimelineView context = null;
   /**
    * Same scheme as objectListeners, for time-per-DIP listeners.
    */
   private static HashMap timePerDipListeners;
   protected double timePerDip = 0.01D;
   /**
    * Same scheme as objectListeners, for time-per-pixel listeners.
    */
   private static HashMap timePerPixelListeners;
   protected double timePerPixel = 0.01D;
   /**
    * Same scheme as objectListeners, for scroll-position listeners.
    */
   private static HashMap scrollPositionListeners;
   protected long scrollPosition = 0L;
   /**
    * Same scheme as objectListeners, for view-offset listeners.
    */
   private static HashMap viewOffsetListeners;
   protected double viewOffset = 0.0D;
   /**
    * Built lazily by getEvalContext and dropped by resetEvalContext, so the next call rebuilds it.
    */
   private EvalContext evalContext;

   protected AbstractTimelineNode() {
   }

   /**
    * Assigns the four fields directly rather than through updateValue, so binding fires no
    * onValueChanged call and no value event for the initial value. It must precede the accessors
    * that assert hasOwner.
    */
   protected final void bind(AbstractDocumentView owner, Object value, TimelineLayoutHost binding, ClipTimelineView context) {
      assert Assertions2.isCodeGenEnabled(owner != null);

      this.owner = owner;
      this.value = value;
      this.binding = binding;
      this.context = context;
   }

   /** The document view this node is bound to (null until bind). */
   protected AbstractDocumentView getActiveDocument() {
      return this.owner;
   }

   /** The theme the node is drawn with, as set on it or inherited from its parents (null when none is a ThemeBase). */
   public ThemeBase getThemeBase() {
      final com.drarovan.flt.widget.theme.Theme theme = super.getTheme();
      return theme instanceof ThemeBase ? (ThemeBase) theme : null;
   }

   /** The panel colours: the theme's panel style, or the default style without a theme that holds one. */
   protected Style getStyle() {
      final ThemeBase theme = this.getThemeBase();
      return theme instanceof com.drarovan.flt.widget.theme.ThemeHolder ? ((com.drarovan.flt.widget.theme.ThemeHolder) theme).getPanelStyle() : Style.defaults();
   }

   /** The components of the type anywhere below this node. */
   protected java.util.List findObjectsOfClass(Class type) {
      return this.findChildren(type, true);
   }

   /** The text for a key, in the user's language. */
   protected String localize(String key) {
      return AppContext.localize(key);
   }

   /** Hooks for a drag, a scroll and a content drop over the node; subclasses that react override them. */
   protected void onDragInteraction(DragEvent event) {
   }

   protected void onScrollHandler(ScrollEvent event) {
   }

   protected void onContentDrop(ContentBuilder builder, double x, double y, InputModifiers modifiers) {
   }

   /** Whether the view follows the playback position by scrolling; off unless a subclass turns it on. */
   protected boolean isAutoScrollEnabled() {
      return false;
   }

   @Override
   public void onActivate() {
      super.onActivate();
      // An unbound node skips validation; when bound, validateOwner runs only after the superclass
      // has activated.
      if (this.owner != null) {
         this.validateOwner(this.owner);
      }

   }

   @Override
   public void onDispose() {
      // Disposal must not happen while the node is updating.
      assert Assertions2.isCodeGenEnabled(!this.isUpdating());

      // The owner is released before the field is cleared, so releaseOwner still receives the
      // non-null owner it asserts.
      if (this.owner != null) {
         this.releaseOwner(this.owner);
         this.owner = null;
      }

      // A HashMap holds its keys strongly, so this node's entries are removed from each of the
      // five maps or the maps would keep a disposed node reachable; the null checks cover maps
      // that were never created.
      if (objectListeners != null) {
         objectListeners.remove(this);
      }

      if (timePerDipListeners != null) {
         timePerDipListeners.remove(this);
      }

      if (timePerPixelListeners != null) {
         timePerPixelListeners.remove(this);
      }

      if (scrollPositionListeners != null) {
         scrollPositionListeners.remove(this);
      }

      if (viewOffsetListeners != null) {
         viewOffsetListeners.remove(this);
      }

      // Superclass disposal runs last, after this class has released its own state.
      super.onDispose();
   }

   public abstract TimelineEditorView getTimelineView();

   /**
    * Throws here, so subclasses must override it: createValueSource, every create*Ref method,
    * populateEvalContext and the peer-side accessors at the end of the class all call it.
    */
   public TimelineNodeDefinition getDefinition() {
      throw new IllegalStateException();
   }

   @Override
   public ExpressionContext getExpressionContext() {
      // Returns a new Reference on each call, built through getDefinition.
      return this.createValueSource();
   }

   /**
    * Empty hook that onActivate calls with the bound owner; a subclass overrides it to check the
    * owner.
    */
   protected void validateOwner(AbstractDocumentView owner) {
      assert owner != null;

   }

   /**
    * Empty hook that onDispose calls before the owner field is cleared.
    */
   protected void releaseOwner(AbstractDocumentView owner) {
      assert owner != null;

   }

   public AbstractDocumentView getOwner() {
      return this.owner;
   }

   /** The node's owner is the document view it is bound to. */
   @Override
   public boolean hasOwner() {
      return this.owner != null;
   }

   public Reference createValueSource() {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      // Pairs this node with the value slot index its definition gives. A new object is made on
      // each call, including once for each value event fired.
      return new Reference(this, this.getDefinition().getValueIndex());
   }

   public PathRef createPathRef() {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      // Same construction as createValueSource, using the definition's path index.
      return new PathRef(this, this.getDefinition().getPathIndex());
   }

   public Object getValue2() {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      return this.value;
   }

   /**
    * Unlike the time-per-DIP, time-per-pixel and scroll setters, this goes straight to updateValue
    * with no parameter lookup.
    */
   public void setValue(Object value) {
      assert this.hasOwner();

      this.updateValue(value);
   }

   protected void updateValue(Object value) {
      assert this.hasOwner();

      // null to null does nothing and null to non-null fires. From a non-null value it fires
      // unless equals reports the two equal; since equals(null) is false by contract, clearing to
      // null fires. An equal but distinct new object is not stored.
      if (this.value == null && value != null || this.value != null && !this.value.equals(value)) {
         Object oldValue = this.value;
         // The field is written before the hook and listeners run, so both see the new value
         // through getValue2, and the old value is passed to them explicitly.
         this.value = value;
         this.onValueChanged(oldValue);
         // Without a ChangeSupport for this node, only the onValueChanged hook runs.
         if (objectListeners != null) {
            ChangeSupport support = (ChangeSupport)objectListeners.get(this);
            if (support != null) {
               support.fireValueChanged(this.createValueSource(), value, oldValue);
            }
         }

      }
   }

   /**
    * Empty hook, called after the new value is stored and before listeners are told.
    */
   protected void onValueChanged(Object oldValue) {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

   }

   /**
    * Asserts that no update is in progress, then creates the shared map and this node's
    * ChangeSupport on demand, so the first listener of the first node allocates both.
    */
   public void addValueListener(EventListener listener) {
      assert Assertions2.isCodeGenEnabled(listener != null);

      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      assert Assertions2.isCodeGenEnabled(!this.isUpdating());

      if (objectListeners == null) {
         objectListeners = new HashMap();
      }

      ChangeSupport support = (ChangeSupport)objectListeners.get(this);
      if (support == null) {
         support = new ChangeSupport();
         objectListeners.put(this, support);
      }

      support.addListener(listener);
   }

   public void removeValueListener(EventListener listener) {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      // With no map at all, the null check below makes the call a no-op.
      assert Assertions2.isCodeGenEnabled(objectListeners != null);

      if (objectListeners != null) {
         ChangeSupport support = (ChangeSupport)objectListeners.get(this);
         if (support != null) {
            support.removeListener(listener);
            // Drops the node's entry once its last listener goes, so no empty ChangeSupport is
            // kept, and the next add creates a fresh one.
            if (support.getListenerCount() == 0) {
               objectListeners.remove(this);
            }
         }
      }

   }

   public TimelineLayoutHost getBinding() {
      return this.binding;
   }

   public ClipTimelineView getSourceContext() {
      return this.context;
   }

   public PropertyRef createTimePerDipRef() {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      return new PropertyRef(this, this.getDefinition().getTimePerDipIndex());
   }

   public double getTimePerDip() {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      return this.timePerDip;
   }

   /**
    * If findParameter returns a parameter for time_per_DIP, the new value goes to it and is
    * dropped silently when the parameter is not settable; the field is then left alone here. Only
    * when there is no such parameter does this update the field and fire events directly. A found
    * parameter of another type makes the cast throw ClassCastException.
    */
   public void setTimePerDip(double timePerDip) {
      assert this.hasOwner();

      SettableDoubleValue parameter = (SettableDoubleValue)this.findParameter("time_per_DIP");
      if (parameter != null) {
         if (parameter.isSettable()) {
            parameter.setDoubleValue(timePerDip);
         }
      } else {
         this.updateTimePerDip(timePerDip);
      }

   }

   protected void updateTimePerDip(double timePerDip) {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      // Plain != on doubles: 0.0 and -0.0 count as equal and fire nothing, while NaN never equals
      // itself, so setting NaN fires every time. For example, 0.01 to 0.02 fires with new 0.02 and
      // old 0.01.
      if (timePerDip != this.timePerDip) {
         double oldTimePerDip = this.timePerDip;
         this.timePerDip = timePerDip;
         this.onTimePerDipChanged(oldTimePerDip);
         if (timePerDipListeners != null) {
            ChangeSupport support = (ChangeSupport)timePerDipListeners.get(this);
            if (support != null) {
               support.fireValueChanged(this.createTimePerDipRef(), timePerDip, oldTimePerDip);
            }
         }

      }
   }

   /**
    * Empty hook, called after the field changes and before listeners are told.
    */
   protected void onTimePerDipChanged(double oldTimePerDip) {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

   }

   /**
    * Same on-demand creation of the map and ChangeSupport as addValueListener.
    */
   public void addTimePerDipListener(EventListener listener) {
      assert Assertions2.isCodeGenEnabled(listener != null);

      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      assert Assertions2.isCodeGenEnabled(!this.isUpdating());

      if (timePerDipListeners == null) {
         timePerDipListeners = new HashMap();
      }

      ChangeSupport support = (ChangeSupport)timePerDipListeners.get(this);
      if (support == null) {
         support = new ChangeSupport();
         timePerDipListeners.put(this, support);
      }

      support.addListener(listener);
   }

   public void removeTimePerDipListener(EventListener listener) {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      assert Assertions2.isCodeGenEnabled(timePerDipListeners != null);

      if (timePerDipListeners != null) {
         ChangeSupport support = (ChangeSupport)timePerDipListeners.get(this);
         if (support != null) {
            support.removeListener(listener);
            if (support.getListenerCount() == 0) {
               timePerDipListeners.remove(this);
            }
         }
      }

   }

   public PropertyRef createTimePerPixelRef() {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      return new PropertyRef(this, this.getDefinition().getTimePerPixelIndex());
   }

   public double getTimePerPixel() {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      return this.timePerPixel;
   }

   /**
    * Same routing as setTimePerDip, through the parameter named time_per_pixel.
    */
   public void setTimePerPixel(double timePerPixel) {
      assert this.hasOwner();

      SettableDoubleValue parameter = (SettableDoubleValue)this.findParameter("time_per_pixel");
      if (parameter != null) {
         if (parameter.isSettable()) {
            parameter.setDoubleValue(timePerPixel);
         }
      } else {
         this.updateTimePerPixel(timePerPixel);
      }

   }

   protected void updateTimePerPixel(double timePerPixel) {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      // Same double comparison and order (store, hook, listeners) as updateTimePerDip.
      if (timePerPixel != this.timePerPixel) {
         double oldTimePerPixel = this.timePerPixel;
         this.timePerPixel = timePerPixel;
         this.onTimePerPixelChanged(oldTimePerPixel);
         if (timePerPixelListeners != null) {
            ChangeSupport support = (ChangeSupport)timePerPixelListeners.get(this);
            if (support != null) {
               support.fireValueChanged(this.createTimePerPixelRef(), timePerPixel, oldTimePerPixel);
            }
         }

      }
   }

   protected void onTimePerPixelChanged(double oldTimePerPixel) {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

   }

   public void addTimePerPixelListener(EventListener listener) {
      assert Assertions2.isCodeGenEnabled(listener != null);

      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      assert Assertions2.isCodeGenEnabled(!this.isUpdating());

      if (timePerPixelListeners == null) {
         timePerPixelListeners = new HashMap();
      }

      ChangeSupport support = (ChangeSupport)timePerPixelListeners.get(this);
      if (support == null) {
         support = new ChangeSupport();
         timePerPixelListeners.put(this, support);
      }

      support.addListener(listener);
   }

   public void removeTimePerPixelListener(EventListener listener) {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      assert Assertions2.isCodeGenEnabled(timePerPixelListeners != null);

      if (timePerPixelListeners != null) {
         ChangeSupport support = (ChangeSupport)timePerPixelListeners.get(this);
         if (support != null) {
            support.removeListener(listener);
            if (support.getListenerCount() == 0) {
               timePerPixelListeners.remove(this);
            }
         }
      }

   }

   public ScrollRef createScrollPositionRef() {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      return new ScrollRef(this, this.getDefinition().getScrollPositionIndex());
   }

   public long getScrollPosition() {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      return this.scrollPosition;
   }

   /**
    * Routes through the parameter named timeline_scroll_position, writing with setLongValue rather
    * than setDoubleValue, and falls back to updateScrollPosition when no such parameter exists.
    */
   public void setScrollPosition(long scrollPosition) {
      assert this.hasOwner();

      long clamped = Math.min(Math.max(scrollPosition, Long.MIN_VALUE), Long.MAX_VALUE);
      SettableDoubleValue parameter = (SettableDoubleValue)this.findParameter("timeline_scroll_position");
      if (parameter != null) {
         if (parameter.isSettable()) {
            parameter.setLongValue(clamped);
         }
      } else {
         this.updateScrollPosition(clamped);
      }

   }

   protected void updateScrollPosition(long scrollPosition) {
      assert Assertions2.isCodeGenEnabled(scrollPosition >= Long.MIN_VALUE);

      assert Assertions2.isCodeGenEnabled(scrollPosition <= Long.MAX_VALUE);

      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      // Exact long comparison. Listeners get the new and old positions together with a ScrollRef
      // rather than a PropertyRef.
      if (scrollPosition != this.scrollPosition) {
         long oldScrollPosition = this.scrollPosition;
         this.scrollPosition = scrollPosition;
         this.onScrollPositionChanged(oldScrollPosition);
         if (scrollPositionListeners != null) {
            ChangeSupport support = (ChangeSupport)scrollPositionListeners.get(this);
            if (support != null) {
               support.fireValueChanged(this.createScrollPositionRef(), scrollPosition, oldScrollPosition);
            }
         }

      }
   }

   protected void onScrollPositionChanged(long oldScrollPosition) {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

   }

   public void addScrollPositionListener(EventListener listener) {
      assert Assertions2.isCodeGenEnabled(listener != null);

      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      assert Assertions2.isCodeGenEnabled(!this.isUpdating());

      if (scrollPositionListeners == null) {
         scrollPositionListeners = new HashMap();
      }

      ChangeSupport support = (ChangeSupport)scrollPositionListeners.get(this);
      if (support == null) {
         support = new ChangeSupport();
         scrollPositionListeners.put(this, support);
      }

      support.addListener(listener);
   }

   public void removeScrollPositionListener(EventListener listener) {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      assert Assertions2.isCodeGenEnabled(scrollPositionListeners != null);

      if (scrollPositionListeners != null) {
         ChangeSupport support = (ChangeSupport)scrollPositionListeners.get(this);
         if (support != null) {
            support.removeListener(listener);
            if (support.getListenerCount() == 0) {
               scrollPositionListeners.remove(this);
            }
         }
      }

   }

   public PropertyRef createViewOffsetRef() {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      return new PropertyRef(this, this.getDefinition().getViewOffsetIndex());
   }

   public double getViewOffset() {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      return this.viewOffset;
   }

   /**
    * The view offset has no parameter lookup; the setter goes straight to updateViewOffset.
    */
   public void setViewOffset(double viewOffset) {
      assert this.hasOwner();

      this.updateViewOffset(viewOffset);
   }

   protected void updateViewOffset(double viewOffset) {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      // Same double comparison as updateTimePerDip, so NaN fires on every set.
      if (viewOffset != this.viewOffset) {
         double oldViewOffset = this.viewOffset;
         this.viewOffset = viewOffset;
         this.onViewOffsetChanged(oldViewOffset);
         if (viewOffsetListeners != null) {
            ChangeSupport support = (ChangeSupport)viewOffsetListeners.get(this);
            if (support != null) {
               support.fireValueChanged(this.createViewOffsetRef(), viewOffset, oldViewOffset);
            }
         }

      }
   }

   protected void onViewOffsetChanged(double oldViewOffset) {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

   }

   public void addViewOffsetListener(EventListener listener) {
      assert Assertions2.isCodeGenEnabled(listener != null);

      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      assert Assertions2.isCodeGenEnabled(!this.isUpdating());

      if (viewOffsetListeners == null) {
         viewOffsetListeners = new HashMap();
      }

      ChangeSupport support = (ChangeSupport)viewOffsetListeners.get(this);
      if (support == null) {
         support = new ChangeSupport();
         viewOffsetListeners.put(this, support);
      }

      support.addListener(listener);
   }

   public void removeViewOffsetListener(EventListener listener) {
      assert Assertions2.isCodeGenEnabled(this.hasOwner());

      assert Assertions2.isCodeGenEnabled(viewOffsetListeners != null);

      if (viewOffsetListeners != null) {
         ChangeSupport support = (ChangeSupport)viewOffsetListeners.get(this);
         if (support != null) {
            support.removeListener(listener);
            if (support.getListenerCount() == 0) {
               viewOffsetListeners.remove(this);
            }
         }
      }

   }

   /**
    * getEvalContext and resetEvalContext assert this, so a subclass that returns false must not
    * call them.
    */
   @Override
   public boolean supportsEvaluation() {
      return true;
   }

   @Override
   public EvalContext getEvalContext() {
      assert this.isInitialized();

      assert this.supportsEvaluation();

      // Built once on first use and then cached. After resetEvalContext, the next call builds a
      // new one through createEvalContext.
      if (this.evalContext == null) {
         this.evalContext = this.createEvalContext();
      }

      return this.evalContext;
   }

   @Override
   protected void resetEvalContext() {
      assert this.supportsEvaluation();

      super.resetEvalContext();
      // Clearing the cache makes the next getEvalContext build and populate a fresh context.
      this.evalContext = null;
   }

   @Override
   protected void populateEvalContext(EvalContext evalContext) {
      super.populateEvalContext(evalContext);
      // Adds the node's value reference under the name document_wrapper after the superclass
      // entries, so expressions can read the bound value. This needs getDefinition overridden.
      evalContext.put("document_wrapper", this.createValueSource());
   }

   @Override
   public void validateState() throws InvariantFailedException {
      super.validateState();

      // Checked after the superclass invariants: a node whose isOwnerRequired is true must be
      // bound by now.
      assert Assertions2.isCodeGenEnabled(this.isOwnerRequired() ? this.getOwner() != null : true);

   }

   /**
    * From here on, the peer-side accessors (layout peer, text context, peer style, bounds, input,
    * timing, Bwp context) return the definition, and the editor-side ones (padded box, Context2,
    * editor style and bounds, component, delegate, group) return the timeline view. Nothing is
    * cached, so each call asks the subclass again.
    */
   @Override
   public LayoutPeer getLayoutPeer() {
      return this.getDefinition();
   }

   @Override
   public PaddedBox getPaddedBox() {
      return this.getTimelineView();
   }

   @Override
   public TextContext getTextContext() {
      return this.getDefinition();
   }

   @Override
   public Context2 getContext2() {
      return this.getTimelineView();
   }

   @Override
   public PeerStyle getPeerStyle() {
      return this.getDefinition();
   }

   @Override
   public EditorStyle getEditorStyle() {
      return this.getTimelineView();
   }

   @Override
   public PeerBounds getPeerBounds() {
      return this.getDefinition();
   }

   @Override
   public EditorBounds getEditorBounds() {
      return this.getTimelineView();
   }

   @Override
   public PeerInput getPeerInput() {
      return this.getDefinition();
   }

   @Override
   public Component getComponent() {
      return this.getTimelineView();
   }

   @Override
   public PeerTiming getPeerTiming() {
      return this.getDefinition();
   }

   @Override
   public EditorDelegate getEditorDelegate() {
      return this.getTimelineView();
   }

   @Override
   public Group getGroup() {
      return this.getTimelineView();
   }

   @Override
   public BwpContext getBwpContext() {
      return this.getDefinition();
   }

   @Override
   public Object clone() {
      return this.getTimelineView();
   }

   /** The object whose state the view keeps (an editor view keeps its track handle). */
   public abstract StateObject getStateObject();
}
