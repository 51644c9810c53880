package com.drarovan.flt.packaging.builder;

import com.drarovan.flt.packaging.manager.PackageProvider;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import unnamed.Version;

/**
 * What the builders of one build run share: the builders themselves, the writer of the
 * repository with the earlier versions, the index of the files published so far, the log and the
 * program.
 */
public class PackageContext {

    /**
     * The program the builders run in, as they use it: its version, which a package's minimum
     * version must reach.
     */
    public interface Application {
        Version getVersion();
    }

    private final List builders = new ArrayList();
    private final PackageBuilderBase history;
    private final PackageProvider index;
    private final PrintWriter log;
    private final Application application;

    public PackageContext(final PackageBuilderBase history, final PackageProvider index, final PrintWriter log,
        final Application application)
    {
        this.history = history;
        this.index = index;
        this.log = log;
        this.application = application;
    }

    /**
     * The builders of the run, in the order they were made; the list is live.
     */
    public List getBuilders() {
        return this.builders;
    }

    public PackageBuilderBase getHistory() {
        return this.history;
    }

    public PackageProvider getIndex() {
        return this.index;
    }

    public PrintWriter getLog() {
        return this.log;
    }

    public Application getApplication() {
        return this.application;
    }
}
