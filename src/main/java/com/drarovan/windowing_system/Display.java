/*
 * Base for a platform display. It keeps the screen list, runs a repeating frame timer while
 * active, and sends all posted work through dispatchAction to the platform's dispatch. Screens are
 * replaced in an edit session: beginScreenEditing, then addScreen calls, then endScreenEditing.
 * That last call swaps the list under the screens lock and, when the layout changed, posts a
 * DisplayLayout event. getScreens blocks until the list is non-empty and no edit is open.
 * runAndWait posts a task and blocks until it has run, while runLater only posts it.
 */
package com.drarovan.windowing_system;

import com.drarovan.base.geom.IntSize;
import com.drarovan.graphics.GraphicsFactory;
import com.drarovan.graphics.PixelFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.Assertions;
import unnamed.CacheFile;
import unnamed.Clipboard;
import unnamed.ClipboardContent;
import unnamed.DisplayLayout;
import unnamed.Event;
import unnamed.PaintEvent;
import unnamed.PaintState;
import unnamed.RunLaterEvent;

public abstract class Display
{
	protected Display(WindowParams platform)
	{
		assert Assertions.check(platform != null);
		this.platform = platform;
	}
	
	public abstract GraphicsFactory getGraphics();

	public boolean isEditable()
	{
		// Editable exactly when the platform reports ready; endEditingScope asserts this.
		return getPlatform().isReady();
	}

	public abstract boolean isVisible();

	public abstract boolean isEnabled();
	
	public boolean isTouchMode()
	{
		return false;
	}

	public boolean isActive()
	{
		return active;
	}

	public void setActive(boolean active)
	{
		// Only a real change starts or stops the timer, so repeated calls neither stack timers nor
		// break scheduleFrames' rule that no task exists yet.
		if (active != this.active)
		{
			this.active = active;
			if (active)
				startFrameTimer();
			else
				stopFrameTimer();
		}
	}

	public void setAnimated(boolean animated)
	{
	}

	protected void startFrameTimer()
	{
		// A 16 ms fixed rate gives about 62 frames per second. The timer's thread keeps no program
		// running that has shut down.
		frameTimer = new Timer("Frame Refresh Timer", true);
		scheduleFrames(frameTimer, 16);
	}

	protected void stopFrameTimer()
	{
		// The task is cancelled before the timer. Each step is skipped when its field is already
		// null, so calling this while inactive does nothing.
		cancelFrameTimer();
		if (frameTimer != null)
		{
			frameTimer.cancel();
			frameTimer = null;
		}
	}

	protected final void scheduleFrames(Timer timer, int milliseconds)
	{
		// Only one task at a time. The first run is immediate (delay 0) and later runs follow at a
		// fixed rate, so runs that fall behind are caught up in quick succession.
		assert Assertions.check(frameTimerTask == null);
		frameTimerTask = new DisplayRefreshTask(this);
		timer.scheduleAtFixedRate(frameTimerTask, 0, milliseconds);
	}

	protected final void cancelFrameTimer()
	{
		if (frameTimerTask != null)
		{
			assert Assertions.check(frameTimerTask != null);
			frameTimerTask.cancel();
			frameTimerTask = null;
		}
	}

	public final void beginFrame()
	{
		assert Assertions.check(isActive());
		// The assertion fires only with assertions enabled; without them, this check makes the
		// call do nothing.
		if (!isActive())
			return;

		// A new PaintEvent is posted unless the current one is still IN_QUEUE, so at most one
		// frame waits in the queue at a time.
		boolean prepareNewFrame = frameTask == null;
		if (!prepareNewFrame)
			prepareNewFrame = frameTask.getState() != PaintState.IN_QUEUE;
		if (prepareNewFrame)
		{
			frameTask = new PaintEvent();
			dispatchAction(frameTask);
		}
	}

	public final void finishFrame()
	{
		assert Assertions.check(isActive());
		if (!isActive())
			return;

		// Unlike beginFrame, this also holds back while the current frame is being processed: only
		// FINISHED_PROCESSING, or no frame yet, lets a new one through.
		boolean prepareNewFrame = frameTask == null;
		if (!prepareNewFrame)
			prepareNewFrame = frameTask.getState() == PaintState.FINISHED_PROCESSING;
		if (prepareNewFrame)
		{
			frameTask = new PaintEvent();
			dispatchAction(frameTask);
		}
	}

	public abstract void pumpEvents();

	public TopLevelWindowHandle createInvisibleWindow()
	{
		return new InvisibleWindowHandle(this);
	}

	/** The modifier-key mapping of the platform the display runs on. */
	public ModifierKeys getModifierKeys()
	{
		return ModifierKeys.forCurrentPlatform();
	}

