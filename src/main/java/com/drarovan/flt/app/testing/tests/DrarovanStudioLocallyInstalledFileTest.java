package com.drarovan.flt.app.testing.tests;

import com.drarovan.flt.app.testing.DrarovanStudioTest;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import unnamed.CacheFile;
import unnamed.FileType2;

/**
 * Runs its test methods once for each file installed on this machine below a registered test data
 * root, such as the plug-in folders. The root node lists one child per accepted file; a folder
 * whose own file type is accepted (a plug-in bundle) is one file, other folders are searched.
 */
public abstract class DrarovanStudioLocallyInstalledFileTest extends DrarovanStudioTest {

    private CacheFile mFile;

    /**
     * The name of the test data root whose files are tested.
     */
    protected abstract String getTopLevelTestDataDirectoryPath();

    protected abstract boolean shouldCreateTestForFileType(FileType2 fileType);

    protected boolean shouldCreateTestForFile(final CacheFile file) {
        return file.exists() && file.canRead();
    }

    /**
     * The file this test runs on; null for the root.
     */
    public CacheFile getFile() {
        return mFile;
    }

    @Override
    public String getTestName() {
        if (mFile != null) {
            return validTestName(mFile.getName());
        }
        return super.getTestName();
    }

    @Override
    protected boolean hasChildrenPerTestMethod() {
        return mFile == null;
    }

    /** Lists the files of each folder the root names (the plug-in folders name one a format). */
    @Override
    protected void listChildrenPerTestMethod(final Collection children) throws IOException {
        for (final File folder : getTestRegistry().getRunner().findFolders(getTopLevelTestDataDirectoryPath())) {
            final CacheFile root = CacheFile.fromFile(folder);
            if (root.isDirectory()) {
                addFiles(root, children);
            }
        }
    }

    private void addFiles(final CacheFile folder, final Collection children) throws IOException {
        for (final CacheFile file : folder.listFiles()) {
            final FileType2 type = FileType2.findByFile(file.getFile());
            if (type != null && shouldCreateTestForFileType(type)) {
                if (shouldCreateTestForFile(file)) {
                    final DrarovanStudioLocallyInstalledFileTest child = (DrarovanStudioLocallyInstalledFileTest) createChild();
                    child.mFile = file;
                    children.add(child);
                }
            } else if (file.isDirectory()) {
                addFiles(file, children);
            }
        }
    }
}
