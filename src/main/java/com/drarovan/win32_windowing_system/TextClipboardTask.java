/*
 * Puts plain text on the display's clipboard: when run, it stores the text under text/plain in a
 * new Win32FileChooser and installs that as the content.
 */
package com.drarovan.win32_windowing_system;

class TextClipboardTask implements Runnable
{
	TextClipboardTask(Win32Display display, String text)
	{
		this.display = display;
		this.text = text;
	}

	@Override
	public void run()
	{
		final Win32FileChooser content = new Win32FileChooser(display, false);
		// Each CRLF pair becomes LF, while a lone CR is kept.
		content.putData("text/plain", text.replace("\r\n", "\n"));
		display.getClipboard().setContent(content);
	}

	final String text;
	final Win32Display display;
}
