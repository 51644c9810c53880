/*
 * Keeps a container's lanes in two lists, the primary lanes (getLanes) and the deferred lanes
 * (getDeferredLanes), each sorted by getLaneComparator. A lane is found by a binary search with a
 * probe lane built from its slot and index. Lookups try the primary list first and create a lane
 * only on request. Insertions and removals keep the owning clip editor's track in step through
 * ensureLane and removeLane; the primary-list changes then mark the container dirty, drop the lane
 * cache and notify listeners. Rendering gathers the lanes' events, grouped by channel in some draw
 * orders, and feeds them through EventUtils.processEvents between the context's begin and end; the
 * looped variants repeat this once per loop pass. Time queries merge every primary lane's events
 * and sort them by time, and undo tracking records changed lanes in undoLanes.
 */
package unnamed;

import com.drarovan.base.geom.IntRange;
import com.drarovan.ramona.core.Collection2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.UndoableAction;
import com.drarovan.ramona.undo.UndoUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Subclasses supply createLane, getLaneComparator and getLaneModel. The comparator must order
 * lanes consistently with the slot and index given to createLane, because every search builds a
 * probe lane with createLane and compares lanes against it.
 */
public abstract class AbstractLaneContainer extends AbstractTrack implements ShapeCanvas {
   /**
    * Lanes recorded by recordLaneChange while undo is tracked. It stays null until the first
    * record, which also registers the undo listener.
    */
   Set undoLanes;

   protected AbstractLaneContainer() {
   }

   /**
    * Adds the lane through the base class and then refreshes the track, so callers need not
    * refresh after adding.
    */
   protected final void attachLane(Lane lane) {
      super.addLaneTo(lane);
      this.refreshTrack();
   }

   public abstract LaneModel getLaneModel();

   @Override
   protected void onGroupChanged(Group group) {
      // Only a ClipEditorBase parent makes this container drop its lane cache and notify
      // listeners; other group changes go to the base class alone.
      super.onGroupChanged(group);
      if (group instanceof ClipEditorBase) {
         this.invalidateLaneCache();
         this.notifyLanesChanged();
      }

   }

   @Override
   protected void collectItems(List items) {
      // Appends only the primary lanes after the base items; deferred lanes are not collected
      // here.
      super.collectItems(items);
      items.addAll(this.getLanes());
   }

   protected abstract Lane createLane(int slot, int index);

   protected abstract Comparator getLaneComparator();

   /**
    * A negative search result means no primary lane has this slot and index. With create false a
    * missing lane gives null; with create true a new lane is built and attached to the primary
    * list.
    */
   public Lane getOrCreateLane(int slot, int index, boolean create) {
      Lane lane = null;
      int position = this.findLaneIndex(slot, index);
      if (position >= 0) {
         lane = this.getLaneAt(position);
      } else if (create) {
         lane = this.createLane(slot, index);
         this.attachLane(lane);
      }

      return lane;
   }

   /** The primary lane at the slot and index; see getOrCreateLane. */
   public Lane getLane(int slot, int index, boolean create) {
      return this.getOrCreateLane(slot, index, create);
   }

   /**
    * Works as getOrCreateLane does, but on the deferred lanes; a created lane goes into the
    * deferred list through attachReferencedLane.
    */
   public Lane getOrCreateReferencedLane(int slot, int index, boolean create) {
      Lane lane = null;
      int position = this.findReferencedLaneIndex(slot, index);
      if (position >= 0) {
         lane = this.getReferencedLaneAt(position);
      } else if (create) {
         lane = this.createLane(slot, index);
         this.attachReferencedLane(lane);
      }

      return lane;
   }

   /**
    * Looks in the primary lanes without creating, then in the deferred lanes. So with create true
    * a missing lane is created as a deferred lane, never as a primary one.
    */
   public Lane findOrCreateLane(int slot, int index, boolean create) {
      Lane lane = this.getOrCreateLane(slot, index, false);
      if (lane == null) {
         lane = this.getOrCreateReferencedLane(slot, index, create);
      }

      return lane;
   }

   protected final int findLaneIndex(int slot, int index) {
      List lanes = this.getLanes();
      return this.binarySearchLane(slot, index, lanes);
   }

   protected final int findReferencedLaneIndex(int slot, int index) {
      List lanes = this.getDeferredLanes();
      return this.binarySearchLane(slot, index, lanes);
   }

   protected int binarySearchLane(int slot, int index, List lanes) {
      // Builds a throwaway probe lane through createLane and searches with the subclass
      // comparator. The list must already be sorted by that comparator. An absent lane gives minus
      // the insertion point minus one, so -3 means absent with insertion point 2.
      Lane key = this.createLane(slot, index);
      return Collections.binarySearch(lanes, key, this.getLaneComparator());
   }