	public Screen findScreenAt(int x, int y)
	{
		// Returns the first screen in list order whose bounds contain the point, and the primary
		// screen comes first. Returns null if no screen contains it.
		for (final Screen screen : (List<Screen>) getScreens())
		{
			if (screen.getBounds().contains(x, y))
				return screen;
		}
		return null;
	}

	public Screen findNearestScreen(double x, double y)
	{
		double bestDistance = Double.MAX_VALUE;
		Screen best = null;
		for (final Screen screen : (List<Screen>) getScreens())
		{
			double dx = 0;
			double dy = 0;

			// Distance is measured to the screen's rectangle, and dx or dy stays 0 on an axis
			// where the point lies within the screen's span. Example: a screen at x 0 with width
			// 1920 and a point at x 2000 give dx 80, and the distance is 80 if y is inside. Ties
			// keep the earlier screen.
			if (x < screen.getX())
				dx = -x + screen.getX();
			else if (x > (screen.getX() + screen.getWidth()))
				dx = x - (screen.getX() + screen.getWidth());

			if (y < screen.getY())
				dy = -y + screen.getY();
			else if (y > (screen.getY() + screen.getHeight()))
				dy = y - (screen.getY() + screen.getHeight());

			double distance = Math.sqrt(dx * dx + dy * dy);
			if (distance < bestDistance)
			{
				bestDistance = distance;
				best = screen;
			}
		}

		// getScreens returns at least one screen, and any finite distance is below MAX_VALUE, so
		// best is set here.
		assert Assertions.check(best != null);
		return best;
	}

	public abstract boolean isMapped();

	public abstract boolean isSuspended();

	public abstract void refreshFocus();
	
	public abstract void refreshMinimized();

	public abstract PixelBuffer createPixelBuffer(int width, int height, PixelFormat pixelFormat);

	public abstract Brush getPlatform();

	public abstract void setMapped(boolean mapped);

	/**
	 * Starts from 0, so screens that lie wholly at negative coordinates give 0. Example: screens
	 * ending at 1920 and 3840 give 3840.
	 */
	public int getMaxScreenRight()
	{
		int right = 0;
		for (Screen screen : (List<Screen>) getScreens())
			right = Math.max(screen.getX() + screen.getWidth(), right);
		return right;
	}

	public int getMaxScreenBottom()
	{
		int bottom = 0;
		for (Screen screen : (List<Screen>) getScreens())
			bottom = Math.max(screen.getY() + screen.getHeight(), bottom);
		return bottom;
	}

	public abstract void loadCacheFile(ScaledCursor key, CacheFile iCacheFile);

	public abstract void setTextItems(NamedDataItem window, NamedDataItem view, NamedDataItem editMenu,
			NamedDataItem help);

	public void setToolbarItems(NamedDataItem project, NamedDataItem workspace, NamedDataItem undo, NamedDataItem session,
			NamedDataItem automation, NamedDataItem mix, NamedDataItem snapshot, NamedDataItem filter,
			NamedDataItem id)
	{
	}

	public abstract double getScale();

	public abstract FrameTask getFrameTask();
	
	public abstract FileDialog getFileDialog();

	public abstract PopupWindowHandle createPopupWindow(int x, int y, int width, int height,
			ParamCore guiParent);

	public abstract TitledWindowHandle createTitledWindow(TitledWindowHandle parent, int x, int y,
			int width, int height, ParamCore guiParent, boolean maximized, boolean minimized, boolean render);

	public Clipboard getClipboard()
	{
		return clipboard;
	}

	public TextReceiver getTextListener()
	{
		return textListener;
	}

	public void setTextListener(TextReceiver receiver)
	{
		this.textListener = receiver;
	}

	protected abstract void dispatchEvent(ClipboardContent content);

	public abstract boolean isTouchActive();
	
	public abstract void flushFrame();
	
	public void runAndWait(Runnable runnable)
	{
		assert Assertions.check(runnable != null);
		// Posts the task together with a lock object and a one-element flag, then waits on the
		// lock until finished[0] becomes true. Only the posted SyncRunnable holds the array that
		// could set it.
		final Object notifying = new Object();
		final boolean[] finished = new boolean[1];
		dispatchAction(new SyncRunnable(this, runnable, notifying, finished));

		boolean interrupted = false;
		synchronized (notifying)
		{
			while (!finished[0])
			{
				try
				{
					notifying.wait();
				}
				catch (InterruptedException e)
				{
					// An interrupt is reported and remembered, but the wait goes on; the thread's
					// interrupt status is set again once the task has finished.
					Assertions.handler.report(e);
					interrupted = true;
				}
			}
		}
		if (interrupted)
			Thread.currentThread().interrupt();
	}

