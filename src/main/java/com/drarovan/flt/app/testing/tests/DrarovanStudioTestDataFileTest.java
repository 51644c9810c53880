package com.drarovan.flt.app.testing.tests;

import com.drarovan.flt.app.testing.DrarovanStudioTest;

import java.io.IOException;
import java.util.Collection;

import unnamed.CacheFile;
import unnamed.FileType2;

/**
 * Runs its test methods once for each file of a folder of the test data, and of its sub-folders.
 * The top-level node lists one child per accepted file; a file node may list children of its own.
 */
public abstract class DrarovanStudioTestDataFileTest extends DrarovanStudioTest {

    private CacheFile mFile;
    private Boolean mListsChildren;

    /**
     * The path of the test data folder whose files are tested.
     */
    protected abstract String getTopLevelDirectoryPath();

    protected abstract boolean shouldCreateTestForFileType(FileType2 fileType);

    protected boolean shouldCreateTestForFile(final CacheFile file) {
        return file.exists() && file.canRead();
    }

    /**
     * Whether the node of a file lists tests of its own.
     */
    protected boolean hasChildTestsPerFile(final CacheFile file) {
        return false;
    }

    protected String getTestNodeNameForFile(final CacheFile file) {
        return validTestName(file.getName());
    }

    /**
     * Adds the tests of a file whose node lists its own.
     */
    protected void listChildrenForFile(final CacheFile file, final Collection destination) throws IOException {
    }

    /**
     * The file this test runs on; null for the top-level node.
     */
    public CacheFile getFile() {
        return mFile;
    }

    /**
     * The path of the file below the test data folder, with '/' between its parts (for example
     * "songs/a.bwproject").
     */
    public String getFileRelativePath() {
        final java.nio.file.Path root = java.nio.file.Paths.get(getDirectory().getPath());
        return root.relativize(java.nio.file.Paths.get(mFile.getPath())).toString().replace(java.io.File.separatorChar, '/');
    }

    /**
     * The file of expected results beside the tested file: its base name with the given extension
     * ("kick.wav" and "onsets" give "kick.onsets").
     */
    public CacheFile getExpectedFile(final String extension) {
        return mFile.getSibling(mFile.getBaseName() + "." + extension);
    }

    protected boolean isFileTestNode() {
        return mFile != null;
    }

    /**
     * The top-level node of the tests of the folder.
     */
    public DrarovanStudioTestDataFileTest getTopLevelDirectory() {
        DrarovanStudioTestDataFileTest node = this;
        while (node.mFile != null && node.getParent() instanceof DrarovanStudioTestDataFileTest)
            node = (DrarovanStudioTestDataFileTest) node.getParent();
        return node;
    }

    /**
     * The test data folder whose files are tested.
     */
    public CacheFile getDirectory() {
        return getTestDataDirectory(getTopLevelDirectoryPath());
    }

    @Override
    public String getTestName() {
        if (mFile != null) {
            return getTestNodeNameForFile(mFile);
        }
        return super.getTestName();
    }

    @Override
    protected boolean hasChildrenPerTestMethod() {
        if (mListsChildren != null) {
            return mListsChildren.booleanValue();
        }
        return mFile == null || hasChildTestsPerFile(mFile);
    }

    /**
     * A node for the file, below this one; listsChildren says whether it lists tests of its own or
     * is a leaf that runs.
     */
    protected DrarovanStudioTestDataFileTest createChild(final CacheFile file, final boolean listsChildren) {
        final DrarovanStudioTestDataFileTest child = (DrarovanStudioTestDataFileTest) createChild();
        child.mFile = file;
        child.mListsChildren = Boolean.valueOf(listsChildren);
        return child;
    }

    @Override
    protected void listChildrenPerTestMethod(final Collection children) throws IOException {
        if (mFile != null) {
            listChildrenForFile(mFile, children);
            return;
        }
        final CacheFile root = getDirectory();
        if (root != null && root.isDirectory()) {
            addFiles(root, children);
        }
    }

    private void addFiles(final CacheFile folder, final Collection children) throws IOException {
        for (final CacheFile file : folder.listFiles()) {
            final FileType2 type = FileType2.findByResource(file);
            if (type != null && shouldCreateTestForFileType(type) && shouldCreateTestForFile(file)) {
                final DrarovanStudioTestDataFileTest child = (DrarovanStudioTestDataFileTest) createChild();
                child.mFile = file;
                children.add(child);
            } else if (file.isDirectory()) {
                addFiles(file, children);
            }
        }
    }
}