   @Override
   public void renderLanes(double timeStart, double timeRange, double laneStart, double boundStart, double boundEnd, int iteration, DrawOrder drawOrder, RenderContext context, PaintTarget target, LaneFilter filter) {
      assert Asserts.check(timeRange >= 0.0D);

      // Only primary lanes are drawn here. With no lanes, begin and end are never called on the
      // context.
      List lanes = this.getAllLanes(false);
      if (!lanes.isEmpty()) {
         context.begin(laneStart, timeRange);
         // In BY_CHANNELS_AND_LANES each accepted lane draws itself, in lane order. Every other
         // order goes through the event renderer below.
         if (drawOrder == DrawOrder.BY_CHANNELS_AND_LANES) {
            Iterator laneIt = lanes.iterator();

            while(laneIt.hasNext()) {
               Lane lane = (Lane)laneIt.next();
               if (filter.accepts(lane)) {
                  lane.renderLane(timeStart, timeRange, laneStart, boundStart, boundEnd, iteration, context, target);
               }
            }
         } else {
            LaneRenderer renderer = (event, eventTime, timeOffset, position, rangeStart, rangeEnd, flag) -> {
               // Clips each event to the bound. visibleFrom cuts off what lies before boundStart
               // and visibleTo cuts off what lies past boundEnd, both measured from the event's
               // own start. For an event from 2 to 6 with bounds 3..5, visibleFrom is 1 and
               // visibleTo is 4 - 1 = 3.
               double start = eventTime - timeOffset;
               double end = start + event.getDuration();
               double length = end - start;
               double visibleFrom = Math.max(0.0D, boundStart - start);
               double visibleTo = length - Math.max(0.0D, end - boundEnd);
               assert Asserts.check(visibleTo >= visibleFrom);

               // The filter is checked per event here, because events from all lanes arrive mixed
               // in one stream.
               if (filter.accepts((IndexedLane)event.getLane())) {
                  context.renderItem((RenderableEvent)event, target, iteration, eventTime, timeOffset, position, visibleFrom, visibleTo, flag);
               }

            };
            double drawEnd = laneStart + timeRange;
            // In this order events are grouped by channel. Each accepted lane's event list for the
            // window joins its channel's list, and each channel is then processed as one
            // time-ordered merge, channel after channel.
            if (drawOrder == DrawOrder.BY_LANES_REVERSE_TIME) {
               IntMultiMap channelLanes = new IntMultiMapImpl();
               Iterator laneIt = lanes.iterator();

               while(laneIt.hasNext()) {
                  Lane lane = (Lane)laneIt.next();
                  if (filter.accepts(lane)) {
                     int channel = lane.getChannel();
                     List channelEvents;
                     // The first lane on a channel creates that channel's list; later lanes on the
                     // same channel add theirs to it.
                     if (channelLanes.containsKey(channel)) {
                        channelEvents = (List)channelLanes.get(channel);
                     } else {
                        channelEvents = new ArrayList();
                        channelLanes.put(channel, channelEvents);
                     }

                     channelEvents.add(lane.getTimedEventsBetween(timeStart, timeStart + timeRange));
                  }
               }

               Iterator entryIt = channelLanes.entrySet().iterator();

               while(entryIt.hasNext()) {
                  Map.Entry entry = (Map.Entry)entryIt.next();
                  EventUtils.processEvents(new EventList((List)entry.getValue(), new EventOrderWrapper(EventComparators.byTime())), timeStart, timeRange, laneStart, laneStart, drawEnd, false, renderer, Defaults.getDefaults(), this.getTrackParent().getTempoMap());
               }
            } else {
               // Any other order processes the events of all primary lanes together, merged in
               // EventSortOrder, and ignores the filter until the renderer checks each event.
               EventUtils.processEvents(this.getAllEvents(timeStart, timeStart + timeRange), timeStart, timeRange, laneStart, laneStart, drawEnd, false, renderer, Defaults.getDefaults(), this.getTrackParent().getTempoMap());
            }

         }
         context.end();
      }
   }

   public void renderLooped(double timeStart, double timeRange, double laneStart, double boundStart, double boundEnd, double loopStart, double loopEnd, int iteration, DrawOrder drawOrder, RenderContext context, PaintTarget target, LaneFilter filter) {
      assert Asserts.check(timeRange >= 0.0D);

      assert Asserts.check(loopEnd > loopStart);

      assert Asserts.check(timeStart < loopEnd);

      // The first pass runs from timeStart to the window end or to loopEnd, whichever comes first.
      // Its bound end is clipped at the loop end mapped to a lane position. With timeStart 3,
      // range 10, loop 2..6 and laneStart 0, the first pass draws 3..6 at lane positions 0..3.
      double firstEnd = Math.min(timeStart + timeRange, loopEnd);
      double boundTime = timeStart + (boundEnd - laneStart);
      this.renderLanes(timeStart, firstEnd - timeStart, laneStart, boundStart, laneStart + (Math.min(boundTime, loopEnd) - timeStart), iteration, drawOrder, context, target, filter);
      double laneEnd = laneStart + timeRange;
      double loopLength = loopEnd - loopStart;
      double position = laneStart + (firstEnd - timeStart);

      // Render each further loop pass until the lane range is filled
      for(int pass = iteration + 1; position < laneEnd; ++pass) {
         // Later passes restart at loopStart and are each loopLength long until the lane range is
         // filled; the last pass is cut to what is left. In the example laneEnd is 10, so passes
         // start at lane 3 and 7 and draw 4 and 3 units, with iteration numbers 1 and 2 above the
         // given one.
         double passLength = Math.min(loopLength, laneEnd - position);
         this.renderLanes(loopStart, passLength, position, position, position + Math.min(loopLength, boundEnd - position), pass, drawOrder, context, target, filter);
         position += loopLength;
      }

   }

   @Override
   public void renderLoopedFlagged(double timeStart, double timeRange, double laneStart, double boundStart, double boundEnd, double regionStart, double regionEnd, int iteration, boolean primaryFlag, boolean secondaryFlag, RenderContext context, boolean extraFlag, PaintTarget target, LaneFilter loopFilter, LaneFilter laneFilter) {
      assert Asserts.check(timeRange >= 0.0D);

      // Unlike renderLanes, this includes the deferred lanes and always groups events by channel.
      List lanes = this.getAllLanes(true);
      if (!lanes.isEmpty()) {
         LaneRenderer renderer = (event, eventTime, timeOffset, position, rangeStart, rangeEnd, flag) -> {
            double start = eventTime - timeOffset;
            double end = start + event.getDuration();
            double length = end - start;
            double visibleFrom = Math.max(0.0D, boundStart - start);
            double visibleTo = length - Math.max(0.0D, end - boundEnd);
            assert Asserts.check(visibleTo >= visibleFrom);

            if (laneFilter.accepts((IndexedLane)event.getLane())) {
               context.renderItem((RenderableEvent)event, target, iteration, eventTime, timeOffset, position, visibleFrom, visibleTo, flag);
            }

         };
         context.begin(laneStart, timeRange);
         IntMultiMap channelLanes = new IntMultiMapImpl();
         Iterator laneIt = lanes.iterator();

         while(laneIt.hasNext()) {
            Lane lane = (Lane)laneIt.next();
            if (laneFilter.accepts(lane)) {
               int channel = lane.getChannel();
               List channelEvents;
               if (channelLanes.containsKey(channel)) {
                  channelEvents = (List)channelLanes.get(channel);
               } else {
                  channelEvents = new ArrayList();
                  channelLanes.put(channel, channelEvents);
               }

               channelEvents.add(lane.getEventsBetween(timeStart, timeStart + timeRange));
            }
         }

         // The target is cast to ClipEditorBase for its tempo map, so this method needs such a
         // target whenever there are lanes.
         TempoMap tempoMap = ((ClipEditorBase)target).getTempoMap();
         Iterator entryIt = channelLanes.entrySet().iterator();

         while(entryIt.hasNext()) {
            Map.Entry entry = (Map.Entry)entryIt.next();
            int channel = (Integer)entry.getKey();
            EventList events = new EventList((List)entry.getValue(), EventComparators.byTime());
            // For each channel, keys collects the items of that channel's lanes. The
            // LoopedRenderer also gets a callback that fetches the channel's primary-lane events
            // for any from..to range.
            Set keys = new HashSet();
            this.collectLaneItems(keys, channel);
            LoopedRenderer loopedRenderer = new LoopedRenderer(laneStart, timeStart, loopFilter, timeRange, regionStart, regionEnd, primaryFlag, secondaryFlag, renderer, (from, to) -> this.getEventsInLane(channel, from, to), tempoMap, keys);
            // Unlike renderLanes, processing runs up to regionEnd and passes true where
            // renderLanes passes false.
            EventUtils.processEvents(events, timeStart, timeRange, laneStart, laneStart, regionEnd, true, loopedRenderer, Defaults.getDefaults(), tempoMap);
         }

         context.end();
      }
   }

