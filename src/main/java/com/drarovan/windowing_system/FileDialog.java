/*
 * Holds the settings and state of a file chooser whose native part a subclass supplies through
 * doShow. Callers set the title, window, modes and file types before show. show tells each
 * listener the dialog is about to appear, marks it showing and calls doShow. The subclass ends the
 * session with cancel or complete, or with setFiles, which picks one of them; either clears
 * showing, records the outcome and tells every listener, in the order added, that the dialog
 * closed.
 */
package com.drarovan.windowing_system;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.Assertions;
import unnamed.FileType2;

public abstract class FileDialog {
   public FileDialog(Display display) {
      assert Assertions.check(display != null);
      this.display = display;
   }

   public Display getDisplay() {
      return display;
   }

   public boolean isShowing() {
      return showing;
   }

   public TitledWindowHandle getWindow() {
      return window;
   }

   /**
    * Like the title, multi-select, folder mode and save mode, this may change only while the
    * dialog is hidden, as the assertion requires.
    */
   public void setWindow(TitledWindowHandle window) {
      assert Assertions.check(!isShowing());
      this.window = window;
   }

   public String getTitle() {
      return title;
   }

   public void setTitle(String title) {
      assert Assertions.check(!isShowing());
      this.title = title;
   }

   /**
    * Replaces rather than appends: the list is emptied first, so afterwards it holds exactly the
    * given files in their order.
    */
   public void setSelectedFiles(List files) {
      selectedFiles.clear();
      selectedFiles.addAll(files);
   }

   public File getSelectedFile() {
      // With several files selected only the first is returned; before any selection the result is
      // null.
      return selectedFiles.isEmpty() ? null : (File)selectedFiles.get(0);
   }

   public void setSelectedFile(File file) {
      assert Assertions.check(file != null);
      selectedFiles.clear();
      selectedFiles.add(file);
   }

   public File getInitialFile() {
      return initialFile;
   }

   public void setInitialFile(File file) {
      initialFile = file;
   }

   public boolean isMultiSelect() {
      return multiSelect;
   }

   public void setMultiSelect(boolean multiSelect) {
      assert Assertions.check(!isShowing());
      this.multiSelect = multiSelect;
   }

   public boolean isFolderMode() {
      return folderMode;
   }

   public void setFolderMode(boolean folderMode) {
      assert Assertions.check(!isShowing());
      this.folderMode = folderMode;
   }

   public FileSelectionMode getSelectionMode() {
      return selectionMode;
   }

   public void setSelectionMode(FileSelectionMode selectionMode) {
      assert Assertions.check(selectionMode != null);
      this.selectionMode = selectionMode;
   }

   public void addFileType(FileType2 fileType2) {
      assert Assertions.check(fileType2 != null);
      // Adding the same file type twice fails the assertion; setFileType clears the list first, so
      // it never trips this.
      assert Assertions.check(!fileTypes.contains(fileType2));
      fileTypes.add(fileType2);
   }

   public void show() {
      assert Assertions.check(!isShowing());
      // Listeners hear aboutToShowDialog before showing is set, so they still see a hidden dialog
      // and may change the settings that assert one.
      notifyAboutToShow();
      showing = true;
      doShow();
   }

   protected abstract void doShow();

   /** The name the application's windows use for show(). */
   public void open() {
      show();
   }

   public boolean wasCancelled() {
      return isCancelled();
   }

   /** A save dialog asks for a file to write, which need not exist yet. */
   public void setSaveMode(boolean saveMode) {
      assert Assertions.check(!isShowing());
      this.saveMode = saveMode;
   }

   public boolean isSaveDialog() {
      return saveMode;
   }

   /** The folder the dialog starts in; without one it starts in the initial file's folder. */
   public void setDirectory(File directory) {
      initialDir = directory;
   }

   public File getInitialDir() {
      return initialDir;
   }

   private File initialDir;

   /** The file the dialog proposes. */
   public void setFile(File file) {
      setInitialFile(file);
   }

   /** The only file type the dialog offers. */
   public void setFileType(FileType2 fileType) {
      fileTypes.clear();
      addFileType(fileType);
   }

   /** The kind of document the dialog saves or opens. */
   public void setFileKind(unnamed.FileKinds fileKind) {
      this.fileKind = fileKind;
   }

   public void setMode(FileMode mode) {
      // Converts by constant name, so every FileMode name must also exist in FileSelectionMode; an
      // unmatched name makes valueOf throw IllegalArgumentException.
      setSelectionMode(FileSelectionMode.valueOf(mode.name()));
   }

   /** Runs the handler when the dialog closes, whether a file was chosen or not. */
   public void setCompletionHandler(FileDialogListener handler) {
      addListener(handler);
   }

   public void setOnClose(FileDialogListener handler) {
      addListener(handler);
   }

   /** Runs the handler when the dialog closes with a file chosen. */
   public void setOnAccept(final FileDialogListener handler) {
      // Wraps the handler in a filter that skips cancelled closes; the wrapper is a new object on
      // each call, so the duplicate check in addListener never rejects it.
      addListener(dialog -> {
         if (!dialog.isCancelled()) {
            handler.fileDialogClosed(dialog);
         }
      });
   }

   /** The files the native dialog returned; none means it was cancelled. */
   public void setFiles(List files) {
      // An empty list means the user cancelled; complete would reject it anyway, since it asserts
      // a non-empty list.
      if (files.isEmpty()) {
         cancel();
      } else {
         complete(files);
      }
   }

   public boolean isCancelled() {
      // Only valid once the dialog is hidden; before the first show it reports false.
      assert Assertions.check(!showing);
      return cancelled;
   }

   public void addListener(FileDialogListener listener) {
      assert Assertions.check(listener != null);
      assert Assertions.check(!listeners.contains(listener));
      listeners.add(listener);
   }

   public void cancel() {
      assert Assertions.check(isShowing());
      assert Assertions.check(!cancelled);
      assert Assertions.check(display.isEditable());

      // Showing is cleared before listeners run, so they can call isCancelled without tripping its
      // assertion.
      showing = false;
      cancelled = true;

      notifyClosed();
   }

   public void complete(List files) {
      assert Assertions.check(files != null);
      assert Assertions.check(!files.isEmpty());
      assert Assertions.check(display.isEditable());

      // Resets cancelled so the outcome of an earlier cancelled session does not carry over;
      // showing is cleared before notifying, as in cancel.
      showing = false;
      cancelled = false;

      setSelectedFiles(files);

      notifyClosed();
   }

   private void notifyClosed() {
      assert Assertions.check(display.isEditable());

      // Listeners run in the order they were added, and setOnAccept wrappers take their place in
      // that order.
      for (final FileDialogListener listener : (List<FileDialogListener>)listeners)
         listener.fileDialogClosed(this);
   }

   private void notifyAboutToShow() {
      assert Assertions.check(display.isEditable());

      for (final FileDialogListener listener : (List<FileDialogListener>)listeners)
         listener.aboutToShowDialog(this);
   }

   private final Display display;
   private String title;
   private FileSelectionMode selectionMode = FileSelectionMode.FILE_ONLY;
   private TitledWindowHandle window;
   private boolean showing;
   private boolean cancelled;
   protected List fileTypes = new ArrayList<>(3);
   private final List selectedFiles = new ArrayList<>();
   private File initialFile = null;
   private boolean multiSelect;
   private boolean folderMode;
   private boolean saveMode;
   private unnamed.FileKinds fileKind;
   private final List listeners = new ArrayList<>();
}
