package com.drarovan.windowing_system;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import unnamed.Component;
import unnamed.FileChooserCallback;

/**
 * Lets the user choose a file through the display's file dialog. The result goes to the result
 * listener, or to the callback given at creation; a chosen file that none of the filters accepts
 * counts as a cancel.
 */
public class FileChooser {

    /** What the user chose: a file, or nothing when the dialog was cancelled. */
    public static final class Result {
        private final File file;

        Result(final File file) {
            this.file = file;
        }

        public boolean isCancelled() {
            return file == null;
        }

        public File getFile() {
            return file;
        }
    }

    public interface ResultListener {
        void onResult(Result result);
    }

    private final FileDialog dialog;
    private final List<FileFilter> filters = new ArrayList<FileFilter>();
    private ResultListener resultListener;

    public FileChooser(final FileDialog dialog) {
        this.dialog = dialog;
        dialog.addListener(this::closed);
    }

    /** A chooser over the owner's file dialog that reports to the callback. */
    public static FileChooser create(final Component owner, final FileChooserCallback callback) {
        final FileChooser chooser = new FileChooser(owner.createFileDialog());
        chooser.setResultListener(result -> {
            if (result.isCancelled()) {
                callback.onCancel();
            } else {
                callback.onFileChosen(result.getFile());
            }
        });
        return chooser;
    }

    public void addFilter(final FileFilter fileFilter) {
        filters.add(fileFilter);
    }

    public void setInitialFile(final File file) {
        dialog.setInitialFile(file);
    }

    public void setMode(final FileMode mode) {
        dialog.setSelectionMode(FileSelectionMode.valueOf(mode.name()));
    }

    public void setResultListener(final ResultListener listener) {
        this.resultListener = listener;
    }

    public void setTitle(final String text) {
        dialog.setTitle(text);
    }

    public void show() {
        dialog.show();
    }

    /** Shows the dialog for the component that asked for it. */
    public void show(final Component requester) {
        show();
    }

    private void closed(final FileDialog closedDialog) {
        File file = closedDialog.isCancelled() ? null : closedDialog.getSelectedFile();
        if (file != null && !filters.isEmpty() && !accepted(file)) {
            file = null;
        }
        if (resultListener != null) {
            resultListener.onResult(new Result(file));
        }
    }

    private boolean accepted(final File file) {
        for (final FileFilter filter : filters) {
            if (filter.accept(file)) {
                return true;
            }
        }
        return false;
    }
}
