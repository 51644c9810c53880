/*
 * When run, builds a Win32FileChooser, sets each path on it in array order, and installs it as the
 * display's clipboard content.
 */
package com.drarovan.win32_windowing_system;

class FileDragContentTask implements Runnable
{
	FileDragContentTask(Win32Display display, String[] files)
	{
		this.display = display;
		this.files = files;
	}

	@Override
	public void run()
	{
		final Win32FileChooser content = new Win32FileChooser(display, false);
		for (String f: files)
			content.setPath(f);
		display.getClipboard().setContent(content);
	}

	final String[] files;
	final Win32Display display;
}
