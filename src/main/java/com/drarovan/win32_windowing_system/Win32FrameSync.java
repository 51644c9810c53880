/*
 * Lets a thread block until a frame is released or processing ends. awaitFrame waits on a
 * semaphore that starts with no permits, and the wait is bracketed by the display's
 * prepareFrameWait and completeFrameWait. onFrameReleased and endProcessing each add one permit,
 * so each of these calls lets exactly one current or later awaitFrame through.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.concurrent.Semaphore;

import unnamed.ClipboardContent;
import unnamed.FrameTaskBase;
import unnamed.Invariants;
import unnamed.InputModifiers;
import unnamed.MouseButtonSet;

class Win32FrameSync extends FrameTaskBase
{
	public Win32FrameSync(TopLevelWindowHandle topLevelWindowHandle,
			long controlId, InputModifiers clickMods, boolean lockFlag,
			MouseButtonSet buttons, double scaleX, double scaleY,
			double dragThreshold, double dragDelay, double pressDelay,
			double repeatDelay, ClipboardContent clipboardContent)
	{
		super(topLevelWindowHandle, controlId, clickMods, lockFlag, buttons, scaleX,
				scaleY, dragThreshold, dragDelay, pressDelay, repeatDelay, clipboardContent);
	}

	@Override
	protected void onFrameReleased()
	{
		renderSemaphore.release();
	}

	@Override
	public void endProcessing()
	{
		super.endProcessing();
		renderSemaphore.release();
	}

	public void awaitFrame()
	{
		Win32Display display = (Win32Display)getDisplay();
		display.prepareFrameWait();
		try
		{
			renderSemaphore.acquire();
		}
		catch (InterruptedException e)
		{
			// An interrupt is reported rather than rethrown, and the wait then ends without taking
			// a permit; completeFrameWait still runs.
			Invariants.handler.report(e);
		}
		display.completeFrameWait();
		assert Invariants.check(getRenderTarget() != null);
	}
	
	private final Semaphore renderSemaphore = new Semaphore(0);
}
