/*
 * Callback for file dialogs: implementers must handle closing, while the notice before showing
 * does nothing by default.
 */
package com.drarovan.windowing_system;

public interface FileDialogListener
{
	void fileDialogClosed(FileDialog dialog);

	default void aboutToShowDialog(FileDialog dialog)
	{
	}
}
