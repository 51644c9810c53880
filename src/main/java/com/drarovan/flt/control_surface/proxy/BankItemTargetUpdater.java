/*
 * Maps a fixed array of item proxies onto a sliding window of a list that subclasses compute from
 * the current target. It publishes the window's scroll position, list length, cursor slot and
 * whether it can scroll either way as observable values. Control-surface-thread calls such as
 * scrollTo, scrollBy and moveCursorIndexTo only post events or exec lambdas. The matching do
 * methods run on the document thread and retarget the proxies. List changes are merged into one
 * update at the end of the current event, and a bank slaved to a master is scrolled to the
 * master's offset whenever the master scrolls.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.BooleanValue;
import com.drarovan.extension.controller.api.IntegerValue;
import com.drarovan.extension.controller.api.SettableIntegerValue;
import com.drarovan.flt.control_surface.values.ComputedBooleanValue;
import com.drarovan.flt.control_surface.values.ComputedIntegerValue;
import com.drarovan.ramona.core.Context2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Assertions3;
import unnamed.BankScrollCommand;
import unnamed.ClipRangeException;
import unnamed.ItemNavigator;
import unnamed.MathUtils;

public abstract class BankItemTargetUpdater extends ControlSurfaceProxy implements ItemNavigator {

   /**
    * One proxy per visible slot. Its length is the page size used for paging and quantizing, and
    * every slot is retargeted on each scroll or update whatever mSize is.
    */
   private final ControlSurfaceProxy[] mItemProxies;
   private final ComputedBooleanValue mCanScrollForwards;
   private final ComputedBooleanValue mCanScrollBackwards;
   private final ComputedIntegerValue mListItemCount;
   private final BankScrollPosition mScrollPosition;
   /**
    * Used for page snapping in quantizePosition only when it is larger than the page size; then
    * its remainder modulo the page size becomes the offset at which pages start.
    */
   private final int mScrollPositionThatPageShouldAlignTo;
   /**
    * Logical bank size, not above the capacity. It limits getItemAt, cursor moves, the
    * forward-scroll test and the scroll clamp, but not how many proxies receive targets.
    */
   private int mSize;
   /**
    * Set while an update is queued by listChanged, so repeated changes within one event cause a
    * single update.
    */
   private boolean mHasScheduledUpdate;
   /**
    * Banks scrolled along with this one; created lazily by the first addScrollPositionSlave.
    */
   private List mScrollPositionSlaves;
   /**
    * Non-null when this bank is a slave; doScrollTo then forwards to this master instead of
    * scrolling itself.
    */
   private BankItemTargetUpdater mMasterScrollPositionBankUpdater;
   private final BankCursorIndex mCursorIndex;
   private ControlSurfaceCursorProxy mCursorProxyToFollow;
   /**
    * Item last reported by cursorMovedToItem. Each retargeting pass compares slot targets to it by
    * identity to set mCursorIndex.
    */
   private Context2 mCursor;

   public BankItemTargetUpdater(ControlSurfaceObject parent, ControlSurfaceProxy[] itemProxies, int scrollPositionThatPageShouldAlignTo) {
      super(parent);
      assert Assertions3.isTrue(itemProxies != null);
      assert Assertions3.isTrue(scrollPositionThatPageShouldAlignTo >= 0);

      mItemProxies = itemProxies;
      mSize = itemProxies.length;
      mCanScrollForwards = new ComputedBooleanValue(this);
      mCanScrollBackwards = new ComputedBooleanValue(this);
      mScrollPosition = new BankScrollPosition(this);
      mCursorIndex = new BankCursorIndex(this);
      mListItemCount = new ComputedIntegerValue(this, 0);
      mScrollPositionThatPageShouldAlignTo = scrollPositionThatPageShouldAlignTo;
   }

   public BankItemTargetUpdater(ControlSurfaceObject parent, ControlSurfaceProxy[] itemProxies) {
      this(parent, itemProxies, 0);
   }

   /**
    * Changing the size does not retarget any proxy; it takes effect on the next scroll or update.
    */
   public void setSizeOfBank(int size) {
      newSince(7);
      inRange(size, 0, getCapacityOfBank(), "size");

      mSize = size;
   }

   public int getSizeOfBank() {
      return mSize;
   }

   public int getCapacityOfBank() {
      newSince(7);
      return mItemProxies.length;
   }

   /**
    * Only indexes below the current size are accepted, even when the array holds more proxies.
    */
   public ControlSurfaceProxy getItemAt(int i) {
      assert Assertions3.isTrue(isControlSurfaceThread());
      inRange(i, 0, getSizeOfBank(), "index");

      return (ControlSurfaceProxy)returnArrayItem(mItemProxies, i);
   }

   /**
    * Negative indexes become 0 here; the scroll itself happens later, when the posted command is
    * handled.
    */
   public void scrollTo(int itemIndex) {
      assert Assertions3.isTrue(isControlSurfaceThread());
      postEvent(BankScrollCommand.scrollTo(this, Math.max(0, itemIndex)));
   }

   public void scrollIntoView(int itemIndex) {
      assert Assertions3.isTrue(isControlSurfaceThread());
      postEvent(BankScrollCommand.scrollIntoView(this, Math.max(0, itemIndex)));
   }

   public void doScrollTo(int itemIndex, boolean showNewItemsInsteadOfShowingEmptySpace) {
      assert Assertions3.isTrue(isDocumentThread());
      assert Assertions3.isTrue(itemIndex >= 0);
      // An index at or past the last published list count is ignored, so on an empty list every
      // request is dropped.
      if (itemIndex >= mListItemCount.getValue()) {
         return;
      }
      // A slave never scrolls itself: the request goes to its master, whose doScrollToImpl then
      // moves every slave to the same offset.
      if (mMasterScrollPositionBankUpdater != null) {
         mMasterScrollPositionBankUpdater.doScrollTo(itemIndex, showNewItemsInsteadOfShowingEmptySpace);
      }
      else {
         doScrollToImpl(itemIndex, showNewItemsInsteadOfShowingEmptySpace);
      }
   }

   /**
    * Returns the start of the page that contains index. With 8 proxies and no alignment, index 13
    * gives 8; with 4 proxies and an align value of 10 the offset is 2, so index 7 gives 6.
    */
   protected int quantizePosition(int index, int listSize) {
      assert Assertions3.isTrue(isDocumentThread());

      final int pageSize = mItemProxies.length;
      final int alignTo = pageSize < mScrollPositionThatPageShouldAlignTo ? mScrollPositionThatPageShouldAlignTo % pageSize : 0;

      // Snap the index to the start of its page, shifted by the alignment offset
      int newIndex = ((index - alignTo) / pageSize) * pageSize + alignTo;

      // Moves the result back one page if it lands past the index, which happens when the index
      // lies before the alignment offset.
      if (newIndex > index) {
         // With 4 proxies and offset 2, index 1 gives (1 - 2) / 4, which truncates to 0, and then
         // 0 + 2 = 2, past the index; this step makes it -2 and the clamp below turns that into 0.
         newIndex -= pageSize;
      }
      // The upper bound is the start of the last page, e.g. 16 for 20 items and 8 proxies. An
      // empty list gives a bound of 0 because -1 / 8 truncates to 0.
      return MathUtils.clamp(newIndex, 0, ((listSize - 1) / pageSize) * pageSize);
   }

   /**
    * Retargets every slot from the given offset, cascades to the slaves and republishes the
    * values. Unlike update it leaves mListItemCount alone and relies on the count set by the last
    * update.
    */
   private void doScrollToImpl(int offset, boolean showNewItemsInsteadOfShowingEmptySpace) {
      assert Assertions3.isTrue(isDocumentThread());

      // With showNewItems the window may start at the last item, leaving trailing slots empty;
      // otherwise it stops where the last page is full. For 20 items and size 8 the highest offset
      // is 19 or 12; Math.max keeps it at 0 when the list is shorter than the bank.
      offset = MathUtils.clamp(offset, 0, Math.max(0, showNewItemsInsteadOfShowingEmptySpace ? mListItemCount.getValue() - 1 : mListItemCount.getValue() - mSize));

      List list = getList();
      int cursorIndex = -1;
      for (int i = 0; i < mItemProxies.length; i++) {
         ControlSurfaceProxy proxy = mItemProxies[i];
         int index = offset + i;
         if (index < list.size()) {
            final Context2 item = (Context2)list.get(index);
            proxy.setTarget(item);
            if (mCursor != null && mCursor == item) {
               cursorIndex = i;
            }
         }
         else {
            proxy.clearTarget();
         }

         // Slots that track their position get the absolute list index even when empty, so the
         // value can point past the end of the list.
         if (proxy instanceof BankItemWithPosition) {
            ((BankItemWithPosition)proxy).getBankItemPosition().setIntegerValue(index);
         }
      }

      // Slaves are scrolled with the already clamped offset, before this bank publishes its own
      // values.
      if (mScrollPositionSlaves != null) {
         for (BankItemTargetUpdater mScrollPositionSlave : (List<BankItemTargetUpdater>) mScrollPositionSlaves) {
            mScrollPositionSlave.doScrollToImpl(offset, showNewItemsInsteadOfShowingEmptySpace);
         }
      }

      mScrollPosition.setIntegerValue(offset);

      if (cursorIndex >= 0) {
         mCursorIndex.setIntegerValue(cursorIndex);
      }
      else {
         mCursorIndex.unassigned();
      }

      // Compares against the logical size, not the proxy count, so a bank shrunk with
      // setSizeOfBank reports more room to scroll forwards.
      mCanScrollForwards.setBoolValue(offset + getSizeOfBank() < list.size());
      mCanScrollBackwards.setBoolValue(offset > 0);
   }

   public void scrollBy(int offset) {
      assert Assertions3.isTrue(isControlSurfaceThread());
      if (offset != 0) {
         // The boolean is true only for moves of more than one step, such as the page moves from
         // scrollByPages.
         postEvent(BankScrollCommand.scrollRelative(this, offset, Math.abs(offset) > 1));
      }
   }

   public void doScrollBy(int offset, boolean showNewItemsInsteadOfShowingEmptySpace) {
      assert Assertions3.isTrue(isDocumentThread());
      // The relative move becomes an absolute one from the current scroll position; a result below
      // 0 is floored to 0 before doScrollTo applies its own checks.
      doScrollTo(Math.max(0, mScrollPosition.getValue() + offset), showNewItemsInsteadOfShowingEmptySpace);
   }

   public void scrollByPages(int offset) {
      assert Assertions3.isTrue(isControlSurfaceThread());
      scrollBy(offset * mItemProxies.length);
   }

   public ControlSurfaceProxy[] getItemProxies() {
      return mItemProxies;
   }

   public BooleanValue getCanScrollForwards() {
      return mCanScrollForwards;
   }

   public BooleanValue getCanScrollBackwards() {
      return mCanScrollBackwards;
   }

   public IntegerValue getListItemCount() {
      return mListItemCount;
   }

   public SettableIntegerValue getScrollPosition() {
      return mScrollPosition;
   }

   public int getScrollPositionValue() {
      assert Assertions3.isTrue(isDocumentThread());
      return mScrollPosition.getValue();
   }

   public void listChanged() {
      assert Assertions3.isTrue(isDocumentThread());
      // Deferring to the end of the event merges several list changes into one recomputation of
      // the list.
      if (!mHasScheduledUpdate) {
         mHasScheduledUpdate = true;
         runAtEndOfEvent(this::update);
      }
   }

   private void update() {
      assert Assertions3.isTrue(isDocumentThread());
      update(getList());
      // The flag is cleared only after the update, so a listChanged raised during it schedules
      // nothing new.
      mHasScheduledUpdate = false;
   }

   @Override
   protected void connectToTarget(Object target) {
      // Connecting recomputes the list at once instead of waiting for the end of the event.
      update();
   }

   @Override
   protected void disconnectFromTarget(Object target) {
      for (int i = 0; i < mItemProxies.length; i++) {
         mItemProxies[i].clearTarget();
      }
   }

   private List getList() {
      assert Assertions3.isTrue(isDocumentThread());
      Object parent = getTarget();
      if (parent == null) {
         // Without a target the bank sees an empty list, which makes update clear every slot.
         return Collections.EMPTY_LIST;
      }
      return calculateList(parent);
   }

   protected abstract List calculateList(Object parent);

   /**
    * Recomputes the window after the list changed, keeping visible items in view where it can. It
    * then publishes all observable values, or marks them unassigned when there is no target.
    */
   protected void update(List list) {
      assert Assertions3.isTrue(isDocumentThread());
      assert Assertions3.isTrue(list != null);

      int offset;
      // A list that fits in the bank always starts at 0, so its items fill the slots from the
      // first one.
      if (list.size() <= mItemProxies.length) {
         offset = 0;
      }
      else {
         offset = determineNewOffset(list);
      }

      assert Assertions3.isTrue(offset >= 0);
      assert Assertions3.isTrue(mItemProxies.length < list.size() ? offset + mItemProxies.length <= list.size() : offset == 0);

      int cursorIndex = -1;
      for (int i = 0; i < mItemProxies.length; i++) {
         ControlSurfaceProxy proxy = mItemProxies[i];
         int index = offset + i;
         if (index < list.size()) {
            Context2 item = (Context2)list.get(index);
            proxy.setTarget(item);
            if (mCursor != null && item == mCursor) {
               cursorIndex = i;
            }
         }
         else {
            proxy.clearTarget();
         }

         if (proxy instanceof BankItemWithPosition) {
            ((BankItemWithPosition)proxy).getBankItemPosition().setIntegerValue(index);
         }
      }

      // Tests the target rather than the list, so a connected target with an empty list reports a
      // count of 0 instead of unassigned.
      if (getTarget() != null) {
         mScrollPosition.setIntegerValue(offset);
         mListItemCount.setIntegerValue(list.size());
         mCanScrollForwards.setBoolValue(offset + getSizeOfBank() < list.size());
         mCanScrollBackwards.setBoolValue(offset > 0);
      }
      else {
         mScrollPosition.unassigned();
         mListItemCount.unassigned();
         mCanScrollForwards.unassigned();
         mCanScrollBackwards.unassigned();
      }

      if (cursorIndex >= 0) {
         mCursorIndex.setIntegerValue(cursorIndex);
      }
      else {
         mCursorIndex.unassigned();
      }
   }

   /**
    * Anchors the window on content: the first slot whose old target is still in the list sets the
    * new offset. For 20 items and 8 proxies, an item now at 15 gives offset 12 after clamping; if
    * no old target remains, the previous scroll position is clamped instead.
    */
   private int determineNewOffset(List list) {
      assert Assertions3.isTrue(list.size() >= mItemProxies.length);
      assert Assertions3.isTrue(isDocumentThread());
      for (int i = 0; i < mItemProxies.length; i++) {
         Context2 item = (Context2)mItemProxies[i].getTarget();
         if (item != null) {
            int indexOf = list.indexOf(item);
            if (indexOf >= 0) {
               return MathUtils.clamp(indexOf, 0, list.size() - mItemProxies.length);
            }
         }
      }
      return MathUtils.clamp(mScrollPosition.getValue(), 0, list.size() - mItemProxies.length);
   }

   /**
    * Allowed only while the driver is initializing. A slave may have only one master, so adding
    * the same slave twice trips the assertion below.
    */
   public void addScrollPositionSlave(BankItemTargetUpdater slave) {
      assert Assertions3.isTrue(slave != null);
      assert Assertions3.isTrue(isControlSurfaceThread());
      assert Assertions3.isTrue(isInitializingDriver());
      if (mScrollPositionSlaves == null) {
         mScrollPositionSlaves = new ArrayList(8);
      }
      mScrollPositionSlaves.add(slave);

      assert Assertions3.isTrue(slave.mMasterScrollPositionBankUpdater == null);
      slave.mMasterScrollPositionBankUpdater = this;
   }

   public void removeScrollPositionSlave(BankItemTargetUpdater slave) {
      assert Assertions3.isTrue(slave != null);
      assert Assertions3.isTrue(isControlSurfaceThread());
      assert Assertions3.isTrue(isInitializingDriver());
      assert Assertions3.isTrue(mScrollPositionSlaves != null);

      if (mScrollPositionSlaves != null) {
         assert Assertions3.isTrue(mScrollPositionSlaves.contains(slave));

         mScrollPositionSlaves.remove(slave);

         assert Assertions3.isTrue(slave.mMasterScrollPositionBankUpdater == this);

         slave.mMasterScrollPositionBankUpdater = null;
      }
   }

   @Override
   public Context2 getFirstItem(Context2 context) {
      assert Assertions3.isTrue(isDocumentThread());
      final List list = getList();
      return !list.isEmpty() ? (Context2)list.get(0) : null;
   }

   @Override
   public Context2 getLastItem(Context2 context) {
      assert Assertions3.isTrue(isDocumentThread());
      final List list = getList();
      return !list.isEmpty() ? (Context2)list.get(list.size() - 1) : null;
   }

   @Override
   public Context2 getPreviousItem(Context2 item) {
      assert Assertions3.isTrue(isDocumentThread());
      final List list = getList();
      // A null item starts navigation at the first item, as in getNextItem; an item that is first
      // or not in the list gives null.
      if (item == null) {
         return !list.isEmpty() ? (Context2)list.get(0) : null;
      }

      final int curItemIdx = list.indexOf(item);
      if (curItemIdx > 0) {
         return (Context2)list.get(curItemIdx - 1);
      }
      return null;
   }

   @Override
   public Context2 getNextItem(Context2 item) {
      assert Assertions3.isTrue(isDocumentThread());
      final List list = getList();
      if (item == null) {
         return !list.isEmpty() ? (Context2)list.get(0) : null;
      }

      // An item missing from the list has index -1, so the first item is returned.
      final int curItemIdx = list.indexOf(item);
      if (curItemIdx + 1 < list.size()) {
         return (Context2)list.get(curItemIdx + 1);
      }
      return null;
   }

   /**
    * Takes the cursor's new item, scrolls it into view if needed, then finds by identity the slot
    * now showing it to set the cursor index. Only valid on a bank that follows a cursor.
    */
   protected void cursorMovedToItem(Context2 cursor) {
      assert Assertions3.isTrue(isDocumentThread());
      assert Assertions3.isTrue(mCursorProxyToFollow != null);

      mCursor = cursor;
      if (cursor != null) {
         doScrollToItem(cursor);

         int cursorIdx = -1;
         for (int i = 0; i < mItemProxies.length; i++) {
            ControlSurfaceProxy itemProxy = mItemProxies[i];
            if ((Context2)itemProxy.getTarget() == cursor) {
               cursorIdx = i;
               break;
            }
         }

         if (cursorIdx >= 0) {
            mCursorIndex.setIntegerValue(cursorIdx);
         }
         else {
            mCursorIndex.unassigned();
         }
      }
      else {
         mCursorIndex.unassigned();
      }
   }

   /**
    * Items not in the current list are ignored; otherwise the scroll allows trailing empty slots.
    */
   public void doScrollToItem(Context2 item) {
      assert Assertions3.isTrue(item != null);
      assert Assertions3.isTrue(isDocumentThread());

      final List list = getList();
      final int index = list.indexOf(item);
      if (index >= 0) {
         doScrollIntoView(index, list.size(), true);
      }
   }

   public void doScrollIntoView(int indexToScrollIntoView) {
      assert Assertions3.isTrue(indexToScrollIntoView >= 0);
      assert Assertions3.isTrue(isDocumentThread());
      doScrollIntoView(indexToScrollIntoView, true);
   }

   public void doScrollIntoView(int indexToScrollIntoView, boolean showNewItemsInsteadOfShowingEmptySpace) {
      assert Assertions3.isTrue(indexToScrollIntoView >= 0);
      assert Assertions3.isTrue(isDocumentThread());

      doScrollIntoView(indexToScrollIntoView, getList().size(), showNewItemsInsteadOfShowingEmptySpace);
   }

   /**
    * Does nothing if the index is already in the window from position to position plus proxy
    * count. Otherwise it jumps to the start of the page holding it, so index 13 with 8 proxies
    * scrolls to 8, not to 6.
    */
   private void doScrollIntoView(int indexToScrollIntoView, int listSize, boolean showNewItemsInsteadOfShowingEmptySpace) {
      assert Assertions3.isTrue(indexToScrollIntoView >= 0);
      assert Assertions3.isTrue(isDocumentThread());
      final int curBankIdx = mScrollPosition.getValue();
      if (indexToScrollIntoView >= curBankIdx && indexToScrollIntoView < curBankIdx + mItemProxies.length) {
         return;
      }

      final int newIdx = quantizePosition(indexToScrollIntoView, listSize);
      assert Assertions3.isTrue(indexToScrollIntoView >= newIdx && indexToScrollIntoView < newIdx + mItemProxies.length);
      doScrollTo(newIdx, showNewItemsInsteadOfShowingEmptySpace);
   }

   /**
    * A bank can follow only one cursor, and only during driver initialization; a second call
    * throws.
    */
   public void followCursorProxy(ControlSurfaceCursorProxy item) {
      notNull(item, "cursor");
      checkIsInitializingDriver();
      if (mCursorProxyToFollow != null) {
         throw new ClipRangeException("This bank is already following a cursor");
      }
      mCursorProxyToFollow = item;
      item.addBankFollowingCursor(this);
   }

   public SettableIntegerValue getCursorIndex() {
      assert Assertions3.isTrue(mCursorIndex != null);
      return mCursorIndex;
   }

   /**
    * Checks run on the control surface thread; the selection happens later on the document thread,
    * where an empty slot selects nothing.
    */
   protected void moveCursorIndexTo(int index) {
      assert Assertions3.isTrue(isControlSurfaceThread());
      assert Assertions3.isTrue(index >= 0 && index < getSizeOfBank());
      if (mCursorProxyToFollow == null) {
         throw new ClipRangeException("This bank is not following any cursor");
      }
      exec(() -> doMoveCursorToIndex(index));
   }

   private void doMoveCursorToIndex(int index) {
      assert Assertions3.isTrue(isDocumentThread());
      assert Assertions3.isTrue(index >= 0 && index < getSizeOfBank());

      assert Assertions3.isTrue(mCursorProxyToFollow != null);
      Context2 target = (Context2)mItemProxies[index].getTarget();
      if (target != null) {
         mCursorProxyToFollow.doSelect(target);
      }
   }

   protected void moveCursorIndexBy(int i) {
      assert Assertions3.isTrue(isControlSurfaceThread());
      if (mCursorProxyToFollow == null) {
         throw new ClipRangeException("This bank is not following any cursor");
      }
      if (i != 0) {
         exec(() -> doMoveCursorIndexBy(i));
      }
   }

   /**
    * Moves relative to the cursor's slot without scrolling or wrapping. It does nothing when the
    * cursor is outside the bank, and with size 8 a move of +1 from slot 7 is dropped.
    */
   private void doMoveCursorIndexBy(int i) {
      assert Assertions3.isTrue(isDocumentThread());
      assert Assertions3.isTrue(i != 0);
      assert Assertions3.isTrue(mCursorProxyToFollow != null);

      final int curIndex = mCursorIndex.getValue();
      assert Assertions3.isTrue(curIndex >= 0 && curIndex < getSizeOfBank() || curIndex == -1);
      if (curIndex >= 0 && curIndex < getSizeOfBank()) {
         final int newIndex = curIndex + i;
         if (newIndex >= 0 && newIndex < getSizeOfBank()) {
            doMoveCursorToIndex(newIndex);
         }
      }
   }

}
