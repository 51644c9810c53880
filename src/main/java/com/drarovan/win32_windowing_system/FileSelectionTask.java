/*
 * When run, wraps each path string in a File, keeping their order, and passes the list to the
 * dialog's setFiles in one call; an empty array gives an empty list.
 */
package com.drarovan.win32_windowing_system;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class FileSelectionTask implements Runnable
{
	FileSelectionTask(Win32FileDialog dialog, String[] paths)
	{
		this.dialog = dialog;
		this.paths = paths;
	}

	@Override
	public void run()
	{
		final List files = new ArrayList(paths.length);
		for (final String path: paths)
			files.add(new File(path));
		dialog.setFiles(files);
	}

	final String[] paths;
	final Win32FileDialog dialog;
}