   /**
    * Adds the keys of each primary lane on the channel and the clip elements of each deferred lane
    * on it; the set keeps each item once.
    */
   private void collectLaneItems(Set set, int channel) {
      Iterator laneIt = this.getLanes().iterator();

      Lane lane;
      while(laneIt.hasNext()) {
         lane = (Lane)laneIt.next();
         if (lane.getChannel() == channel) {
            lane.collectKeys(set);
         }
      }

      laneIt = this.getDeferredLanes().iterator();

      while(laneIt.hasNext()) {
         lane = (Lane)laneIt.next();
         if (lane.getChannel() == channel) {
            set.addAll(lane.getClipElements());
         }
      }

   }

   public void renderLoopedWithFlags(double timeStart, double timeRange, double laneStart, double boundStart, double boundEnd, double regionStart, double regionEnd, double loopStart, double loopEnd, int iteration, boolean primaryFlag, boolean secondaryFlag, RenderContext context, boolean extraFlag, PaintTarget target, LaneFilter loopFilter, LaneFilter laneFilter) {
      assert Asserts.check(timeRange >= 0.0D);

      assert Asserts.check(loopEnd > loopStart);

      assert Asserts.check(timeStart < loopEnd);

      // Splits the window into loop passes as renderLooped does, calling renderLoopedFlagged for
      // each pass with the region and both flags unchanged.
      double firstEnd = Math.min(timeStart + timeRange, loopEnd);
      double boundTime = timeStart + (boundEnd - laneStart);
      this.renderLoopedFlagged(timeStart, firstEnd - timeStart, laneStart, boundStart, laneStart + (Math.min(boundTime, loopEnd) - timeStart), regionStart, regionEnd, iteration, primaryFlag, secondaryFlag, context, extraFlag, target, loopFilter, laneFilter);
      double laneEnd = laneStart + timeRange;
      double loopLength = loopEnd - loopStart;
      double position = laneStart + (firstEnd - timeStart);

      // Render each further loop pass until the lane range is filled
      for(int pass = iteration + 1; position < laneEnd; ++pass) {
         double passLength = Math.min(loopLength, laneEnd - position);
         this.renderLoopedFlagged(loopStart, passLength, position, position, position + Math.min(loopLength, boundEnd - position), regionStart, regionEnd, pass, primaryFlag, secondaryFlag, context, extraFlag, target, loopFilter, laneFilter);
         position += loopLength;
      }

   }

   @Override
   protected void addLane(Lane lane) {
      // The insert runs inside an undoable action; if start declines, nothing is added. The new
      // lane takes the slot of the first primary lane and the first free channel above that lane's
      // channel. With no primary lanes it goes to slot 0, channel 0. If the first lane has channel
      // 3 and channel 4 is taken, the new lane gets 5.
      UndoableAction action = new InsertLaneAction(this);
      if (action.start(this, "Insert Lane")) {
         int slot;
         int channel;
         if (this.getPrimaryLaneCount() > 0) {
            Lane first = this.getLaneAt(0);
            slot = first.getSlot();
            channel = first.getChannel() + 1;
            while(this.findLaneIndex(slot, channel) >= 0) {
               ++channel;
            }
         } else {
            slot = 0;
            channel = 0;
         }

         this.attachLane(this.createLane(slot, channel));
         action.commit();
      }

   }

   @Override
   protected void addItems(List lanes, int index) {
      // When the command holder is already an InsertLanesEdit for the same index and the same
      // lanes, this insert is the one in progress. It returns then, so no second edit is executed.
      Project project = this.getProject();
      CommandHolder holder = project.getCommandHolder();
      if (holder instanceof InsertLanesEdit) {
         InsertLanesEdit edit = (InsertLanesEdit)holder;
         if (edit.getInsertIndex() == index && LaneListUtils.sameLanes(edit.getLanes(), lanes)) {
            return;
         }
      }

      project.execute(new InsertLanesEdit(lanes, index, this));
   }

   @Override
   protected void moveItems(List lanes, int index) {
      UndoableAction action = new InsertLanesAction(this);
      if (action.start(this, "Insert Lanes")) {
         // Lanes are moved last to first, each to the same index, so the moved block keeps its
         // order. A lane that is already at the index in this container stays where it is. When
         // the target index lies past the lane's current index, one is taken off, since detaching
         // the lane shifts the later lanes down by one.
         for(int i = lanes.size() - 1; i >= 0; --i) {
            Lane lane = (Lane)lanes.get(i);
            AbstractLaneContainer owner = lane.getOwner();
            int currentIndex = owner.indexOfLane((IndexedLane)lane);
            if (owner != this || index != currentIndex) {
               owner.detachLane(lane, false);
               this.moveLane(lane, index > currentIndex ? index - 1 : index);
            }
         }

         action.commit();
      }

   }

