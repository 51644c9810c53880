package unnamed;

import com.drarovan.windowing_system.FileDialog;

/**
 * An open window of the application, which file dialogs can be opened over.
 */
public interface OpenWindow {

    FileDialog createFileDialog();
}
