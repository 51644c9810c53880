/*
 * Exposes a cursor over remote-control pages to a control surface. Calls from the surface thread
 * such as selectNextPage are queued with exec and run on the document thread against the
 * PageSelector obtained in connectToTarget. The page list and the selected page are recomputed
 * lazily: pages-changed and selected-page events set a flag and defer updatePages or
 * updateSelectedPage with runAtEndOfEvent, and readers call ensurePagesUpdated first. Results go
 * into holders for page names, page count, selected index and has-previous/has-next, which are
 * bound to the public value proxies on connect and unbound on disconnect. The surface's
 * onSelectedPageChanged is called only when the pending update was scheduled while this proxy was
 * driving the selector.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.callback.BooleanValueChangedCallback;
import com.drarovan.extension.controller.api.BooleanValue;
import com.drarovan.extension.controller.api.CursorRemoteControlsPage;
import com.drarovan.extension.controller.api.HardwareControlType;
import com.drarovan.extension.controller.api.IntegerValue;
import com.drarovan.extension.controller.api.SettableIntegerValue;
import com.drarovan.extension.controller.api.StringArrayValue;
import com.drarovan.extension.controller.api.StringValue;
import com.drarovan.flt.control_surface.values.BooleanValueProxy;
import com.drarovan.flt.control_surface.values.IntegerValueProxy;
import com.drarovan.flt.control_surface.values.SettableIntegerValueProxy;
import com.drarovan.flt.control_surface.values.StringArrayValueProxy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unnamed.Assertions3;
import unnamed.BooleanSetting2;
import unnamed.ClipRangeException;
import unnamed.Color2;
import unnamed.Component;
import unnamed.EditorStyle;
import unnamed.EventHandler;
import unnamed.EventListener;
import unnamed.IntegerHolder;
import unnamed.LayoutPanel;
import unnamed.MathUtils;
import unnamed.PageSelector;
import unnamed.PageTarget;
import unnamed.PagedWidget;
import unnamed.RemoteControlsTarget;
import unnamed.Size;
import unnamed.StringArrayHolder;
import unnamed.TextAlignment;
import unnamed.TextLabel;
import unnamed.ValuePair3;
import unnamed.VisualizationWidgetFactory;

public abstract class CursorRemoteControlsPageProxy
	extends ControlSurfaceDocumentObjectProxy
	implements VisualizationWidgetFactory, CursorRemoteControlsPage, ParameterBankProxy {
	/**
	 * Shared empty array used as the initial and the empty page-name value; setPageNames compares
	 * contents, so an empty list never replaces it with a new array.
	 */
	private final static String[] NO_PAGE_NAMES = new String[0];

	/**
	 * A pages-changed event only marks the list stale; the rebuild runs once, at the end of the
	 * event.
	 */
	private final EventListener mPagesChangedListener = (v) -> {
		invalidatePages();
	};
	/**
	 * The layout is only stored and returned by the getters; the defaults hold until
	 * setHardwareLayout is called.
	 */
	private HardwareControlType mHardwareControlType = HardwareControlType.KNOB;
	private int mHardwareColumns =8;

	/**
	 * True while an updatePages run is queued; ensurePagesUpdated runs it early when a reader
	 * needs the pages before then.
	 */
	private boolean mHasScheduledUpdateToPages;
	/**
	 * Last list read from the selector, null before the first updatePages; compared with
	 * Objects.equals, so an equal list skips re-publishing the selection.
	 */
	private List mPages;

	private final StringArrayValueProxy mPageNamesValue;
	private final SettableIntegerValueProxy mSelectedPageIndexValue;
	private final StringArrayHolder mPageNames;
	private final IntegerHolder mPageCount = new IntegerHolder(0);
	private final IntegerValueProxy mPageCountValue;
	private final RemoteControlsPageProxy mSelectedPageProxy;
	private final BooleanSetting2 mHasPrevParameterPage = new BooleanSetting2(false);
	private final BooleanSetting2 mHasNextParameterPage = new BooleanSetting2(false);
	/**
	 * Setting this holder through setIntegerValue selects a page, so code here writes it with
	 * doSetValue, which only stores the index.
	 */
	private final SelectedPageIndexValue mSelectedPageIndex = new SelectedPageIndexValue(this, 0);
	private final BooleanValueProxy mHasNextPageValue;
	private final BooleanValueProxy mHasPreviousPageValue;
	/**
	 * Null while not connected; every doSelect method returns early in that case.
	 */
	private PageSelector mPageSelector;
	/**
	 * True only while a selector call made by this proxy is running; scheduleUpdateSelectedPage
	 * copies it so the deferred update knows who caused the change.
	 */
	private boolean mIsChangingPageFromController;

	private final EventHandler mSelectedPageListener = (data) -> {
		onSelectedPageChanged((ValuePair3)data);
	};
	private boolean mHasScheduledUpdateSelectedPage;
	private boolean mWasChangingPageFromControllerWhenScheduling;

	/**
	 * All value proxies start without a target; the selected index value reads -1 until a connect
	 * binds it to the holder.
	 */
	protected CursorRemoteControlsPageProxy(ControlSurfaceObject surface, String pageName, int parameterCount) {
		super(surface);
		assert Assertions3.check(pageName != null);
		assert Assertions3.check(parameterCount >= 1);
		mSelectedPageProxy = new RemoteControlsPageProxy(this, pageName, parameterCount);
		mPageNamesValue = new StringArrayValueProxy(this, NO_PAGE_NAMES);
		mPageNames = new StringArrayHolder(NO_PAGE_NAMES);
		mSelectedPageIndexValue = new SettableIntegerValueProxy(this, -1);
		mHasNextPageValue = new BooleanValueProxy(this);
		mHasPreviousPageValue = new BooleanValueProxy(this);
		mPageCountValue = new IntegerValueProxy(this);
	}

	@Override
	public int getParameterCount() {
		return mSelectedPageProxy.getParameterCount();
	}

	@Override
	public RemoteControlProxy getParameter(int index) {
		assert Assertions3.check(isControlSurfaceThread());
		return mSelectedPageProxy.getParameter(index);
	}

	public RemoteControlsPageProxy getSelectedPage() {
		return mSelectedPageProxy;
	}

	@Override
	public StringValue getName() {
		newSince(4);
		return mSelectedPageProxy.getName();
	}

	@Override
	public SettableIntegerValue selectedPageIndex() {
		return mSelectedPageIndexValue;
	}

	@Override
	public IntegerValue pageCount() {
		newSince(7);
		return mPageCountValue;
	}

	/**
	 * SelectedPageIndexValue.setIntegerValue calls this. A negative index is ignored; an index
	 * past the end is passed to the selector unchanged.
	 */
	final void doSelectPageAtIndex(int index) {
		assert Assertions3.check(isDocumentThread());
		if(mPageSelector == null || index < 0) {
			return;
		}
		// The flag brackets the selector call so a selection listener fired during it is treated
		// as controller-driven.
		mIsChangingPageFromController = true;
		mPageSelector.selectPageAt(index);
		mIsChangingPageFromController = false;
	}

	@Override
	public void selectPreviousPage(boolean wrap) {
		assert Assertions3.check(isControlSurfaceThread());
		// The null check on mPageSelector runs later on the document thread, so a disconnect
		// before the task runs makes it a no-op.
		exec(() -> doSelectPreviousPage(wrap));
	}

	private void doSelectPreviousPage(boolean wrap) {
		assert Assertions3.check(isDocumentThread());
		if(mPageSelector == null) {
			return;
		}
		mIsChangingPageFromController = true;
		mPageSelector.selectPrevious(wrap);
		mIsChangingPageFromController = false;
	}

	@Override
	public void selectFirst() {
		assert Assertions3.check(isControlSurfaceThread());
		exec(this::doSelectFirst);
	}

	private void doSelectFirst() {
		assert Assertions3.check(isDocumentThread());
		if(mPageSelector == null) {
			return;
		}
		mIsChangingPageFromController = true;
		mPageSelector.selectFirst();
		mIsChangingPageFromController = false;
	}

	@Override
	public void selectLast() {
		assert Assertions3.check(isControlSurfaceThread());
		exec(this::doSelectLast);
	}

	private void doSelectLast() {
		assert Assertions3.check(isDocumentThread());
		if(mPageSelector == null) {
			return;
		}
		mIsChangingPageFromController = true;
		mPageSelector.selectLast();
		mIsChangingPageFromController = false;
	}

	@Override
	public void selectNext() {
		// Same as selectNextPage(false): stops at the last page instead of wrapping.
		selectNextPage(false);
	}

	@Override
	public void selectNextPage(boolean wrap) {
		assert Assertions3.check(isControlSurfaceThread());
		exec(() -> doSelectNextPage(wrap));
	}

	private void doSelectNextPage(boolean wrap) {
		assert Assertions3.check(isDocumentThread());
		if(mPageSelector == null) {
			return;
		}
		mIsChangingPageFromController = true;
		mPageSelector.selectNext(wrap);
		mIsChangingPageFromController = false;
	}

	@Override
	public void selectNextPageMatching(String expression, boolean wrap) {
		assert Assertions3.check(isControlSurfaceThread());
		// Checked on the caller's thread so the exception reaches the caller rather than the
		// queued task.
		if(expression == null) {
			throw new ClipRangeException("expression cannot be null");
		}
		exec(() -> doSelectNextPageMatching(expression, wrap));
	}

	private void doSelectNextPageMatching(String expression, boolean wrap) {
		assert Assertions3.check(isDocumentThread());
		assert Assertions3.check(expression != null);
		if(mPageSelector == null) {
			return;
		}
		mIsChangingPageFromController = true;
		mPageSelector.selectNextMatching(expression, wrap);
		mIsChangingPageFromController = false;
	}

	@Override
	public void selectPrevious() {
		selectPreviousPage(false);
	}

	@Override
	public void selectPreviousPageMatching(String expression, boolean wrap) {
		assert Assertions3.check(isControlSurfaceThread());
		if(expression == null) {
			throw new ClipRangeException("expression cannot be null");
		}
		exec(() -> doSelectPreviousPageMatching(expression, wrap));
	}

	private void doSelectPreviousPageMatching(String expression, boolean wrap) {
		assert Assertions3.check(isDocumentThread());
		assert Assertions3.check(expression != null);
		if(mPageSelector == null) {
			return;
		}
		mIsChangingPageFromController = true;
		mPageSelector.selectPreviousMatching(expression, wrap);
		mIsChangingPageFromController = false;
	}

	@Override
	public void addCanSelectNextObserver(BooleanValueChangedCallback callback) {
		deprecated(1, 2, "Use hasNext() instead");
		// Observes the same value that hasNext() returns.
		mHasNextPageValue.addValueObserver(callback);
	}

	@Override
	public void addCanSelectPreviousObserver(BooleanValueChangedCallback callback) {
		deprecated(1, 2, "Use hasNext() instead");
		// Observes the same value that hasPrevious() returns.
		mHasPreviousPageValue.addValueObserver(callback);
	}

	@Override
	public BooleanValue hasPrevious() {
		return mHasPreviousPageValue;
	}

	@Override
	public BooleanValue hasNext() {
		return mHasNextPageValue;
	}

	/**
	 * Subclasses supply the selector for a target; it is called once per connect and the result is
	 * kept until disconnect.
	 */
	protected abstract PageSelector getPageSelectorForRemoteControls(RemoteControlsTarget target);

	/**
	 * Requires no current connection. The selector is set before listeners and holders are wired,
	 * and updatePages runs before updateSelectedPage so the selected page is looked up in the
	 * fresh list.
	 */
	protected void connectToTarget(RemoteControlsTarget target) {
		assert Assertions3.check(isDocumentThread());
		assert Assertions3.check(target != null);
		assert Assertions3.check(mPageSelector == null);
		mPageSelector = getPageSelectorForRemoteControls(target);
		mPageNamesValue.setTarget(mPageNames);
		target.addPagesChangedListener(mPagesChangedListener);
		mPageSelector.addSelectedPageListener(mSelectedPageListener);
		mSelectedPageIndexValue.setTarget(mSelectedPageIndex);
		mHasNextPageValue.setTarget(mHasNextParameterPage);
		mHasPreviousPageValue.setTarget(mHasPrevParameterPage);
		mPageCountValue.setTarget(mPageCount);
		updatePages();
		updateSelectedPage();
	}

	/**
	 * Undoes connectToTarget: unbinds the value proxies, removes both listeners and drops the
	 * selector, so later queued selection tasks return early.
	 */
	protected void disconnectFromTarget(RemoteControlsTarget target) {
		assert Assertions3.check(isDocumentThread());
		assert Assertions3.check(target != null);
		assert Assertions3.check(mPageSelector != null);
		mSelectedPageIndexValue.clearTarget();
		mHasNextPageValue.clearTarget();
		mHasPreviousPageValue.clearTarget();
		mPageNamesValue.clearTarget();
		mPageSelector.removeSelectedPageListener(mSelectedPageListener);
		target.removePagesChangedListener(mPagesChangedListener);
		mPageSelector = null;
		mSelectedPageProxy.clearTarget();
	}

	/**
	 * Coalesces bursts of pages-changed events: only the first one before the end-of-event run
	 * schedules an update.
	 */
	private void invalidatePages() {
		assert Assertions3.check(isDocumentThread());
		if(!mHasScheduledUpdateToPages) {
			mHasScheduledUpdateToPages = true;
			runAtEndOfEvent(this::updatePages);
		}
	}

	@Override
	public StringArrayValue pageNames() {
		assert Assertions3.check(isControlSurfaceThread());
		return mPageNamesValue;
	}

	/**
	 * Lets readers see the current list even while a scheduled update has not yet run.
	 */
	private void ensurePagesUpdated() {
		assert Assertions3.check(isDocumentThread());
		if(mHasScheduledUpdateToPages) {
			updatePages();
		}
	}

	private void updatePages() {
		assert Assertions3.check(isDocumentThread());
		// Cleared before setPages because setPages reaches getPageCount through updatePageNames,
		// which would otherwise call back into updatePages.
		mHasScheduledUpdateToPages = false;
		setPages(calculatePages());
	}

	/**
	 * When the selector's current page is missing from the new list, the stored index is reused
	 * and then clamped. Example: pages A, B, C with index 2; C is removed, so index 2 is not below
	 * size 2 and becomes 1, and B is made current.
	 */
	private void setPages(List pages) {
		assert Assertions3.check(isDocumentThread());
		assert Assertions3.check(pages != null);
		if(!Objects.equals(this.mPages, pages)) {
			this.mPages = pages;
			int size = this.mPages.size();
			mPageCount.setIntegerValue(size);
			int index;
			PageTarget page;
			// Without a selector calculatePages returns an empty list, so no page is selected.
			if(mPageSelector == null) {
				assert Assertions3.check(this.mPages.isEmpty());
				page = null;
				index = 0;
			}
			else {
				page = mPageSelector.getCurrentPage();
				index = this.mPages.indexOf(page);
				// A non-empty list must contain the current page; the -1 branch still handles it
				// when assertions are off.
				assert Assertions3.check(size > 0 ? index != -1 : true);
				if(index == -1) {
					index = mSelectedPageIndex.getIntegerValue();
					if(index < 0 || index >= size) {
						index = size > 0 ? size - 1 : 0;
					}
					page = size > 0 ? (PageTarget)this.mPages.get(index) : null;
					// Change the current page without triggering our own selection listener
					mPageSelector.removeSelectedPageListener(mSelectedPageListener);
					mPageSelector.setCurrentPage(page);
					mPageSelector.addSelectedPageListener(mSelectedPageListener);
				}
			}
			// Stores the index without calling back into doSelectPageAtIndex.
			mSelectedPageIndex.doSetValue(index);
			mSelectedPageProxy.setTarget(page);
			// Example: three pages at index 0 gives no previous page and a next page.
			mHasPrevParameterPage.setBoolValue(index > 0);
			mHasNextParameterPage.setBoolValue(index + 1 < size);
		}
		// Runs even when the list is unchanged, because page names can change without the list
		// changing.
		updatePageNames();
	}

	/**
	 * A pending selected-page update is run first so the flags use the new index;
	 * updateSelectedPage clears its flag before calling back here, so this does not loop.
	 */
	private void updateHasNextAndPrevPage() {
		assert Assertions3.check(isDocumentThread());
		if(mHasScheduledUpdateSelectedPage) {
			updateSelectedPage();
		}
		if(getTarget() != null) {
			int pageCount = getPageCount();
			int selectedPageIndex = mSelectedPageIndex.getValue();
			assert Assertions3.check(selectedPageIndex == clampPageToRange(selectedPageIndex));
			mPageCount.setValue(Integer.valueOf(pageCount));
			mHasPrevParameterPage.assign(selectedPageIndex > 0);
			// Example: three pages at index 2 gives a previous page and no next page.
			mHasNextParameterPage.assign(selectedPageIndex < pageCount - 1);
		}
		else {
			mPageCount.setValue(Integer.valueOf(0));
			mHasPrevParameterPage.assign(false);
			mHasNextParameterPage.assign(false);
		}
	}

	/**
	 * Only the first selection event before the end-of-event run schedules, and only its
	 * controller flag is kept.
	 */
	private void scheduleUpdateSelectedPage() {
		assert Assertions3.check(isDocumentThread());
		if(!mHasScheduledUpdateSelectedPage) {
			mHasScheduledUpdateSelectedPage = true;
			mWasChangingPageFromControllerWhenScheduling = mIsChangingPageFromController;
			runAtEndOfEvent(this::updateSelectedPage);
		}
	}

	/**
	 * Pages are brought up to date first so getPageIndex searches the current list; with no
	 * selector or no current page the index falls back to 0.
	 */
	private void updateSelectedPage() {
		assert Assertions3.check(isDocumentThread());
		ensurePagesUpdated();
		mHasScheduledUpdateSelectedPage = false;
		PageTarget selectedPage = mPageSelector != null ? mPageSelector.getCurrentPage() : null;
		mSelectedPageProxy.setTarget(selectedPage);
		if(selectedPage != null) {
			int selectedPageIndex = getPageIndex(selectedPage);
			assert Assertions3.check(selectedPageIndex >= 0);
			mSelectedPageIndex.doSetValue(selectedPageIndex);
			// The surface is notified only for changes this proxy made through the selector.
			if(mWasChangingPageFromControllerWhenScheduling) {
				getControlSurface().onSelectedPageChanged(this);
			}
		}
		else {
			mSelectedPageIndex.doSetValue(0);
		}
		updateHasNextAndPrevPage();
	}

	/**
	 * Example: with 4 pages, 7 gives 3 and -2 gives 0; with no pages every input gives 0.
	 */
	protected int clampPageToRange(int page) {
		int pageCount = getPageCount();
		return pageCount > 0 ? MathUtils.clamp(page, 0, pageCount - 1) : 0;
	}

	/**
	 * Without a selector this returns an empty list, which setPages relies on.
	 */
	private List calculatePages() {
		assert Assertions3.check(isDocumentThread());
		if(mPageSelector == null) {
			return Collections.EMPTY_LIST;
		}
		return mPageSelector.getPages();
	}

	private void updatePageNames() {
		setPageNames(calculatePageNames());
	}

	/**
	 * Names are read from each page's name value, in the order of the page list.
	 */
	private String[] calculatePageNames() {
		int pageCount = getPageCount();
		if(pageCount == 0) {
			return NO_PAGE_NAMES;
		}
		String[] names = new String[pageCount];
		for(int i = 0; i < names.length; ++i) {
			names[i] = (String)getPageAt(i).getNameValue().getValue();
		}
		return names;
	}

	/**
	 * The holder is replaced only when the contents differ.
	 */
	private void setPageNames(String[] names) {
		assert Assertions3.check(isDocumentThread());
		assert Assertions3.check(names != null);
		String[] currentNames = (String[])mPageNames.getValue();
		assert Assertions3.check(currentNames != null);
		if(!Arrays.equals(names, currentNames)) {
			mPageNames.setValue(names);
		}
	}

	/**
	 * Runs any pending page update first, so the count matches the current selector.
	 */
	public int getPageCount() {
		assert Assertions3.check(isDocumentThread());
		ensurePagesUpdated();
		assert Assertions3.check(!mHasScheduledUpdateToPages);
		return mPages != null ? mPages.size() : 0;
	}

	/**
	 * Runs any pending page update first. The index is not checked here.
	 */
	public PageTarget getPageAt(int index) {
		assert Assertions3.check(isDocumentThread());
		ensurePagesUpdated();
		assert Assertions3.check(!mHasScheduledUpdateToPages);
		return (PageTarget)mPages.get(index);
	}

	/**
	 * Returns -1 when the page is not in the current list.
	 */
	public int getPageIndex(PageTarget page) {
		assert Assertions3.check(page != null);
		assert Assertions3.check(isDocumentThread());
		ensurePagesUpdated();
		return mPages.indexOf(page);
	}

	/**
	 * The paged widget builds its views through createWidgetForPage, and its content is bound to
	 * the selected index holder.
	 */
	@Override
	public Component createVisualizationWidget() {
		assert Assertions3.checkState(isDocumentThread());
		PagedWidget widget = PagedWidget.create();
		widget.setFactory((page) -> {
			return createWidgetForPage(page);
		});
		Component.bind(widget.getContent(), mSelectedPageIndex);
		return widget;
	}

	/**
	 * Builds a right-aligned bold label with the selected page's name in upper case, followed by a
	 * visualization widget for each parameter of the selected page that should be indicated.
	 */
	private Component createWidgetForPage(Object page) {
		TextLabel label = TextLabel.create("");
		label.setColor((Color2)label.getStyle().getColor());
		label.setAlignment(TextAlignment.RIGHT);
		label.setFontStyle("Bold Smaller");
		EditorStyle styleLabel = EditorStyle.create(label, true, false);
		styleLabel.setPreferredSize(new Size(61L));
		LayoutPanel panel = LayoutPanel.create(0, new Component[]{styleLabel});
		panel.setSpacing(0.5F);
		panel.setStretch(true);
		int parameterCount = this.getParameterCount();

		for(int i = 0; i < parameterCount; ++i) {
			RemoteControlProxy parameter = this.getSelectedPage().getParameter(i);
			if(parameter.shouldIndicate()) {
				panel.add(parameter.createVisualizationWidget());
			}
		}

		String[] pageNames = (String[])this.mPageNames.getValue();
		int selectedIndex = this.mSelectedPageIndex.getValue();
		// The label stays empty when the stored index falls outside the names array.
		if(pageNames != null && selectedIndex >= 0 && selectedIndex < pageNames.length) {
			label.setText(pageNames[selectedIndex].toUpperCase());
		}
		return panel;
	}

	/**
	 * Values are stored as given, without checks.
	 */
	@Override
	public void setHardwareLayout(HardwareControlType hardwareControlType, int columns) {
		assert Assertions3.checkState(isControlSurfaceThread());
		newSince(7);
		mHardwareControlType = hardwareControlType;
		mHardwareColumns= columns;
	}

	@Override
	public HardwareControlType getHardwareLayoutControlType() {
		return mHardwareControlType;
	}

	@Override
	public int getHardwareLayoutColumns() {
		return mHardwareColumns;
	}

	/**
	 * The Object overloads cast and delegate, so a target that is not a RemoteControlsTarget
	 * throws ClassCastException.
	 */
	@Override
	protected void disconnectFromTarget(Object target) {
		disconnectFromTarget((RemoteControlsTarget)target);
	}

	@Override
	protected void connectToTarget(Object target) {
		connectToTarget((RemoteControlsTarget)target);
	}

	/**
	 * The event data is not used; the page is read back from the selector when the deferred update
	 * runs.
	 */
	private void onSelectedPageChanged(ValuePair3 data) {
		scheduleUpdateSelectedPage();
	}
}
