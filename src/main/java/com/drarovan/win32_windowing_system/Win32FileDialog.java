package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.FileDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.Checks;
import unnamed.FileType2;

class Win32FileDialog extends FileDialog
{
    public Win32FileDialog(Win32Display display)
    {
        super(display);
    }

    public Win32Display getWin32Display()
    {
        return (Win32Display) super.getDisplay();
    }

    @Override
    protected void doShow()
    {
        Win32TitledWindowHandle parentHandle = (Win32TitledWindowHandle) this.getWindow();
        File initialFile = this.getInitialFile();
        String initialDir = this.getInitialDir() != null ? this.getInitialDir().getAbsolutePath() : null;
        String fileName = null;
        if (initialFile != null)
        {
            fileName = initialFile.getName();
            if (initialDir == null)
            {
                initialDir = initialFile.getParent();
            }
        }

        Win32Display display = this.getWin32Display();
        List exts = new ArrayList();

        for (FileType2 fileType : (List<FileType2>) this.fileTypes)
        {
            String[] extensions = fileType.getExtensions();
            for (String extension : extensions)
            {
                exts.add(extension);
            }
        }

        String defaultExt = "\u0000";
        if (exts.size() > 0)
        {
            defaultExt = (String) exts.get(0);
        }

        int extCount = exts.size();
        String filterData = "";
        String filter;
        if (!this.isSaveDialog())
        {
            filter = filterData + "Supported files (";

            int i;
            for (i = 0; i < extCount; ++i)
            {
                if (i > 0)
                {
                    filter = filter + ", ";
                }

                filter = filter + "*." + (String) exts.get(i);
            }

            filter = filter + ")\u0000";

            for (i = 0; i < extCount; ++i)
            {
                if (i > 0)
                {
                    filter = filter + ";";
                }

                filter = filter + "*." + (String) exts.get(i);
            }

            filter = filter + "\u0000";
        }
        else
        {
            filter = filterData;
        }

        String allFilesFilter = filter + "All files\u0000";
        String filters = allFilesFilter + "*.*\u0000";

        for (int i = 0; i < extCount; ++i)
        {
            filters = filters + (String) exts.get(i) + " (*." + (String) exts.get(i) + ")\u0000";
            filters = filters + "*." + (String) exts.get(i) + "\u0000";
        }

        filters = filters + "\u0000";
        int filterCount = extCount + (this.isSaveDialog() ? 1 : 2);
        this.getWin32Display().runOnEventThread(new Mask(this, display, parentHandle, initialDir, fileName, defaultExt,
                filters, filterCount));
    }

    final native void showNative(long displayHandle, long parentWindowId, String title, boolean saveDialog,
                                 boolean multiSelect, boolean chooseFolder, String initialDir, String fileName,
                                 String defaultExt, String filter, int filterCount);


    protected void handleFileSelection(String[] fileNames)
    {
        assert (Checks.check(fileNames.length > 0));

        if (fileNames.length == 0)
        {
            this.handleCancel();
        }
        else
        {
            this.getWin32Display().runLater(new FileSelectionTask(this, fileNames));
        }

    }

    protected void handleCancel()
    {
        this.getWin32Display().runLater(new FileDialogOpenTask(this));
    }

    @Override
    public Display getDisplay()
    {
        return this.getWin32Display();
    }
}
