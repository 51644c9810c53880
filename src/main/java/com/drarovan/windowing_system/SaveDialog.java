package com.drarovan.windowing_system;

import java.io.File;
import java.util.function.Consumer;

/**
 * A file dialog for choosing where to save: it runs the platform's file dialog for a single file
 * and calls back with whether a file was chosen.
 */
public class SaveDialog implements FileDialogListener {
   private final FileDialog dialog;
   private boolean saveMode;
   private Object filter;
   private Consumer<Boolean> callback;

   public SaveDialog(FileDialog dialog) {
      this.dialog = dialog;
      dialog.setSelectionMode(FileSelectionMode.FILE_ONLY);
      dialog.addListener(this);
   }

   public void setTitle(String title) {
      dialog.setTitle(title);
   }

   public boolean isSaveMode() {
      return saveMode;
   }

   public void setSaveMode(boolean saveMode) {
      this.saveMode = saveMode;
   }

   /** The kind of file to save, such as a preset format. */
   public Object getFilter() {
      return filter;
   }

   public void setFilter(Object filter) {
      this.filter = filter;
   }

   /** Called when the dialog closes, with true when a file was chosen. */
   public void setCallback(Consumer<Boolean> callback) {
      this.callback = callback;
   }

   public void show() {
      dialog.show();
   }

   /** The chosen file, or null when the dialog was cancelled or is still showing. */
   public File getFile() {
      return dialog.isShowing() || dialog.isCancelled() ? null : dialog.getSelectedFile();
   }

   @Override
   public void fileDialogClosed(FileDialog closed) {
      if (callback != null)
         callback.accept(!closed.isCancelled());
   }
}