   public void setLaneRange(double rangeStart, double rangeEnd, int slot, int index) {
      assert Asserts.checkValid(BeatMath.normalize(rangeStart));

      assert Asserts.checkValid(BeatMath.normalize(rangeEnd));

      assert Asserts.checkValid(rangeEnd >= rangeStart);

      // Resizes an existing primary lane only. A missing lane is not created, and the call then
      // does nothing.
      Lane lane = this.getOrCreateLane(slot, index, false);
      if (lane != null) {
         lane.resize(rangeStart, rangeEnd, Defaults.getDefaults(), lane.getEditableRange());
      }

   }

   @Override
   public void updateRange(double time, double duration) {
      assert Asserts.checkValid(BeatMath.normalize(time));

      assert Asserts.checkValid(BeatMath.normalize(duration));

      assert Asserts.checkValid(duration >= time);

      // Passes the range to each primary lane. The asserts require both values to normalize and
      // duration to be at least time.
      Iterator it = this.getLanes().iterator();

      while(it.hasNext()) {
         Lane lane = (Lane)it.next();
         lane.updateRange(time, duration);
      }

   }

   public EventList getEventsInLane(int channel, double start, double end) {
      // Each primary lane on the channel adds its events in the range as one list, and EventList
      // merges the lists by time.
      ArrayList events = new ArrayList();
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         if (lane.getChannel() == channel) {
            events.add(lane.getEventsInRange(start, end));
         }
      }

