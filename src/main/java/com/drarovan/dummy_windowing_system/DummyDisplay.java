package com.drarovan.dummy_windowing_system;

import com.drarovan.graphics.GraphicsFactory;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.graphics.cairo.freetype.CairoFreeTypeFontSystem;
import com.drarovan.windowing_system.Brush;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.FileDialog;
import com.drarovan.windowing_system.FrameTask;
import com.drarovan.windowing_system.FrameTaskType;
import com.drarovan.windowing_system.NamedDataItem;
import com.drarovan.windowing_system.DropListener;
import com.drarovan.windowing_system.ParamCore;
import com.drarovan.windowing_system.PixelBuffer;
import com.drarovan.windowing_system.PopupWindowHandle;
import com.drarovan.windowing_system.ScaledCursor;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowBuffer;
import com.drarovan.windowing_system.WindowParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import unnamed.Assertions;
import unnamed.CacheFile;
import unnamed.ClipboardBuilder;
import unnamed.ClipboardContent;
import unnamed.Event;

/**
 * Stand-in display of the dummy windowing system, for machines without a window system of their
 * own: one screen of 1920 by 1080 pixels, windows that keep their bounds and pixels in memory,
 * and events that go straight to the application. Nothing reaches a real screen; a file dialog that
 * is shown waits for its answer (the files chosen, FileDialog.setFiles, or none) among the display's
 * file dialogs.
 */
public class DummyDisplay extends Display
{
	public DummyDisplay(Brush platform, WindowParams params)
	{
		super(params);
		assert Assertions.check(platform != null);
		this.platform = platform;
		beginScreenEditing();
		addScreen(true, 0, 0, 1920, 1080);
		endScreenEditing();
	}

	@Override
	public Brush getPlatform()
	{
		return platform;
	}

	@Override
	public GraphicsFactory getGraphics()
	{
		return CairoFreeTypeFontSystem.getInstance();
	}

	@Override
	public boolean isVisible()
	{
		return true;
	}

	@Override
	public boolean isEnabled()
	{
		return true;
	}

	/** Events reach the application when they are raised; there is no native queue to pump. */
	@Override
	public void pumpEvents()
	{
	}

	@Override
	public boolean isMapped()
	{
		return mapped;
	}

	@Override
	public void setMapped(boolean mapped)
	{
		this.mapped = mapped;
	}

	@Override
	public boolean isSuspended()
	{
		return false;
	}

	/** Focus never changes behind the application's back here. */
	@Override
	public void refreshFocus()
	{
	}

	@Override
	public void refreshMinimized()
	{
	}

	@Override
	public PixelBuffer createPixelBuffer(int width, int height, PixelFormat pixelFormat)
	{
		return createBuffer(width, height, pixelFormat);
	}

	/** An offscreen buffer for a window's pixels. */
	WindowBuffer createBuffer(int width, int height, PixelFormat pixelFormat)
	{
		return new CairoWindowBuffer(this, Math.max(1, width), Math.max(1, height), pixelFormat);
	}

	/** Keeps the drop listener of a window; nothing is dropped on a dummy screen. */
	void setDropListener(DropListener listener, ClipboardBuilder converter, DummyTopLevelWindowHandle window)
	{
		synchronized (dropListeners)
		{
			if (listener == null)
			{
				dropListeners.remove(window);
			}
			else
			{
				dropListeners.put(window, listener);
			}
		}
	}

	/** Hands an event of one of the windows to the application. */
	void dispatchEvent(Event event)
	{
		dispatchAction(event);
	}

	@Override
	protected void dispatchEvent(ClipboardContent content)
	{
		systemClipboard = content;
	}

	/** The content last put on the (simulated) system clipboard. */
	public ClipboardContent getSystemClipboard()
	{
		return systemClipboard;
	}

	@Override
	public void loadCacheFile(ScaledCursor key, CacheFile file)
	{
		synchronized (resources)
		{
			resources.put(key, file);
		}
	}

	@Override
	public void setTextItems(NamedDataItem window, NamedDataItem view, NamedDataItem editMenu, NamedDataItem help)
	{
		textItems = new NamedDataItem[] { window, view, editMenu, help };
	}

	@Override
	public double getScale()
	{
		return ((com.drarovan.windowing_system.Screen) getScreens().get(0)).getScaleFactor();
	}

	@Override
	public FrameTask getFrameTask()
	{
		return FrameTaskType.DEFAULT;
	}

	@Override
	public FileDialog getFileDialog()
	{
		final FileDialog dialog = new FileDialog(this)
		{
			@Override
			protected void doShow()
			{
				fileDialogs.add(this);
			}
		};
		dialog.addListener(fileDialogs::remove);
		return dialog;
	}

	/** The file dialogs shown and not yet answered. */
	public List<FileDialog> getFileDialogs()
	{
		return new ArrayList<>(fileDialogs);
	}

	@Override
	public PopupWindowHandle createPopupWindow(int x, int y, int width, int height, ParamCore guiParent)
	{
		return new DummyPopupWindowHandle(this, x, y, width, height);
	}

	@Override
	public TitledWindowHandle createTitledWindow(TitledWindowHandle parent, int x, int y, int width, int height,
			ParamCore guiParent, boolean maximized, boolean minimized, boolean render)
	{
		final DummyTitledWindowHandle window = new DummyTitledWindowHandle(this, (DummyTitledWindowHandle) parent, x, y,
				width, height);
		synchronized (windows)
		{
			windows.add(window);
		}
		return window;
	}

	/** The titled windows open on the screen, in the order they were made; closed ones are gone. */
	public List<DummyTitledWindowHandle> getWindows()
	{
		synchronized (windows)
		{
			windows.removeIf(DummyWindowHandle::isDisposed);
			return new ArrayList<>(windows);
		}
	}

	@Override
	public boolean isTouchActive()
	{
		return false;
	}

	/** Frames are drawn into the windows' buffers and go nowhere else. */
	@Override
	public void flushFrame()
	{
	}

	/** The left edge of the display's area in screen coordinates. */
	int getOriginX()
	{
		return 0;
	}

	int getOriginY()
	{
		return 0;
	}

	/** Moves the (simulated) mouse pointer. */
	void moveTo(double x, double y)
	{
		pointerX = x;
		pointerY = y;
	}

	public double getPointerX()
	{
		return pointerX;
	}

	public double getPointerY()
	{
		return pointerY;
	}

	private final Brush platform;
	private final List<FileDialog> fileDialogs = Collections.synchronizedList(new ArrayList<>());
	private boolean mapped;
	private ClipboardContent systemClipboard;
	private NamedDataItem[] textItems;
	private double pointerX;
	private double pointerY;
	private final Map<ScaledCursor, CacheFile> resources = new HashMap<>();
	private final List<DummyTitledWindowHandle> windows = new ArrayList<>();
	private final Map<DummyTopLevelWindowHandle, DropListener> dropListeners = new IdentityHashMap<>();
}
