package unnamed;

import com.drarovan.windowing_system.FileDialog;

/**
 * A window that file dialogs are opened over.
 */
public interface ParentWindow extends StatusHandler {

    FileDialog createFileDialog();
}