      return new EventList(events, EventComparators.byTime());
   }

   public EventList getAllEvents(double start, double end) {
      // Every primary lane contributes, and the lists are merged in EventSortOrder rather than in
      // plain time order.
      ArrayList events = new ArrayList();
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         events.add(lane.getEventsInRange(start, end));
      }

      return new EventList(events, new EventSortOrder());
   }

   public TimedEvent getEventAtTime(double time) {
      // getAllClipElements rebuilds and sorts the list of all primary elements on each call, and
      // the search runs on that list.
      return (TimedEvent)EventUtils.findAt(this.getAllClipElements(), time);
   }

   @Override
   public List getItemsInRange(double start, double end) {
      // Collects each primary lane's elements in the range and sorts everything once at the end;
      // 64 is only an initial capacity.
      ArrayList items = new ArrayList(64);
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         items.addAll(EventUtils.getEventsInRange(lane.getClipElements(), start, end));
      }

      Collections.sort(items, EventComparators.byTime());
      return items;
   }

   @Override
   public List collectItemsAt(double time) {
      // Works as getItemsInRange does, but asks each lane for its events at the time.
      ArrayList items = new ArrayList(64);
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         items.addAll(lane.getEventsAtTime(time));
      }

      Collections.sort(items, EventComparators.byTime());
      return items;
   }

   public List getItemsAtTime(double time) {
      // The methods from here to getItemsBeyond differ only in the per-lane query; each merges the
      // primary lanes' results and sorts them by time.
      ArrayList items = new ArrayList(64);
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         items.addAll(lane.getItemsAtTime(time));
      }

      Collections.sort(items, EventComparators.byTime());
      return items;
   }

   public List getItemsFrom(double time) {
      ArrayList items = new ArrayList(64);
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         items.addAll(lane.getItemsFrom(time));
      }

      Collections.sort(items, EventComparators.byTime());
      return items;
   }

   public List getItemsUntil(double time) {
      ArrayList items = new ArrayList(64);
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         items.addAll(lane.getItemsUntil(time));
      }

      Collections.sort(items, EventComparators.byTime());
      return items;
   }

   public List getItemsBeyond(double time) {
      ArrayList items = new ArrayList(64);
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         items.addAll(lane.getItemsBeyond(time));
      }

      Collections.sort(items, EventComparators.byTime());
      return items;
   }

   public TimedEvent getEventBefore(double time) {
      // This and the three finders below differ only in which EventUtils search they run on the
      // time-sorted primary elements.
      return (TimedEvent)EventUtils.findBefore(this.getAllClipElements(), time);
   }

   public TimedEvent getEventAfter(double time) {
      return (TimedEvent)EventUtils.findAfter(this.getAllClipElements(), time);
   }

   public TimedEvent getEventAtOrAfter(double time) {
      return (TimedEvent)EventUtils.findAtOrAfter(this.getAllClipElements(), time);
   }

   public TimedEvent getEventBeforeOrAt(double time) {
      return (TimedEvent)EventUtils.findBeforeOrAt(this.getAllClipElements(), time);
   }

   @Override
   public void insertLane(Lane lane, int index) {
      int position;
      if (this.lanes != null) {
         // The given index is not used: the lane goes where the comparator places it in the
         // primary list, so the list stays sorted. The assert requires the lane to be absent. An
         // absent lane with insertion point 2 gives -3, and -(-3) - 1 is 2.
         position = Collections.binarySearch(this.getLanes(), lane, this.getLaneComparator());

         assert Asserts.check(position < 0);

         position = -position - 1;
      } else {
         // With no primary list yet, the lane goes first.
         position = 0;
      }

      super.insertLane(lane, position);
      // Hidden owners are skipped. Each visible owner's track is told to hold the lane in
      // comparator order.
      Iterator trackIt = this.getOwningTracks().iterator();

      while(trackIt.hasNext()) {
         PaintTarget owner = (PaintTarget)trackIt.next();
         if (!owner.isHidden()) {
            Track3 track = ClipTrackBase.of(owner);
            if (track != null) {
               track.ensureLane(lane, this.getLaneComparator());
            }
         }
      }

      // These steps run only after the lane is in the list, so listeners see the new state.
      this.fireChange(GroupTrack2.DIRTY);
      this.invalidateLaneCache();
      this.notifyLanesChanged();
   }

   @Override
   protected void removeLaneAt(Lane lane, int index, boolean notify) {
      // The owning tracks drop the lane before the base removal. A change is fired only with
      // notify, but the cache is dropped and listeners are notified either way.
      Iterator trackIt = this.getOwningTracks().iterator();

      while(trackIt.hasNext()) {
         PaintTarget owner = (PaintTarget)trackIt.next();
         if (!owner.isHidden()) {
            Track3 track = ClipTrackBase.of(owner);
            if (track != null) {
               track.removeLane(lane, this.getLaneComparator());
            }
         }
      }

      super.removeLaneAt(lane, index, notify);
      if (notify) {
         this.fireChange(GroupTrack2.DIRTY);
      }

      this.invalidateLaneCache();
      this.notifyLanesChanged();
   }

   @Override
   protected void clearLanes() {
      // Each primary lane is removed from each visible owning track while getLanes still returns
      // the lanes, before the base class clears them.
      Iterator trackIt = this.getOwningTracks().iterator();

      while(trackIt.hasNext()) {
         PaintTarget owner = (PaintTarget)trackIt.next();
         if (!owner.isHidden()) {
            Track3 track = ClipTrackBase.of(owner);
            if (track != null) {
               Iterator laneIt = this.getLanes().iterator();

               while(laneIt.hasNext()) {
                  Lane lane = (Lane)laneIt.next();
                  track.removeLane(lane, this.getLaneComparator());
               }
            }
         }
      }

      super.clearLanes();
      this.fireChange(GroupTrack2.DIRTY);
      this.invalidateLaneCache();
      this.notifyLanesChanged();
   }

   @Override
   public void addLaneAt(Lane lane, int index) {
      int position;
      // Deferred counterpart of insertLane: the index is replaced by the sorted position in the
      // deferred list. Unlike insertLane, it fires no change and does not notify lane listeners.
      if (this.deferredLanes != null) {
         position = Collections.binarySearch(this.getDeferredLanes(), lane, this.getLaneComparator());

         assert Asserts.check(position < 0);

         position = -position - 1;
      } else {
         position = 0;
      }

      super.addLaneAt(lane, position);
      Iterator trackIt = this.getOwningTracks().iterator();

      while(trackIt.hasNext()) {
         PaintTarget owner = (PaintTarget)trackIt.next();
         if (!owner.isHidden()) {
            Track3 track = ClipTrackBase.of(owner);
            if (track != null) {
               track.ensureLane(lane, this.getLaneComparator());
            }
         }
      }

   }

   @Override
   protected void removeLaneInternal(Lane lane, int index, boolean notify) {
      // Deferred counterpart of removeLaneAt: the tracks drop the lane, then the base class
      // removes it, with no change event from this method.
      Iterator trackIt = this.getOwningTracks().iterator();

      while(trackIt.hasNext()) {
         PaintTarget owner = (PaintTarget)trackIt.next();
         if (!owner.isHidden()) {
            Track3 track = ClipTrackBase.of(owner);
            if (track != null) {
               track.removeLane(lane, this.getLaneComparator());
            }
         }
      }

      super.removeLaneInternal(lane, index, notify);
   }

   @Override
   protected void clearDeferredLanes() {
      // Deferred counterpart of clearLanes: the tracks drop every deferred lane before the base
      // class clears them, and no change event follows.
      Iterator trackIt = this.getOwningTracks().iterator();

      while(trackIt.hasNext()) {
         PaintTarget owner = (PaintTarget)trackIt.next();
         if (!owner.isHidden()) {
            Track3 track = ClipTrackBase.of(owner);
            if (track != null) {
               Iterator laneIt = this.getDeferredLanes().iterator();

               while(laneIt.hasNext()) {
                  Lane lane = (Lane)laneIt.next();
                  track.removeLane(lane, this.getLaneComparator());
               }
            }
         }
      }

      super.clearDeferredLanes();
   }

   public void resetAllLanes() {
      // Resets only the primary lanes.
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         lane.reset();
      }

   }

   @Override
   public List getAllItems() {
      // Merges the elements of both lists by inserting each one at the index findInsertIndex gives
      // for its sort key, so the result stays ordered by sort key. Each insertion shifts the tail
      // of the list, so the cost grows with the square of the element count.
      ArrayList items = new ArrayList();
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         Iterator elementIt = lane.getClipElements().iterator();

         while(elementIt.hasNext()) {
            ClipElement element = (ClipElement)elementIt.next();
            int index = EventUtils.findInsertIndex(items, element.getSortKey(), false);
            items.add(index, element);
         }
      }

      laneIt = this.getDeferredLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         Iterator elementIt = lane.getClipElements().iterator();

         while(elementIt.hasNext()) {
            ClipElement element = (ClipElement)elementIt.next();
            int index = EventUtils.findInsertIndex(items, element.getSortKey(), false);
            items.add(index, element);
         }
      }

      return items;
   }

   @Override
   public Stream streamItems() {
      // Streams only the primary lanes' events.
      return this.getLanes().stream().flatMap(Lane::getEventStream);
   }

   @Override
   public Stream streamAllItems() {
      // Primary lanes contribute through streamClipItems and deferred lanes through
      // getEventStream.
      return Stream.concat(this.getLanes().stream().flatMap(Lane::streamClipItems), this.getDeferredLanes().stream().flatMap(Lane::getEventStream));
   }

   @Override
   public IntRange getLaneRange(boolean includeInactive) {
      int min;
      int max;
      // With no lanes to scan, the full 0..127 range is returned. Otherwise min starts at 127 and
      // max at 0, so the first channel in that range sets both. Channels 10 and 40 give 10..40.
      if (this.getPrimaryLaneCount() > 0 || includeInactive && this.getSecondaryLaneCount() > 0) {
         min = 127;
         max = 0;
         Iterator it = this.getLanes().iterator();

         int ch;
         while(it.hasNext()) {
            IndexedLane lane = (IndexedLane)it.next();
            ch = lane.getChannel();
            max = Math.max(max, ch);
            min = Math.min(min, ch);
         }

         if (includeInactive) {
            Iterator deferredIt = this.getDeferredLanes().iterator();

            while(deferredIt.hasNext()) {
               IndexedLane lane = (IndexedLane)deferredIt.next();
               ch = lane.getChannel();
               max = Math.max(max, ch);
               min = Math.min(min, ch);
            }
         }
      } else {
         min = 0;
         max = 127;
      }

      return new IntRange(min, max);
   }

   @Override
   @Deprecated
   public List getAllClipElements() {
      // Uses only primary lanes and sorts the result by time on each call.
      ArrayList elements = new ArrayList();
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         Iterator elementIt = lane.getClipElements().iterator();

         while(elementIt.hasNext()) {
            ClipElement el = (ClipElement)elementIt.next();
            elements.add(el);
         }
      }

      Collections.sort(elements, EventComparators.byTime());
      return elements;
   }

   @Override
   public List getLaneItems() {
      // The items are kept in lane order and are not sorted.
      ArrayList items = new ArrayList();
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         items.addAll(lane.getAllItems());
      }

      return items;
   }

   public void applySettings(LaneParams params) {
      // Each primary lane receives the same settings object taken from params.
      Iterator it = this.getLanes().iterator();

      while(it.hasNext()) {
         Lane lane = (Lane)it.next();
         lane.applySettings(params.getSettings());
      }

   }

   public void refreshLanes() {
      Iterator it = this.getLanes().iterator();

      while(it.hasNext()) {
         Lane lane = (Lane)it.next();
         lane.refresh();
      }

   }

   public ClipEditorBase getTrackParent() {
      // Climbs two levels. The parent must be a GroupTrack2 (getParentGroup), and that group's
      // parent collection must have definition type id 648; otherwise the result is null.
      ClipPropertySet group = this.getParentGroup();
      if (group != null) {
         Collection2 collection = group.getParentCollection();
         if (collection != null && collection.getDefinition().getTypeId() == 648) {
            return (ClipEditorBase)group.getParentItem();
         }
      }

      return null;
   }

   public GroupTrack2 getParentGroup() {
      Collection2 collection = this.getParentCollection();
      // Null unless the parent collection's definition has type id 1180.
      if (collection != null && collection.getDefinition().getTypeId() == 1180) {
         return (GroupTrack2)this.getParentItem();
      } else {
         return null;
      }
   }

   protected boolean isUndoTracked() {
      // It returns false here, so recordLaneChange records nothing unless a subclass returns true.
      return false;
   }

   public List getAllLanes(boolean includeInactive) {
      // Copies the primary lanes and inserts each deferred lane at its binary-search position, so
      // the merged list stays in comparator order. When a lane with an equal slot and index is
      // found, its index is used as it is, which puts the deferred lane before it. Without
      // includeInactive, the list getLanes returns is handed back directly.
      if (includeInactive) {
         ArrayList allLanes = new ArrayList(this.getLanes());
         Iterator laneIt = this.getDeferredLanes().iterator();

         while(laneIt.hasNext()) {
            Lane lane = (Lane)laneIt.next();
            int index = this.binarySearchLane(lane.getSlot(), lane.getLaneIndex(), allLanes);
            if (index < 0) {
               index = -(index + 1);
            }

            allLanes.add(index, lane);
         }

         return allLanes;
      } else {
         return this.getLanes();
      }
   }

   /**
    * The notes of the container that are linked to a note model (its lane elements that are note
    * links), lane by lane; with includeInactive the deferred lanes count too. The lanes hold their
    * notes at absolute times, which is the timing the ABSOLUTE mode reads; the other modes combine
    * with a parameter's value and have no notes of their own.
    */
   public List listNotes(PresetCollection mode, boolean includeInactive) {
      ArrayList notes = new ArrayList();
      if (mode != PresetCollection.ABSOLUTE) {
         return notes;
      }
      for (Object lane : this.getAllLanes(includeInactive)) {
         for (Object element : ((Lane) lane).getClipElements()) {
            if (element instanceof NoteLink) {
               notes.add(element);
            }
         }
      }
      return notes;
   }

   /**
    * Removes the notes of one lane that lie in the time range. The lane is the one at the primary
    * index (its index) and the secondary index (its slot); a lane that does not exist has none.
    */
   public void deleteNotes(double start, double end, int primary, int secondary) {
      // The lane is recorded for undo before anything is removed. The events are copied into a new
      // list first, so removeElement does not change the collection being iterated.
      Lane lane = this.findOrCreateLane(secondary, primary, false);
      if (lane != null) {
         this.recordLaneChange(lane);
         for (Object event : new ArrayList(lane.getEventsInRange(start, end))) {
            lane.removeElement(event);
         }
      }

   }

   public void recordLaneChange(Lane lane) {
      // Records only when this container tracks undo and UndoUtils reports tracking for it. The
      // first record creates the set and registers the listener, and later records reuse both. The
      // set holds a lane once however many changes it gets.
      if (this.isUndoTracked() && UndoUtils.isTracking(this)) {
         if (this.undoLanes == null) {
            this.undoLanes = new HashSet();
            UndoRegistry.register(this, new UndoLaneListener(this), false);
         }

         this.undoLanes.add(lane);
      }

   }

   void updateLanes(Collection lanes) {
      // Each lane is checked on its own by placeLane.
      Iterator laneIt = lanes.iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         this.placeLane(lane);
      }

   }

   private void placeLane(Lane lane) {
      // A lane whose four offsets are all zero is detached from whichever list holds it, the
      // primary list first. A lane with any non-zero offset, or one in neither list, stays.
      if (lane.getTopOffset() == 0 && lane.getBottomOffset() == 0 && lane.getLeftOffset() == 0 && lane.getRightOffset() == 0) {
         if (this.indexOfLane((IndexedLane)lane) != -1) {
            this.detachLane(lane, true);
         } else if (this.findLaneIndexOf((IndexedLane)lane) != -1) {
            this.detachDeferredLane(lane, true);
         }
      }

   }

   public void attachToTrack(ClipEditorBase editor) {
      // Only the primary lanes get the editor.
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         lane.setClipEditor(editor);
      }

   }

   public void reloadLanes() {
      // Caches are cleared before any lane reloads.
      this.clearCaches();
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         lane.reload();
      }

   }

   public void drawLanes(double start, double end, DrawTarget drawTarget) {
      // Each primary lane draws the start..end window onto the target, with null for the last two
      // arguments.
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         lane.draw(start, end, drawTarget, null, null);
      }

   }

   public int getEventCount() {
      // Builds and sorts the full element list only to count it.
      return this.getAllClipElements().size();
   }

   public ClipElement getFirstEvent() {
      // Searching from the lowest finite double means any element's time qualifies as at or after
      // it.
      return (ClipElement)this.getEventAtOrAfter(-1.7976931348623157E308D);
   }

   public void processEventsInRange(Collection collection, double start, double end, boolean flag) {
      // This helper and the three below group the given elements by owner lane through
      // processEventsByLane, then hand each lane its own elements with the same arguments.
      processEventsByLane(collection, (lane, laneEvents) -> {
         lane.processEventsInRange(laneEvents, start, end, flag);
      });
   }

   public void processEventsInRegion(Collection collection, double start, double end, double low, double high, int index, boolean flag) {
      processEventsByLane(collection, (lane, laneEvents) -> {
         lane.processEventsInRegion(laneEvents, start, end, low, high, index, flag);
      });
   }

   public void processEventsInTime(Collection collection, double start, double end) {
      processEventsByLane(collection, (lane, laneEvents) -> {
         lane.processEventsInTime(laneEvents, start, end);
      });
   }

   public void processEventsInBox(Collection collection, double start, double end, double low, double high) {
      processEventsByLane(collection, (lane, laneEvents) -> {
         lane.processEventsInBox(laneEvents, start, end, low, high);
      });
   }

   public static void processEventsByLane(Collection eventsCollection, LaneEventProcessor laneEventProcessor) {
      // Groups the elements by getOwnerLane into a HashMap of HashSets. Duplicates within a lane
      // collapse, and the lanes are visited in hash order, not lane order. Each element must be a
      // ClipElement whose owner is a Lane, or a cast fails.
      Map byLane = new HashMap();
      Iterator it = eventsCollection.iterator();

      while(it.hasNext()) {
         ClipElement element = (ClipElement)it.next();
         Lane lane = (Lane)element.getOwnerLane();
         Collection laneEvents;
         if (byLane.containsKey(lane)) {
            laneEvents = (Collection)byLane.get(lane);
         } else {
            laneEvents = new HashSet();
            byLane.put(lane, laneEvents);
         }

         laneEvents.add(element);
      }

      it = byLane.entrySet().iterator();

      while(it.hasNext()) {
         Map.Entry entry = (Map.Entry)it.next();
         Collection value = (Collection)entry.getValue();
         laneEventProcessor.processEventsOnTimeline((Lane)entry.getKey(), value);
      }

   }

   /** The content of the clip the container belongs to: that of its nearest ClipEditorBase ancestor, or null. */
   public GroupTrack2 getContent() {
      ClipEditorBase editor = this.getParentOfType(ClipEditorBase.class);
      return editor != null ? editor.getContent() : null;
   }

   public List getOwningTracks() {
      // Gives at most one owning track: the nearest ClipEditorBase ancestor, or an empty list
      // without one. The add and remove methods above loop over this list.
      ClipEditorBase editor = (ClipEditorBase)this.getParentOfType(ClipEditorBase.class);
      return (List)(editor != null ? Collections.singletonList(editor) : Collections.emptyList());
   }

   public void onIndexChanged(int i) {
   }

   public void adjustLanesRange(double start, double end) {
      // Adjusts only the primary lanes.
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         lane.adjustRange(start, end);
      }

   }

   public void extendLanesRange(double start, double end) {
      // Extends only the primary lanes.
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         lane.extendRange(start, end);
      }

   }

   @Override
   public void validate() throws InvariantFailedException {
      super.validate();

      // The uniqueness check runs only when assertions are enabled.
      assert Asserts.isTrue(this.hasUniqueLanePositions());

   }

   private boolean hasUniqueLanePositions() {
      SlotSet seen = new SlotSetImpl(this.getPrimaryLaneCount());
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         int channel = lane.getChannel();
         int slot = lane.getSlot();
         // Packs slot and channel into one key as slot * 128 + channel, so slot 2 with channel 5
         // becomes 261. The method returns true in every case; a repeat shows only as a failed
         // assert inside the loop.
         int key = slot * 128 + channel;

         assert Asserts.check(!seen.contains(key));

         seen.add(key);
      }

      return true;
   }

   @Override
   public IndexedLane obtainLane(int slot, int index, boolean create) {
      // Searches both lists, and creates a deferred lane when asked.
      return this.findOrCreateLane(slot, index, create);
   }

   @Override
   public IndexedLane findLane(int slot, int index, boolean create) {
      // Searches and creates only in the primary list.
      return this.getOrCreateLane(slot, index, create);
   }

   @Override
   public PaintTarget getPaintTarget() {
      return this.getTrackParent();
   }

   /** The key lanes (instrument lanes, one per key) among the container's lanes, in order. */
   public List getKeyLanes() {
      List result = new ArrayList();
      for (Lane lane : this.getLanes()) {
         // Every lane whose model is not AUDIO counts here, so this list and getAudioLanes split
         // the primary lanes with none in both.
         if (lane.getLaneModel() != LaneModel.AUDIO) {
            result.add(lane);
         }
      }
      return result;
   }

   /** The audio lanes among the container's lanes, in order. */
   public List getAudioLanes() {
      List result = new ArrayList();
      for (Lane lane : this.getLanes()) {
         if (lane.getLaneModel() == LaneModel.AUDIO) {
            result.add(lane);
         }
      }
      return result;
   }

    /** The container as the model node that messages about it name. */
    public com.drarovan.ramona.core.Group getNode() {
        return this;
    }

   /** Sets the range of every lane to start..end (as adjustLanesRange). */
   public void setRange(double start, double end) {
      this.adjustLanesRange(start, end);
   }

   /** Sets the range the lanes play, start..end (as updateRange). */
   public void setPlaybackRange(double start, double end) {
      this.updateRange(start, end);
   }

   /** The earliest start of the lanes' ranges; the largest double when there are no lanes. */
   public double getMinTime() {
      double min = Double.MAX_VALUE;
      for (Object lane : this.getLanes()) {
         min = Math.min(min, ((Lane)lane).getRangeStart());
      }
      return min;
   }

   /** The latest end of the lanes' ranges; 0 when there are no lanes. */
   public double getMaxTime() {
      // max starts at 0, so when every lane ends before 0 the result is still 0.
      double max = 0.0;
      for (Object lane : this.getLanes()) {
         max = Math.max(max, ((Lane)lane).getRangeEnd());
      }
      return max;
   }

   /**
    * The name a clip of this content gets when it has none of its own: the name of the track its
    * clip lies on, or empty outside a track.
    */
   public String getDefaultName() {
      final ClipEditorBase clip = this.getTrackParent();
      // The result is empty when there is no track parent or no Track2 ancestor.
      final Track2 track = clip != null ? clip.findAncestor(Track2.class) : null;
      return track != null ? track.getName() : "";
   }

   /**
    * The lane's content changed (such as notes pasted into it): the container is marked dirty and
    * its lane cache dropped; with notify the lane listeners are told.
    */
   public void updateLane(Lane lane, boolean notify) {
      // Marks the container dirty and drops the cache whether or not notify is set; only the
      // listener call depends on it.
      this.fireChange(GroupTrack2.DIRTY);
      this.invalidateLaneCache();
      if (notify) {
         this.notifyLanesChanged();
      }
   }

   /** The events of each lane, one time-ordered list a lane, in lane order. */
   public List getItems() {
      ArrayList items = new ArrayList();
      Iterator laneIt = this.getLanes().iterator();

      while(laneIt.hasNext()) {
         Lane lane = (Lane)laneIt.next();
         // The lanes' items are not merged across lanes; each lane gets its own list.
         items.add(new EventList(lane.getAllItems(), EventComparators.byTime()));
      }

      return items;
   }

   /**
    * What an edit of the container's selected notes changes: the container itself, whose lanes hold
    * the notes (editors check it is editable before deleting in it).
    */
   public com.drarovan.ramona.core.ModifiableObject getSelection() {
      return this;
   }

   // The container as the canvas its clip draws on (ShapeCanvas): lanes are addressed by slot and
   // index, the primary lanes are the first layer and the deferred ones the second.

   /** Where the lanes' time ranges start (getMinTime). */
   @Override
   public double getStart() {
      return this.getMinTime();
   }

   /** Where the lanes' time ranges end (getMaxTime). */
   @Override
   public double getEnd() {
      return this.getMaxTime();
   }

   /** The lane at slot x and index y; deep also looks at the deferred lanes. Null when there is none. */
   @Override
   public IndexedLane pickAt(int x, int y, boolean deep) {
      return deep ? this.findOrCreateLane(x, y, false) : this.getOrCreateLane(x, y, false);
   }

   /** As pickAt, but only for an index inside the container's lane range (computeBounds). */
   @Override
   public IndexedLane pickInside(int x, int y, boolean deep) {
      // y is checked against the key range first, and with deep that range includes the deferred
      // lanes. With range 10..40 and y 50 the result is null, and no lane search runs.
      IntRange range = this.computeBounds(deep);
      return y >= range.getMin() && y <= range.getMax() ? this.pickAt(x, y, deep) : null;
   }

   /** The primary lanes. */
   @Override
   public List listChildren() {
      // Returns a new list, so changing it leaves the container's lanes as they are.
      return new ArrayList(this.getLanes());
   }

   /** The items of all lanes, in time order. */
   @Override
   public List listItems() {
      return this.getAllItems();
   }

   /** The two layers of lanes: the primary lanes, then the deferred ones. */
   @Override
   public List listLayers() {
      // Each layer is a new list, so changing a layer leaves the container's lists as they are.
      List layers = new ArrayList(2);
      layers.add(new ArrayList(this.getLanes()));
      layers.add(new ArrayList(this.getDeferredLanes()));
      return layers;
   }

   @Override
   public Stream streamChildren() {
      return this.getLanes().stream();
   }

   /** The deferred lanes, drawn after the primary ones. */
   @Override
   public Stream streamSecondaryChildren() {
      return this.getDeferredLanes().stream();
   }

   @Override
   public Stream streamAll() {
      return Stream.concat(this.streamChildren(), this.streamSecondaryChildren());
   }

   /** The range of lane keys (getLaneRange); includeHidden counts the deferred lanes. */
   @Override
   public IntRange computeBounds(boolean includeHidden) {
      return this.getLaneRange(includeHidden);
   }

   /** Draws the lanes (renderLanes). */
   @Override
   public void drawShape(double x, double y, double scale, double min, double max, int flags, DrawOrder order, RenderContext context, PaintTarget target, LaneFilter filter) {
      // x and y are passed on as timeStart and timeRange, scale as laneStart, min and max as the
      // bounds, and flags as the iteration.
      this.renderLanes(x, y, scale, min, max, flags, order, context, target, filter);
   }

   /** Draws all lanes over the loop region from start to end (renderLoopedFlagged); a non-zero mode and flags set its two flags. */
   @Override
   public void drawShapeFull(double x, double width, double origin, double min, double max, double start, double end, int offset,
         int mode, int flags, RenderContext context, boolean force, PaintTarget target, LaneFilter shownFilter, LaneFilter laneFilter) {
      // mode and flags become booleans: any non-zero value sets the matching flag.
      this.renderLoopedFlagged(x, width, origin, min, max, start, end, offset, mode != 0, flags != 0, context, force, target, shownFilter, laneFilter);
   }

   @Override
   public int laneCount() {
      // Counts only the primary lanes.
      return this.getLanes().size();
   }

   /** The items sounding at the position (collectItemsAt). */
   @Override
   public List getItemsAt(double position) {
      return this.collectItemsAt(position);
   }

   /** The items between start and end (getItemsInRange). */
   @Override
   public List getItemsBetween(double start, double end) {
      return this.getItemsInRange(start, end);
   }

   /**
    * Visits the events of every lane that start in the window from timeStart, timeRange long, in the draw
    * order (renderLanes over all lanes). In tick time the window takes whole ticks: its start is rounded
    * down and its end up to the tick.
    */
   public void scanEvents(double timeStart, double timeRange, double laneStart, double boundStart, double boundEnd, int iteration, DrawOrder drawOrder, RenderContext context, PaintTarget target, TimeBase timeBase) {
      double start = timeStart;
      double range = timeRange;
      // In tick time, start goes down to the tick at or before timeStart, and the end goes up to
      // the tick at or after timeStart + timeRange. laneStart moves back by the same amount as
      // start, so events keep their lane positions.
      if (timeBase == TimeBase.TICK) {
         start = Math.floor(timeStart * BeatMath.TICKS_PER_BEAT) / BeatMath.TICKS_PER_BEAT;
         range = Math.ceil((timeStart + timeRange) * BeatMath.TICKS_PER_BEAT) / BeatMath.TICKS_PER_BEAT - start;
      }
      // Every lane passes the filter here, and the rounded window is drawn through renderLanes.
      this.renderLanes(start, range, laneStart + (start - timeStart), boundStart, boundEnd, iteration, drawOrder, context, target, LaneFilters.all());
   }
}
