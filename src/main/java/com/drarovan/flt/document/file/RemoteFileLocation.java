package com.drarovan.flt.document.file;

import com.drarovan.flt.document.core.iface.clipboard.clip.ClipSource;
import com.drarovan.flt.document.core.iface.clipboard.clip.ModuleClip;
import com.drarovan.flt.document.core.iface.clipboard.clip.ModulatorFileClip;
import com.drarovan.flt.document.core.iface.clipboard.clip.ScaledFileClip;

public class RemoteFileLocation extends FileLocation {
    private final String machineId;
    private final String filePath;

    /**
     * Neither machineId nor filePath is checked here, yet hashCode and equalsLocation dereference
     * both, so both must be non-null.
     */
    public RemoteFileLocation(String machineId, String filePath, String subPath) {
        super(subPath);
        this.machineId = machineId;
        this.filePath = filePath;
    }

    public RemoteFileLocation(String machineId, String filePath) {
        this(machineId, filePath, "");
    }

    public String getMachineId() {
        return machineId;
    }

    @Override
    public String getBasePath() {
        return "remote://" + filePath;
    }

    @Override
    public int hashCode() {
        // Adds the string hashes, including the sub path only when one is present; equal locations
        // share sub path, machine id and path, so they hash alike.
        if (hasSubPath()) {
            return machineId.hashCode() + filePath.hashCode() + getSubPath().hashCode();
        } else {
            return machineId.hashCode() + filePath.hashCode();
        }
    }

    /**
     * Copies the machine id and path with an empty sub path; stripSubPath returns this copy for
     * getOuterLocation.
     */
    protected RemoteFileLocation copyLocation() {
        return new RemoteFileLocation(machineId, filePath);
    }

    @Override
    protected boolean equalsLocation(FileLocation other) {
        final RemoteFileLocation o = (RemoteFileLocation) other;
        // FileLocation.equals has already checked the class, so this cast holds.
        return machineId.equals(o.machineId) && filePath.equals(o.filePath);
    }

    @Override
    protected ScaledFileClip createFileClip() {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    protected ScaledFileClip createContainerClip() {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    protected ScaledFileClip createArchiveClip() {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    protected ClipSource createDirectoryClip() {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    protected ClipSource createDocumentClip() {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    protected ScaledFileClip createSettingsClip() {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    protected ModulatorFileClip createMediaClip() {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    protected ModuleClip createBinaryClip() {
        throw new IllegalStateException("Not implemented yet");
    }

    @Override
    protected FileLocation stripSubPath() {
        return copyLocation();
    }
}
