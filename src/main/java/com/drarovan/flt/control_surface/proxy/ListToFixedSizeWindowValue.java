/*
 * Presents a fixed-size, scrollable window onto a MessageList and reports each slot change to a
 * listener. List notifications only mark the window stale and post a rebuild to the application.
 * Explicit scrolls clamp or page-align the new offset, rebuild at once and pass the offset on to
 * slave windows. After each rebuild the item count and the four scroll flags are recomputed from
 * offset, list size and window size.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.flt.app.StudioApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.Assertions3;
import unnamed.BooleanSetting2;
import unnamed.IntegerValue;
import unnamed.ItemListObserver;
import unnamed.MathUtils;
import unnamed.MessageList;
import unnamed.ValueView;

public class ListToFixedSizeWindowValue extends ItemListObserver {
    private final int mWindowSize;
    private final MessageList mList;
    private List mCurrentWindow;
    private IntegerValue mWindowOffset;
    private IntegerValue mListItemCount;
    private boolean mHasBeenDisposed;
    /**
     * Set when a rebuild has been posted; while it is true, further list notifications post
     * nothing more.
     */
    boolean mHasInvalidatedWindow;
    /**
     * Offset that page starts are aligned to, taken modulo the window size; 0 puts pages at 0,
     * size, 2 times size and so on.
     */
    private int mPageAlignment;
    private ListToFixedSizeWindowValue$ChangeListener mListener;
    /**
     * Windows that follow this one's offset; they scroll with it but are never page-aligned
     * themselves.
     */
    private ArrayList mSlaves;
    private BooleanSetting2 mCanScrollUp;
    private BooleanSetting2 mCanScrollDown;
    private BooleanSetting2 mCanScrollPageUp;
    private BooleanSetting2 mCanScrollPageDown;

    public ListToFixedSizeWindowValue(int windowSize, MessageList list, ListToFixedSizeWindowValue$ChangeListener listener) {
        super(true);
        assert Assertions3.isTrue(windowSize > 0);

        mWindowSize = windowSize;
        mList = list;
        mListener = listener;

        mWindowOffset = new IntegerValue(0);
        mListItemCount = new IntegerValue(0);
        mSlaves = new ArrayList(3);
        mCanScrollUp = new BooleanSetting2(false);
        mCanScrollDown = new BooleanSetting2(false);
        mCanScrollPageUp = new BooleanSetting2(false);
        mCanScrollPageDown = new BooleanSetting2(false);
        // Observes the list; the overrides below turn each item notification into
        // invalidateWindow.
        addSource(mList);
    }

    public void addSlave(ListToFixedSizeWindowValue slave) {
        mSlaves.add(slave);
        // A new slave jumps to this window's offset at once, with the range forced and no
        // alignment.
        slave.scrollToOffset(mWindowOffset.getValue(), true, false);
    }

    public void removeSlave(ListToFixedSizeWindowValue slaveValue) {
        mSlaves.remove(slaveValue);
    }

    private void invalidateWindow() {
        if (!mHasInvalidatedWindow) {
            mHasInvalidatedWindow = true;
            StudioApplication.getInstance().postAsync(new ListToFixedSizeWindowValueClosure(this));
        }
    }

    /**
     * Rebuilds the slots from the offset, padding with null past the end of the list; window size
     * 4 at offset 3 over five items gives items 3, 4, null, null. The first build reports every
     * slot with a null old value, and later builds report only slots whose element changed by
     * identity. Does nothing after dispose.
     */
    final void updateWindow() {
        if (mHasBeenDisposed || mWindowSize == 0) {
            return;
        }

        List oldWindow = mCurrentWindow;
        List newWindow = new ArrayList(mWindowSize);

        int itemCount = mList.size();
        for (int i = 0; i < mWindowSize; i++) {
           int itemOffset = i + mWindowOffset.getValue();
           if (itemOffset < itemCount) {
              newWindow.add(mList.get(itemOffset));
           } else {
              newWindow.add(null);
           }
        }

        boolean isWindowInitialized = mCurrentWindow == null;
        mCurrentWindow = newWindow;

        if (isWindowInitialized) {
           int i = 0;
           for (Object newElement: newWindow) {
              mListener.onAssign(i++, null, newElement);
           }
        } else {
           for (int i = 0; i < mWindowSize; i++) {
              if (newWindow.get(i) != oldWindow.get(i)) {
                 mListener.onAssign(i, oldWindow.get(i), newWindow.get(i));
              }
           }
        }

        mListItemCount.setValue(itemCount);
        updateScrollableStatus();
    }

    public BooleanSetting2 getCanScrollDown() {
        return mCanScrollDown;
    }

    public BooleanSetting2 getCanScrollUp() {
        return mCanScrollUp;
    }

    public BooleanSetting2 getCanScrollPageDown() { return mCanScrollPageDown; }

    public BooleanSetting2 getCanScrollPageUp() {
        return mCanScrollPageUp;
    }

    private void updateScrollableStatus() {
        int itemCount = mList.size();
        mCanScrollUp.assign(mWindowOffset.getValue()  > 0);
        // Down stays possible until the last item sits in the last slot; with 10 items and window
        // 4, that is while the offset is below 6.
        mCanScrollDown.assign(mWindowOffset.getValue() < itemCount - mWindowSize);
        mCanScrollPageUp.assign(mWindowOffset.getValue() > 0);

        // Start of the last page by integer division: with 10 items and window 4 this is (9 / 4) *
        // 4 = 8, and for an empty list -1 / 4 truncates to 0, so page-down is off.
        int maxPageScrollPosition = ((itemCount - 1) / mWindowSize) * mWindowSize;
        mCanScrollPageDown.assign(mWindowOffset.getValue() < maxPageScrollPosition);
    }

    /**
     * Stops observing the list and makes later updateWindow calls return at once; a second call
     * trips the assertion.
     */
    public void dispose() {
        assert Assertions3.ensure(!mHasBeenDisposed);
        removeSource(mList);
        mHasBeenDisposed = true;
    }

    public void shiftWindow(int offset) {
        shiftWindow(offset, false);
    }

    public void shiftWindow(int offset, boolean forceScrollIntoRange) {
        int newWindowOffset = mWindowOffset.getValue() + offset;
        scrollToOffset(newWindowOffset, forceScrollIntoRange, false);
    }

    /**
     * Moves by whole windows and snaps to a page start through quantizePosition.
     */
    public void shiftWindowPage(int pageIncrementValue) {
        int newWindowOffset = mWindowOffset.getValue() + pageIncrementValue * mWindowSize;
        scrollToOffset(newWindowOffset, true, true);
    }

    public void scrollTo(int offset) {
        scrollToOffset(offset, false, true);
    }

    public void scrollToOffset(int offset, boolean forceScrollIntoRange, boolean shouldAlignToPageStart) {
        int newWindowOffset;
        // Unaligned offsets are clamped to [0, size - windowSize], or to [0, size - 1] when
        // forced, and 0 wins when the list is shorter than that. With 10 items and window 4, 9
        // becomes 6 unforced and stays 9 forced.
        newWindowOffset = (shouldAlignToPageStart)?quantizePosition(offset):Math.max(0, Math.min(offset, mList.size() - ((forceScrollIntoRange)?1:mWindowSize))); // safety range check

        // An unchanged offset skips both the rebuild and the slave update.
        if (mWindowOffset.getValue() != newWindowOffset) {
            mWindowOffset.setValue(newWindowOffset);
            updateWindow();

            for (ListToFixedSizeWindowValue slave : (ArrayList<ListToFixedSizeWindowValue>)mSlaves) {
                slave.scrollToOffset(mWindowOffset.getValue(), forceScrollIntoRange, false);
            }
        }
    }

    /**
     * Rounds offset minus the alignment to a multiple of the window size by integer division,
     * which truncates toward zero, and adds the alignment back. It moves up one page if the result
     * is more than a window below the current offset, then clamps to [0, last page start]. With
     * window 4, alignment 0, current offset 6 and requested offset 2, the snap gives 0, which is
     * below 6 - 4 = 2, so the result is 4.
     */
    protected int quantizePosition(int offset) {
        int pageAlignmentOffset = mPageAlignment % mWindowSize;
        int newPosition = (int) ((offset - pageAlignmentOffset) / mWindowSize) * mWindowSize + pageAlignmentOffset;
        if (newPosition < mWindowOffset.getValue() - mWindowSize) {
          newPosition += mWindowSize;
        }
        
        int lastPageIndex = ((mList.size() - 1) / mWindowSize) * mWindowSize;

        return MathUtils.clamp(newPosition, 0, lastPageIndex);
    }

    @Override
    public void changedItems(MessageList messageList, int i, int i1) {
        invalidateWindow();
    }

    @Override
    public void addedAsListenerTo(MessageList messageList) {
        invalidateWindow();
    }

    @Override
    public void aboutToRemoveAsListenerFrom(MessageList messageList) {
        // Reports each filled slot as going to null before the list stops being observed.
        for (int offset = 0; offset < mWindowSize; offset++) {

            if (mCurrentWindow == null || mCurrentWindow.get(offset) == null) {
                continue;
            }
            mListener.onAssign(offset, mCurrentWindow.get(offset), null);
        }
        mListItemCount.setValue(0);
        updateScrollableStatus();
    }

    @Override
    public void insertedItems(MessageList messageList, int i, int i1) {
        invalidateWindow();
    }

    @Override
    public void aboutToRemoveItems(MessageList messageList, int i, int i1) {
        invalidateWindow();
    }

    @Override
    protected void insertedItem(MessageList messageList, Object o, int i) {
        invalidateWindow();
    }

    @Override
    protected void aboutToRemoveItem(MessageList messageList, Object o, int i) {
        invalidateWindow();
    }

    public MessageList getList() {
        return mList;
    }

    /**
     * Handed out as a ValueView so callers can follow the offset while moving it goes through the
     * scroll methods.
     */
    public ValueView getPosition() {
        return mWindowOffset;
    }

    public ValueView getListItemCount() {
        return mListItemCount;
    }

    public int getPageAlignment() {
        return mPageAlignment;
    }

    public void setPageAlignment(int alignment) {
        mPageAlignment = alignment;
    }
}