	public List getScreens()
	{
		synchronized (screens)
		{
			// Waits in a loop, so an interrupt or early wake never reaches the assertion with the
			// list still empty.
			boolean interrupted = false;
			while (screenEditing || screens.isEmpty())
			{
				try
				{
					screens.wait();
				}
				catch (InterruptedException e)
				{
					interrupted = true;
				}
			}
			if (interrupted)
				Thread.currentThread().interrupt();
			assert Assertions.check(!screens.isEmpty());
			// Returns a copy made under the lock, so callers can iterate over it while a later
			// edit replaces the list.
			return new ArrayList(screens);
		}
	}

	protected void beginScreenEditing()
	{
		synchronized (screens)
		{
			// Edits don't nest. While screenEditing is set, getScreens blocks and new screens
			// gather in editScreens instead of the live list.
			assert Assertions.check(!screenEditing);
			screenEditing = true;
			assert Assertions.check(editScreens == null);
			editScreens = new ArrayList(4);
		}
	}

	protected void addScreen(Screen screen)
	{
		synchronized (screens)
		{
			assert Assertions.check(screenEditing);
			// Primary screens go to the front, so the primary ends up at index 0; if several claim
			// to be primary, the last one added wins.
			if (screen.isPrimary())
				editScreens.add(0, screen);
			else
				editScreens.add(screen);
		}
	}

	protected final void addScreen(int index, boolean primary, int x, int y,
			int width, int height, double dpiX, double dpiY, double contentScale, double fontScale)
	{
		addScreen(new Screen(this, index, primary, x, y, width, height, dpiX, dpiY,
				contentScale, fontScale));
	}

	protected final void addScreen(int index, boolean primary, int x, int y,
			int width, int height, double dpiX, double dpiY, double contentScale)
	{
		// Without an explicit font scale, it is vertical DPI divided by 108: 96 DPI gives about
		// 0.89, and 216 DPI gives 2.0.
		addScreen(index, primary, x, y, width, height, dpiX, dpiY, contentScale, dpiY / 108.0);
	}

	protected final void addScreen(boolean primary, int x, int y,
			int width, int height, double dpiX, double dpiY, double contentScale)
	{
		addScreen(-1, primary, x, y, width, height, dpiX, dpiY, contentScale);
	}

	protected final void addScreen(boolean primary, int x, int y,
			int width, int height, double dpiX, double dpiY, double contentScale, double fontScale)
	{
		addScreen(-1, primary, x, y, width, height, dpiX, dpiY, contentScale, fontScale);
	}

	protected final void addScreen(boolean primary, int x, int y,
			int width, int height)
	{
		// Screens given only a size count as high-density from 3840 by 2160 up. A 3840x2160 screen
		// gets content scale 2.0, DPI 192 and font scale 2.5; a 1920x1080 screen gets 1.0, 96 and
		// 1.25.
		final double contentScale = (width >= 3840) && (height >= 2160) ? 2.0 : 1.0;
		final double baseDpi = 96.0 * contentScale;
		addScreen(primary, x, y, width, height, baseDpi, baseDpi, contentScale, 1.25 * contentScale);
	}

	protected final void addScreen(int index, boolean primary, int x, int y, int width, int height,
			int offsetX, int offsetY, int destWidth, int destHeight, double dpiX, double dpiY,
			double contentScale)
	{
		// The font scale again comes from vertical DPI divided by 108.
		addScreen(new Screen(this, index, primary, x, y, width, height, offsetX, offsetY,
				destWidth, destHeight, dpiX, dpiY, contentScale, dpiY / 108.0));
	}

	protected void endScreenEditing()
	{
		boolean notifyChange = false;
		List<Screen> oldScreens = null;
		synchronized (screens)
		{
			assert Assertions.check(screenEditing);
			// With assertions off, an empty edit leaves the old list in place, but waiters are
			// still woken and the edit is still closed.
			assert Assertions.check(!editScreens.isEmpty());

			if (!editScreens.isEmpty())
			{
				if (screensChanged())
				{
					// A change is announced only when a non-empty list existed before and no
					// earlier announcement is still pending. The first layout, and any change made
					// while an announcement is pending, are swapped in silently. endEditingScope
					// lowers the count again.
					notifyChange = !screens.isEmpty() && (pendingEdits == 0);
					if (notifyChange)
					{
						oldScreens = new ArrayList(screens);
						++pendingEdits;
					}
					screens.clear();
					screens.addAll(editScreens);

					// Linking happens after the swap, so each screen gets the complete new list.
					for (Screen screen : screens)
						screen.link(screens);
				}
			}

			// Waiters are woken whether or not the list changed, since they also wait for
			// screenEditing to clear.
			screens.notifyAll();
			screenEditing = false;
			editScreens = null;
		}
		
		// Posted after the lock is released, with the copy of the old list taken before the swap.
		if (notifyChange)
			dispatchAction(new DisplayLayout(this, oldScreens));
	}

