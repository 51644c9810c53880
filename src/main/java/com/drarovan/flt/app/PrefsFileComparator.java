package com.drarovan.flt.app;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the preference files to fall back on: the most recently written first, so the newest
 * settings that can be read are the ones taken.
 */
class PrefsFileComparator implements Comparator<File> {
    final FloatMainApplication application;

    PrefsFileComparator(final FloatMainApplication application) {
        this.application = application;
    }

    @Override
    public int compare(final File first, final File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
