package com.drarovan.flt.packaging.builder;

import com.drarovan.flt.packaging.core.InvalidPackageIdException;
import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.core.Source;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import unnamed.CacheFile;

/**
 * The state of building one package from its source folder: the source, the build folder
 * below the source folder, and the errors reported on the way.
 */
public abstract class PackageBuilderBase2 {
    protected final PrintWriter log;
    protected final PackageContext.Application application;
    private final PackageContext context;
    private final CacheFile sourceFolder;
    private final PackageInfo info;
    private final Source source;
    private final List errors = new ArrayList();

    protected PackageBuilderBase2(final PackageContext context, final CacheFile folder, final PackageInfo info)
        throws InvalidPackageIdException, IOException
    {
        this.context = context;
        this.sourceFolder = folder;
        this.info = info;
        this.log = context.getLog();
        this.application = context.getApplication();
        int version;
        try {
            version = Integer.parseInt(String.valueOf(info.getVersion()).trim());
        }
        catch (final NumberFormatException exc) {
            throw new IOException("Invalid version " + info.getVersion() + " of package " + info.getId());
        }
        this.source = new Source(info.getId(), version);
        PackageId.of(this.source);
        context.getBuilders().add(this);
    }

    public PackageContext getContext() {
        return this.context;
    }

    public CacheFile getSourceFolder() {
        return this.sourceFolder;
    }

    /**
     * The hidden folder of the build's output, which the scan of the source skips.
     */
    public CacheFile getBuildFolder() {
        return this.sourceFolder.resolve(".build");
    }

    /**
     * The folder of the built package, with one folder per content type.
     */
    public CacheFile getPackageFolder() {
        return this.getBuildFolder().resolve("package");
    }

    public PackageInfo getInfo() {
        return this.info;
    }

    public Source getSource() {
        return this.source;
    }

    public List getErrors() {
        return this.errors;
    }

    protected void reportError(final String message) {
        this.errors.add(message);
        this.log.println("Error in " + this.source + ": " + message);
    }

    protected void reportError(final String name, final String message) {
        this.reportError(name + ": " + message);
    }

    /**
     * Reports the exception and returns its text.
     */
    protected String reportException(final Throwable exception) {
        final String message = String.valueOf(exception.getMessage() != null ? exception.getMessage() : exception);
        final StringWriter trace = new StringWriter();
        exception.printStackTrace(new PrintWriter(trace));
        this.log.println(trace);
        return message;
    }

    protected void reportException(final String name, final Throwable exception) {
        this.reportError(name, this.reportException(exception));
    }

    /**
     * Ends a write: the log is flushed.
     */
    protected void finishWrite() {
        this.log.flush();
    }
}