	private boolean screensChanged()
	{
		// Compares the sizes first, then each position with isSameAs, so the same screens in a
		// different order count as a change.
		if (editScreens.size() != screens.size())
			return true;

		for (int i = 0; i < editScreens.size(); ++i)
			if (!((Screen) editScreens.get(i)).isSameAs(screens.get(i)))
				return true;

		return false;
	}

	public void endEditingScope()
	{
		assert Assertions.check(isEditable());
		synchronized (screens)
		{
			// Each call must match one announced DisplayLayout; bringing pendingEdits back to 0
			// allows the next change to be announced.
			assert Assertions.check(pendingEdits > 0);
			--pendingEdits;
		}
	}

	public void runLater(Runnable runnable)
	{
		assert Assertions.check(runnable != null);
		dispatchAction(new RunLaterEvent(runnable));
	}

	/**
	 * Runs the task once the display has handled the events already queued (as runLater does).
	 */
	public void runWhenIdle(Runnable runnable)
	{
		runLater(runnable);
	}

	public void dispatchAction(Event event)
	{
		assert Assertions.check(event != null);
		// Every posted event, including frames, run-later tasks and layout changes, goes through
		// the platform's dispatch.
		getPlatform().dispatch(event);
	}
	
	public boolean isFocused()
	{
		return focused;
	}
	
	public boolean isMinimized()
	{
		return minimized;
	}
	
	public IntSize createSize(int width, int height)
	{
		return new IntSize(width, height);
	}

	private final DisplayUpdater clipboard = new DisplayUpdater(this);
	private TextReceiver textListener;
	private boolean screenEditing;
	private int pendingEdits;
	private final List<Screen> screens = new ArrayList<>(3);
	private List editScreens;
	/**
	 * The last PaintEvent posted; beginFrame and finishFrame check its state to decide whether to
	 * post another one.
	 */
	private PaintEvent frameTask;
	private TimerTask frameTimerTask;
	private Timer frameTimer;
	private boolean active;

	public final WindowParams platform;
	private boolean focused;
	private boolean minimized;

	/**
	 * Volatile, so a value written on one thread is seen by readers on other threads without
	 * locking.
	 */
	private volatile boolean mouseInside;

	/** Whether the pointer is inside one of this display's windows, as the windows report it. */
	public boolean isMouseInside()
	{
		return mouseInside;
	}

	public void setMouseInside(boolean inside)
	{
		mouseInside = inside;
	}

	/** The time between two frames, in milliseconds: the period startFrameTimer schedules frames at. */
	public int getFrameDelay()
	{
		// A constant kept apart from the literal 16 that startFrameTimer passes, so changing only
		// one of them would make them disagree.
		return FRAME_PERIOD;
	}

	/** The period of the frame timer (about 62 frames per second). */
	private static final int FRAME_PERIOD = 16;

	/** The display's input: the modifier keys its platform offers. */
	public InputSystem getInputState()
	{
		final ModifierKeys keys = getModifierKeys();
		// The lambda reads the bits each time it is called and ORs all five modifier sets of the
		// captured keys into a single InputModifiers.
		final mRN system = () -> unnamed.InputModifiers.fromBits(keys.primaryModifiers().getBits() | keys.secondaryModifiers().getBits()
			| keys.tertiaryModifiers().getBits() | keys.alternateModifiers().getBits() | keys.extendedModifiers().getBits());
		return system;
	}

	/** A task slot of the display: a task set on it runs later on the display's event thread. */
	public TextTask getTextTask()
	{
		// Each task given to the returned slot goes to runLater, so it is queued as a
		// RunLaterEvent and not run at once.
		return task -> runLater(task);
	}

	/** The modifier keys held at the display's last input, as its event dispatcher recorded them. */
	private volatile unnamed.InputModifiers currentModifiers = unnamed.InputModifiers.NONE;

	/** Records the modifier keys of the input being dispatched. */
	public void setModifiers(final unnamed.InputModifiers modifiers)
	{
		// Null is stored as NONE, so getModifiers never reads null.
		currentModifiers = modifiers != null ? modifiers : unnamed.InputModifiers.NONE;
	}

	/** The modifier keys held now, with the platform's primary modifier. */
	public ModifierState getModifiers()
	{
		// Builds a new ModifierState on each call from the most recently recorded modifiers.
		return new ModifierState(currentModifiers, getModifierKeys().primaryModifiers());
	}
}
