/*
 * Audio export job for the project-render tests. Alongside the export arguments it carries the
 * owning test, the output file and a latch. When the export completes, it reports status and error
 * back to RenderProjectsTests.renderFinished through asyncExec, and that method releases the latch
 * the test waits on.
 */
package com.drarovan.flt.app.testing.tests;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import unnamed.AudioExportJob;
import unnamed.Project;
import unnamed.SampleBitDepth;

class ProjectRenderer extends AudioExportJob {
    ProjectRenderer(RenderProjectsTests tests, Project project, List tracks, String[] fileNames,
        double startTime, double endTime, SampleBitDepth bitDepth, boolean linear, File outputFile,
        CountDownLatch renderFinished) {
        super(project,
            tracks,
            fileNames,
            startTime,
            endTime,
            bitDepth,
            linear);
        this.tests = tests;
        this.outputFile = outputFile;
        this.latch = renderFinished;
    }

    /**
     * The fields are copied into locals, so the posted lambda captures fixed values.
     */
    @Override
    protected void complete(boolean status, String error) {
        final RenderProjectsTests tests = this.tests;
        final File actualFile = outputFile;
        final CountDownLatch renderFinished = latch;
        tests.asyncExec(() -> tests.renderFinished(actualFile, status, error, renderFinished));
    }

    final RenderProjectsTests tests;
    final File outputFile;
    final CountDownLatch latch;
}
