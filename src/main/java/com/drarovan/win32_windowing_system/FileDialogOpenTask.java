/*
 * A Runnable that cancels the given file dialog when run, so the cancel can be queued.
 */
package com.drarovan.win32_windowing_system;

class FileDialogOpenTask implements Runnable
{
	FileDialogOpenTask(Win32FileDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void run()
	{
		dialog.cancel();
	}

	final Win32FileDialog dialog;
}
