/*
 * Builds packages from source folders and writes them into a repository. Constructing a builder
 * scans each content-type folder and compares every file's checksum with the one stored by the
 * last build, which sorts the entries into added, modified and unchanged lists. Changed devices,
 * clips, templates and presets are then read and their file references are pointed at packaged
 * files, found first among the entries of every builder in the shared context and then in the
 * context's index. Writing stores a manifest and then this build's checksums. The conversions must
 * run in order: every builder's devices have to be converted before any presets, because preset
 * conversion reads the converted device files of packages still being built.
 */
package com.drarovan.flt.packaging.builder;

import com.drarovan.base.io.Brush;
import com.drarovan.base.io.BufferConfig;
import com.drarovan.base.io.ClipEventCore;
import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.FileHeader;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.flt.device.DeviceId;
import com.drarovan.flt.document.core.iface.PresetMetadata;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.master.device.DeviceDocument;
import com.drarovan.flt.document.file.DocumentFiles;
import com.drarovan.flt.file.format.FileFormatUtils;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.packaging.core.ContentType;
import com.drarovan.flt.packaging.core.CoreDeviceRegistry;
import com.drarovan.flt.packaging.core.Descriptor;
import com.drarovan.flt.packaging.core.EntryWriter;
import com.drarovan.flt.packaging.core.FileDescriptor;
import com.drarovan.flt.packaging.core.InvalidInfoFileException;
import com.drarovan.flt.packaging.core.InvalidPackageIdException;
import com.drarovan.flt.packaging.core.InvalidPackagedFileIdException;
import com.drarovan.flt.packaging.core.PackageException;
import com.drarovan.flt.packaging.core.PackageListUtils;
import com.drarovan.flt.packaging.core.PackageFormat;
import com.drarovan.flt.packaging.core.PackageManifest;
import com.drarovan.flt.packaging.core.PackageUtils;
import com.drarovan.flt.packaging.core.PackagedFileId;
import com.drarovan.flt.packaging.core.Source;
import com.drarovan.flt.packaging.core.TemplateFile;
import com.drarovan.flt.packaging.core.TemplateInfo;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.ContextUtils;
import com.drarovan.ramona.core.ContextQuery;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import unnamed.Project;
import unnamed.DeviceModel;
import unnamed.ByteEncoder;
import unnamed.Version;
import unnamed.Diagnostics;
import unnamed.FileEmbedding;
import unnamed.ClipDocument;
import unnamed.TemplateFileType;
import unnamed.ResourceRef;
import unnamed.DevicePresetFileType;
import unnamed.CacheFile;
import unnamed.FileType2;
import unnamed.PresetDocument;
import unnamed.FileReference;
import unnamed.FileKinds;
import unnamed.FloatCoreModule;
import unnamed.ModuleRegistry;
import unnamed.PackageAttribute;

/**
 * Per-source builder whose entry lists are filled once by the constructor and then read by the
 * conversion, write and report steps, including lookups made by other builders sharing the same
 * context.
 */
public class PackageBuilder extends PackageBuilderBase2 {

    /**
     * The scan runs before the constructor returns, so a builder's entries already exist when
     * other builders search them during conversion.
     */
    PackageBuilder(PackageContext context, CacheFile folder, PackageInfo info)
        throws InvalidPackageIdException, IOException {
        super(context, folder, info);
        scanContent();
    }

    /**
     * Unchanged entries alone don't count; deletedFiles stays null for a first version, which the
     * null check treats as no deletions.
     */
    public boolean hasChanges() {
        return !this.addedFiles.isEmpty() || !this.modifiedFiles.isEmpty()
            || deletedFiles != null && !deletedFiles.isEmpty();
    }

    /**
     * Entries that failed validation during the scan were never added, so lookups from this and
     * other builders see only entries that passed it.
     */
    public List<PackageEntry> getEntries() {
        return Collections.unmodifiableList(allFiles);
    }

    /**
     * Each content type has its own top folder under the source folder, named by the content
     * type's name; types with no folder are skipped, and the deleted-file listing is taken after
     * all folders have been scanned.
     */
    private void scanContent() throws IOException {
        CacheFile checksumsFolder = getChecksumsFolder();
        for (ContentType ct : ContentType.values()) {
            CacheFile contentTypeFolder = getSourceFolder().resolve(
                ct.getName());
            if (contentTypeFolder.isDirectory()) {
                // With an empty prefix the content-type folder's own name never enters an entry
                // name. For presets/bass/a.preset, the recursion goes "" → "bass" →
                // "bass/a.preset", and that last value is the entry name.
                String namePrefix = "";
                scanFiles(contentTypeFolder, ct, namePrefix,
                    checksumsFolder);
            }
        }
        Source source = this.getSource();
        // Only a source with a previous version has history to compare against, so for version 1
        // deletedFiles keeps its null.
        if (source.getVersion() > 1) {
            // Collect the files removed since the previous version
            final String prevVersion = getContext().getHistory()
                .listDeletedFiles(source.getPreviousVersion(), this.getSourceFolder());
            this.deletedFiles = prevVersion;
        }
    }

    /**
     * Holds one file per entry at "<content type name>/<entry name>", containing the raw checksum
     * bytes written by the last successful writePackage.
     */
    CacheFile getChecksumsFolder() {
        return getBuildFolder().resolve("checksums");
    }

    /**
     * Brings the package folder and the stored checksums in line with the source: the files of
     * sources that are gone leave both, and changed samples and multisamples, which need no
     * conversion, are copied into the package folder.
     */
    void updatePackageFolder() throws IOException {
        // Keys take the form "<folder name>/<entry name>", the same shape removeOtherFiles builds
        // while it walks a folder, so the files of current entries match and are kept.
        Set<String> names = new HashSet<>();
        for (PackageEntry pe : allFiles) {
            names.add(pe.getContentType().getFolderName() + "/" + pe.getName());
        }
        for (ContentType ct : ContentType.values()) {
            // Files in the package and checksum folders that belong to no current entry are
            // deleted; directories themselves are left in place.
            removeOtherFiles(getPackageFolder().resolve(ct.getFolderName()), ct.getFolderName(), names);
            removeOtherFiles(getChecksumsFolder().resolve(ct.getName()), ct.getName(), names);
        }
        // Only samples and multisamples are copied here. The other content types get their targets
        // written by the convert methods. A missing target is copied even when the entry is
        // unchanged, so a wiped package folder is refilled.
        for (PackageEntry pe : allFiles) {
            if ((pe.getContentType() == ContentType.SAMPLES || pe.getContentType() == ContentType.MULTI_SAMPLES)
                && (pe.isChanged() || !pe.getTargetFile().exists())) {
                pe.getSourceFile().copyTo(pe.getTargetFile());
            }
        }
    }

    /**
     * Recursion appends each child's name, so for a file the name equals the starting name plus
     * its relative path. A path that doesn't exist matches neither branch and is ignored.
     */
    private static void removeOtherFiles(CacheFile file, String name, Set<String> names) throws IOException {
        if (file.isDirectory()) {
            for (CacheFile child : file.listFiles()) {
                removeOtherFiles(child, name + "/" + child.getName(), names);
            }
        } else if (file.exists() && !names.contains(name)) {
            file.delete();
        }
    }

    private void scanFiles(CacheFile resource, ContentType ct, String namePrefix, CacheFile checksumsFolder)
        throws IOException {
        String name = resource.getName();
        // Names starting with a dot or ending with "~" are skipped without an error. The check
        // applies to folders too, so such a folder's whole subtree is left out.
        if (name.startsWith(".") || name.endsWith("~")) {
            return;
        } else if (name.contains(";")) {
            reportError("File cannot contain \";\": " + resource);
            return;
        }

        // The type check comes before the directory check, so a folder whose type the content type
        // accepts becomes a single entry instead of being descended into. Any other non-folder is
        // reported as the wrong content type.
        FileType2 fileType = FileType2.findByResource(resource);
        if (ct.accepts(fileType)) {
            addFileEntry(resource, ct, namePrefix, checksumsFolder,
                fileType);
        } else if (resource.isDirectory()) {
            List<CacheFile> entries = resource.listChildren();
            for (CacheFile childResource : entries) {
                String childName = childResource.getName();
                // Builds the entry name relative to the content-type folder, e.g. prefix "bass"
                // and child "a.preset" give "bass/a.preset".
                final String newNamePrefix =
                    namePrefix.isEmpty() ? childName : namePrefix + "/" + childName;
                scanFiles(childResource, ct, newNamePrefix, checksumsFolder);
            }
        } else {
            reportError("File is not of the correct content type " + resource);
        }
    }

    /**
     * The state comes from comparing checksums: no stored checksum file gives ADDED, equal bytes
     * give NOT_CHANGED, and different bytes give MODIFIED. A failed validation attaches the error
     * to the entry, and the entry then joins no list, so it is neither packaged nor checksummed. A
     * failure to read the checksums is reported under the entry name, and no entry is made.
     */
    private void addFileEntry(CacheFile resource, ContentType ct, String name,
                              CacheFile checksumsFolder, FileType2 fileType) {
        try {
            byte[] checksum = Brush.computeChecksum(resource);
            EntryState state;

            CacheFile prevChecksumFile = resolveChecksumFile(checksumsFolder, ct, name);
            if (prevChecksumFile.exists()) {
                byte[] prevChecksum = prevChecksumFile.readBytes();
                if (!Arrays.equals(checksum, prevChecksum)) {
                    state = EntryState.MODIFIED;
                } else {
                    state = EntryState.NOT_CHANGED;
                }
            } else {
                state = EntryState.ADDED;
            }
            // The entry is created before validation so that a validation failure can be recorded
            // against it.
            PackageEntry entry = new PackageEntry(this, ct, name, resource, state, checksum);
            // Check that the file fits its content type
            // and record any errors that occur
            try {
                ct.validate(resource, fileType);
                // NOT_CHANGED entries go only into allFiles; the convert methods skip them and
                // reuse the targets from an earlier build.
                if (state == EntryState.ADDED) {
                    addedFiles.add(entry);
                } else if (state == EntryState.MODIFIED) {
                    modifiedFiles.add(entry);
                }
                allFiles.add(entry);
            } catch (IOException e) {
                recordException(entry, e);
            }
        } catch (IOException e) {
            reportException(name, e);
        }
    }

    /**
     * Fills a manifest with one record per entry, taken from the entry's output file, and writes
     * it. Checksums are stored only after the manifest write succeeds, so a failed write leaves
     * the old checksums, and the next scan still sees these files as changed.
     */
    void writePackage(CacheFile packageFile) throws CannotConvertTypeException,
        InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, UnknownTypeIdentifierException,
        IncorrectMaginNumberException, InvalidFileHeaderException,
        InvalidMetaDataClassNameException, InvalidMetaDataValueException,
        MissingMetaDataValueException, UnknownSerializationFormatException,
        UnnamedMetaValueException, UnsupportedFileFormatVersionException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException,
        ValueOutOfRangeException, UnknownClassIDException, UnknownClassNameException, IOException {
        PackageManifest builder = new PackageManifest(getSource(), getInfo().getName(),
            getInfo().getCreator(), getInfo().getDescription(), getInfo().getCategory(),
            getInfo().getMinVersion(), getInfo().getWebsite());
        // Add all files to the manifest
        for (PackageEntry entry : allFiles) {
            // The output file is read rather than the source, so device ids and labels come from
            // the converted document.
            CacheFile resource = entry.getOutputFile();
            FileType2 fileType = FileType2.findByResource(resource);
            List sourceVersions;
            List deviceIds;
            Descriptor fd;
            if (fileType instanceof DevicePresetFileType) {
                Map metaData = FloatFileFormat.getInstance().readMetaData(resource);
                deviceIds = PackageUtils.getDeviceIds(metaData);
                sourceVersions = FileFormatUtils.getSourceVersions(metaData);
                String packagingLabel = FileFormatUtils.getPackagingLabel(metaData);
                FileHeader header = FileHeader.read(resource);
                // The format-version check runs only when JVM assertions are enabled.
                assert Diagnostics.check(header.getFormatVersion() == 2);
                fd = new FileDescriptor(packagingLabel,
                    header.getApplicationVersion(),
                    header.getApplicationName(),
                    header.getFormatVersion());
            } else if (fileType instanceof TemplateFileType) {
                TemplateFile tf = TemplateFile.open(resource);
                TemplateInfo templateInfo = tf.getInfo();
                // Read the metadata of the document inside the template
                CacheFile documentFile = tf.getDocumentFile();
                Map metaData = FloatFileFormat.getInstance().readMetaData(documentFile);
                deviceIds = PackageUtils.getDeviceIds(metaData);
                sourceVersions = FileFormatUtils.getSourceVersions(metaData);
                // The label is the template's name and the document's packaging label joined by
                // one space, e.g. name "Pad" and label "Lead" give "Pad Lead".
                String packagingLabel = templateInfo.getName()
                    + " "
                    + FileFormatUtils.getPackagingLabel(metaData);
                FileHeader header = FileHeader.read(documentFile);
                assert Diagnostics.verify(header.getFormatVersion() == 2);
                fd = new FileDescriptor(packagingLabel,
                    header.getApplicationVersion(),
                    header.getApplicationName(),
                    header.getFormatVersion());
            } else {
                // Files of other types, such as samples, carry no device ids or source versions
                // and get a descriptor with an empty label.
                sourceVersions = Collections.EMPTY_LIST;
                deviceIds = Collections.EMPTY_LIST;
                fd = new Descriptor("");
            }
            builder.addFile(resource, entry.getContentType(), fd, deviceIds, sourceVersions,
                entry.getName());
        }
        builder.write(packageFile);
        writeChecksums();
        finishWrite();
    }

    /**
     * Every entry in allFiles is written, unchanged ones included, so the next scan compares
     * against exactly what this build packaged.
     */
    private void writeChecksums() throws IOException {
        CacheFile checksumsFolder = getChecksumsFolder();
        for (PackageEntry pe : allFiles) {
            writeChecksumFile(pe, checksumsFolder);
        }
    }

    private void writeChecksumFile(PackageEntry pe, CacheFile checksumsFolder)
        throws IOException {
        FileUtils2.writeBytes(
            getChecksumFile(checksumsFolder, pe), pe.getChecksum());
    }

    private CacheFile getChecksumFile(CacheFile checksumsFolder, PackageEntry pe) {
        return resolveChecksumFile(checksumsFolder, pe.getContentType(),
            pe.getName());
    }

    /**
     * For content type name N and entry "bass/a.preset", the result is checksums/N/bass/a.preset.
     * Reading during the scan and writing after a package write both go through this method, so
     * both use the same layout.
     */
    private CacheFile resolveChecksumFile(CacheFile checksumsFolder, ContentType ct, String name) {
        assert Diagnostics.check(
            checksumsFolder.equals(getChecksumsFolder()));
        return checksumsFolder.resolve(ct.getName() + "/" + name);
    }

    /**
     * Only ADDED or MODIFIED templates are converted; an unchanged template keeps the target
     * packed by an earlier build.
     */
    void convertTemplates() {
        for (PackageEntry pe : allFiles) {
            if (pe.getState() != EntryState.NOT_CHANGED) {
                if (pe.getContentType() == ContentType.TEMPLATES) {
                    convertTemplate(pe);
                }
            }
        }
    }

    /**
     * Opens a copy of the template, loads its document with the "templateUser" format, resolves
     * references against the template's own files before searching packages, and on success
     * rewrites the document and packs the folder into the target. AssertionError is caught with
     * the other failures, so a failed Diagnostics assertion becomes an entry error instead of
     * ending the build.
     */
    private void convertTemplate(PackageEntry pe) {
        assert Diagnostics.verify(pe.getContentType() == ContentType.TEMPLATES);
        assert Diagnostics.verify(pe.isChanged());
        assert Diagnostics.check(pe.getErrors().isEmpty());
        log.println(
            "Converting template file " + pe.getPackagedFileId());
        CacheFile tempFolder = null;
        try {
            // Copy out the template file, parse it,
            // collect references, and reserialize it.
            tempFolder = CacheFile.createTempFolder("example-package-builder-");
            // Working on a copy keeps the rewrite of the document from touching the source
            // template.
            pe.getSourceFile().copyTo(tempFolder);
            TemplateFile templateFile = TemplateFile.open(tempFolder);
            File templateFolder = templateFile.getFolder().toFile().getAbsoluteFile();
            final String format = "templateUser";
            Project templateDoc = (Project) DocumentFiles.templates()
                .load(templateFile, templateFolder, format);
            resolveFileReferences(pe, templateDoc);
            // Any unresolved reference leaves an error on the entry, and then the target is not
            // replaced.
            if (pe.getErrors().isEmpty()) {
                // Reserialize the updated document
                DocumentFiles.templates()
                    .getFormat(format)
                    .write(templateDoc, templateFile.getDocumentFile(),
                        null);
                // Pack the folder into the target file
                EntryWriter.pack(templateFile.getFolder(), pe.getTargetFile());
            }
            templateDoc.dispose();
        } catch (SerializationException | PackageException | IOException | AssertionError e) {
            recordException(pe, e);
        } finally {
            // The temp folder is removed whether conversion succeeded or failed; a failed delete
            // is ignored so that it cannot hide the conversion's result.
            if (tempFolder != null) {
                try {
                    tempFolder.delete();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Only changed device entries are converted; unchanged ones keep the device file written by an
     * earlier build.
     */
    void convertDevices() {
        for (PackageEntry pe : allFiles) {
            if (pe.getState() != EntryState.NOT_CHANGED) {
                if (pe.getContentType() == ContentType.DEVICES) {
                    convertDevice(pe);
                }
            }
        }
    }

    /**
     * Reads the device document, points its file references at packaged files, and writes it to
     * the target with metadata holding the packaged file id and the source checksum. Unlike
     * presets and clips, devices get no attached-file check.
     */
    private void convertDevice(PackageEntry pe) {
        assert Diagnostics.check(pe.getContentType() == ContentType.DEVICES);
        assert Diagnostics.check(pe.isChanged());
        assert Diagnostics.check(pe.getErrors().isEmpty());
        try {
            // Parse the device file,
            // collect references, and reserialize it.
            log.println(
                "Converting device file " + pe.getPackagedFileId());
            CacheFile packageFolder = pe.getTargetFile();
            CacheFile source = pe.getSourceFile();
            DeviceDocument deviceDoc = (DeviceDocument) DocumentFiles.devices()
                .read(source);
            // Errors from validation or unresolved references are attached to the entry; the write
            // below goes ahead only if the entry has none.
            collectReferences(pe, deviceDoc);
            if (pe.getErrors().isEmpty()) {
                DocumentFiles.devices().write(deviceDoc, packageFolder,
                    createMetaData(pe));
            }
            deviceDoc.dispose();
        } catch (SerializationException | PackageException | IOException | AssertionError e) {
            recordException(pe, e);
        }
    }

    /**
     * Main runs this in a separate pass after every builder has converted its devices, because
     * checkDeviceReferences reads converted device files.
     */
    void convertPresets() {
        for (PackageEntry pe : allFiles) {
            if (pe.getState() != EntryState.NOT_CHANGED) {
                if (pe.getContentType() == ContentType.PRESETS) {
                    convertPreset(pe);
                }
            }
        }
    }

    /**
     * Adds two preset-only steps to the device flow: device models are matched to packaged device
     * files, and attached files are refused.
     */
    private void convertPreset(PackageEntry pe) {
        assert Diagnostics.check(pe.getContentType() == ContentType.PRESETS);
        assert Diagnostics.check(pe.isChanged());
        assert Diagnostics.check(pe.getErrors().isEmpty());
        try {
            // Parse the preset file,
            // collect references, and reserialize it.
            log.println(
                "Converting preset file " + pe.getPackagedFileId());
            CacheFile packageFolder = pe.getTargetFile();
            CacheFile source = pe.getSourceFile();
            PresetDocument presetDoc = (PresetDocument) DocumentFiles.presets()
                .read(source);
            collectReferences(pe, presetDoc);
            checkDeviceReferences(pe, (Context2) presetDoc);
            // Because of the short-circuit, the attached-file check runs and records its error
            // only when every earlier check passed.
            if (pe.getErrors().isEmpty() && checkNoAttachedFiles(pe, presetDoc)) {
                DocumentFiles.presets().write(presetDoc, packageFolder,
                    createMetaData(pe));
            }
            presetDoc.dispose();
        } catch (SerializationException | PackageException | IOException | AssertionError e) {
            recordException(pe, e);
        }
    }

    /**
     * Records an error when the document has attached files, then turns off attaching and
     * embedding so the later write stores none. Returns false only when attached files were found.
     */
    private boolean checkNoAttachedFiles(PackageEntry pe, FileEmbedding fe) {
        boolean canPackage = true;
        if (fe.hasAttachedFiles()) {
            recordError(pe, "File has attached (i.e. embedded) "
                + "files and cannot be packaged");
            canPackage = false;
        }
        assert Diagnostics.check(!fe.hasAttachedFiles());
        // Ensure that no attached files will be saved when writing the doc
        fe.setAttachFiles(false);
        fe.setEmbedFiles(false);
        assert Diagnostics.check(!fe.hasAttachedFiles());
        assert Diagnostics.check(!fe.hasEmbeddedFiles());
        return canPackage;
    }

    /**
     * Every DeviceModel anywhere in the document is checked, not only the top-level ones.
     */
    private void checkDeviceReferences(PackageEntry pe, Context2 context2) {
        List<DeviceModel> deviceModels = ContextQuery.findAll(
            context2, DeviceModel.class, null);
        for (DeviceModel model : deviceModels) {
            checkDeviceReference(pe, model);
        }
    }

    /**
     * Covers models with an empty preset file ref. Found and core gives an error; found and not
     * core sets the model's file path to the packaged file id's string form; not found and not
     * core gives an error; not found and core leaves the model as it is.
     */
    private void checkDeviceReference(PackageEntry pe, DeviceModel model) {
        // We only check DeviceModel's with no preset file ref
        if (model.getPresetFileRef().isEmpty()) {
            DeviceId deviceId = model.getDeviceId();
            PackagedFileId deviceFile = findDevice(pe, deviceId);
            if (deviceFile != null) {
                if (isCoreDevice(deviceId.getUuid())) {
                    // The device id references a core device.
                    // This shouldn't be.
                    recordError(pe, "Core device found in a package!");
                } else {
                    // Set the model's file path
                    model.setFilePath(deviceFile.toString());
                }
            } else if (!isCoreDevice(deviceId.getUuid())) {
                recordError(pe, "Could not find device with id " + deviceId);
            }
            // For core devices, we leave the model alone
        }
    }

    private boolean isCoreDevice(UUID deviceId) {
        return CoreDeviceRegistry.isCoreDevice(deviceId);
    }

    /**
     * Looks in the index first, with superseded entries removed. One match is returned. More than
     * one is reported and gives null. With none, the device entries of every builder in the
     * context, this one included, are checked by reading their output files' metadata, and the
     * first whose device ids contain the id wins. Lookup failures are recorded on the preset's
     * entry.
     */
    private PackagedFileId findDevice(PackageEntry pe, DeviceId deviceId) {
        try {
            final List<PackagedFileId> files = getContext()
                .getIndex().findByDeviceId(deviceId);
            PackageListUtils.removeSuperseded(files);
            if (files.isEmpty()) {
                // Not in the index, so look in the packages
                // that are currently being built.
                for (Object builder : getContext().getBuilders()) {
                    for (PackageEntry packageEntry : ((PackageBuilder) builder).getEntries()) {
                        if (packageEntry.getContentType() == ContentType.DEVICES) {
                            // Reading the output file is why device conversion must come first:
                            // before it, a new device's target may not exist or may be stale.
                            final CacheFile resource = packageEntry.getOutputFile();
                            try {
                                Map metaData = FloatFileFormat.getInstance()
                                    .readMetaData(resource);
                                // Check the device id's of the file
                                if (FileFormatUtils.getDeviceIds(metaData).contains(deviceId)) {
                                    return packageEntry.getPackagedFileId();
                                }
                            } catch (SerializationException e) {
                                // A device file whose metadata can't be read is reported and
                                // skipped, so the search goes on with the remaining entries.
                                Diagnostics.reporter.report(e);
                            }
                        }
                    }
                }
                return null;
            } else if (files.size() == 1) {
                return files.get(0);
            } else {
                reportError("Multiple matches found for device with id " + deviceId);
                return null;
            }
        } catch (PackageException | IOException e) {
            recordException(pe, e);
            return null;
        }
    }

    void convertClips() {
        for (PackageEntry pe : allFiles) {
            if (pe.getState() != EntryState.NOT_CHANGED) {
                if (pe.getContentType() == ContentType.CLIPS) {
                    convertClip(pe);
                }
            }
        }
    }

    /**
     * Clips resolve references like devices do, and add the attached-file check, which runs only
     * after references resolved without error.
     */
    private void convertClip(PackageEntry pe) {
        assert Diagnostics.check(pe.getContentType() == ContentType.CLIPS);
        assert Diagnostics.check(pe.isChanged());
        assert Diagnostics.check(pe.getErrors().isEmpty());
        log.println("Converting clip file " + pe.getPackagedFileId());
        try {
            CacheFile source = pe.getSourceFile();
            ClipDocument clipDoc = (ClipDocument) DocumentFiles.clips().read(source);
            collectReferences(pe, clipDoc);
            if (pe.getErrors().isEmpty()) {
                CacheFile packageFolder = pe.getTargetFile();
                if (checkNoAttachedFiles(pe, clipDoc)) {
                    DocumentFiles.clips().write(clipDoc, packageFolder,
                        createMetaData(pe));
                }
            }
            clipDoc.dispose();
        } catch (SerializationException | PackageException | IOException | AssertionError e) {
            recordException(pe, e);
        }
    }

    /**
     * Builds a map from each file's encoded checksum to the file, covering every non-directory
     * file under the document's file store folder, then resolves each FileReference against this
     * map before any package lookup. If two files share a checksum, the one listed last keeps the
     * map slot.
     */
    private void resolveFileReferences(PackageEntry pe,
                                       ProjectDocument projectDoc)
        throws InvalidInfoFileException, InvalidPackagedFileIdException, IOException {
        List<File> audioFiles = FileUtils2.listFiles(
            projectDoc.getFileStore().getFolder(),
            file -> !file.isDirectory());
        // Map file checksums to the files in the document's folder
        HashMap checksumFiles = new HashMap<>();
        for (File audioFile : audioFiles) {
            checksumFiles.put(ByteEncoder.encode(Brush.computeFileChecksum(audioFile)), audioFile);
        }
        List<FileReference> fileRefs = ContextQuery.findAll(
            projectDoc, FileReference.class, null);
        for (FileReference fileRef : fileRefs) {
            resolveLocalReference(projectDoc.getFileStore().getFolder(), checksumFiles, pe, fileRef);
        }
    }

    /**
     * Resolves in three steps. A non-empty path naming a readable file inside tmpDir keeps that
     * path. Otherwise, a checksum match among the folder's files gives a path relative to tmpDir.
     * Otherwise resolveReference searches the packages. The first two steps clear the packaged
     * file, so the reference stays local to the template.
     */
    private void resolveLocalReference(File tmpDir, HashMap checksumFiles,
                                       PackageEntry pe, FileReference fileRef)
        throws InvalidInfoFileException, InvalidPackagedFileIdException,
        IOException {
        String path = fileRef.getPath();
        if (!path.isEmpty()) {
            FileUtils2.checkRelativePath(tmpDir, path);
            File packageFile = new File(tmpDir, fileRef.getPath());
            if (packageFile.isFile() && packageFile.canRead()) {
                String fileName = FileUtils2.getFileName(path);
                // reset comes before the fields are set again, so nothing left over from the old
                // reference survives next to the local path.
                fileRef.reset();
                fileRef.setPath(path);
                fileRef.setPackagedFile((PackagedFileId) null);
                fileRef.setFileName(fileName);
                return;
            }
        }
        // We didn't resolve to a relative or absolute path,
        // so try to resolve by checksum or name
        fileRef.reset();
        // If we have a checksum reference, find by checksum
        ResourceRef ref = fileRef.getResourceRef();
        // A checksum match in the template folder keeps the reference local; otherwise it goes on
        // to the package lookup by checksum or name, which records an error when nothing matches.
        if (ref != null) {
            File file = (File) checksumFiles.get(ref.getChecksumKey());
            if (file != null) {
                // Make the path relative to the document's folder
                String relativePath = FileUtils2.getRelativePath(tmpDir, file);
                String fileName = FileUtils2.getFileName(relativePath);
                fileRef.reset();
                fileRef.setPath(relativePath);
                fileRef.setPackagedFile((PackagedFileId) null);
                fileRef.setFileName(fileName);
                return;
            }
        }
        resolveReference(pe, fileRef);
    }

    /**
     * A validation error is recorded, but resolution still runs, so one pass reports the
     * document's state error together with every missing reference.
     */
    private void collectReferences(PackageEntry pe, Context2 context2)
        throws InvalidInfoFileException, InvalidPackagedFileIdException, IOException {
        // Check the document's state for errors
        String error = ContextUtils.validate(context2);
        if (!error.isEmpty()) {
            recordError(pe, error);
        }
        {
            List<FileReference> fileRefs = ContextQuery.findAll(context2, FileReference.class, null);
            for (FileReference fileRef : fileRefs) {
                resolveReference(pe, fileRef);
            }
        }
    }

    /**
     * Tries the checksum lookup first when a resource ref exists, then the name lookup. On success
     * the reference holds only the packaged file id and the file name from the packaged path.
     * Path, metadata and other references are cleared. A failure records an error, which stops the
     * convert methods from writing.
     */
    private void resolveReference(PackageEntry pe, FileReference fileRef)
        throws InvalidInfoFileException, InvalidPackagedFileIdException,
        IOException {
        String fileName = fileRef.getFileName();
        PackagedFileId packageFile = null;
        if (fileRef.getResourceRef() != null) {
            packageFile = findFileByChecksumSafe(fileName, fileRef.getResourceRef().getChecksum());
        }
        if (packageFile == null) {
            packageFile = findFileByNameSafe(fileName);
        }
        if (packageFile != null) {
            fileRef.setPackagedFile(packageFile);
            fileRef.setFileName(FileUtils2.getFileName(packageFile.getPath()));
            fileRef.setMetadata((PresetMetadata) null);
            // Clear out other references
            fileRef.getOtherReferences().clear();
            fileRef.setPath("");
        } else {
            recordError(pe, "Can't find referenced file " + fileRef.getFileName());
        }
    }

    /**
     * Turns a ResolveException into a reported error and null, so that resolveReference still
     * tries the name lookup afterwards.
     */
    private PackagedFileId findFileByChecksumSafe(String fileName, byte[] checksum)
        throws InvalidInfoFileException, InvalidPackagedFileIdException,
        IOException {
        try {
            return findFileByChecksum(fileName, checksum);
        } catch (ResolveException ex) {
            reportError(
                "Could not resolve file reference for checksum: " + ex.getMessage());
            return null;
        }
    }

    /**
     * The content type is worked out from the file name first, so a name without a usable type
     * throws before any checksum is compared. The scan of the builders returns the first file-ref
     * entry with equal checksum bytes, in builder order. Index matches are filtered to the
     * expected content type and cleared of superseded ones. More than one remaining match is
     * reported and gives null rather than a throw.
     */
    private PackagedFileId findFileByChecksum(String fileName, byte[] checksum)
        throws ResolveException, InvalidInfoFileException,
        InvalidPackagedFileIdException, IOException {
        ContentType expectedContentType = getContentType(fileName);
        // Look for a file with the same checksum in one of the packages
        // we're currently building
        for (Object builder : getContext().getBuilders()) {
            PackageBuilder prevPackageBuilder = (PackageBuilder) builder;
            // For each file in the prev package...
            for (PackageEntry pe : prevPackageBuilder.getEntries()) {
                if (pe.getContentType().isFileRefContentType()) {
                    // ...check if it's a match
                    if (Arrays.equals(pe.getChecksum(), checksum)) {
                        return pe.getPackagedFileId();
                    }
                }
            }
        }
        List<PackagedFileId> matchingPackagedFiles =
            getContext().getIndex().findByChecksum(checksum);
        // Filter non-matching content types
        matchingPackagedFiles.removeIf((pfi) -> pfi.getContentType() != expectedContentType);
        PackageListUtils.removeSuperseded(matchingPackagedFiles);
        if (matchingPackagedFiles.isEmpty()) {
            return null;
        } else if (matchingPackagedFiles.size() == 1) {
            return matchingPackagedFiles.get(0);
        } else {
            reportError("Multiple matches found for file with checksum: "
                + joinQuoted(matchingPackagedFiles));
        }
        return null;
    }

    /**
     * ResolveException here covers an undeterminable type and several index matches; either is
     * reported, and the reference then gets the "Can't find" error from resolveReference.
     */
    private PackagedFileId findFileByNameSafe(String fileName)
        throws InvalidInfoFileException, InvalidPackagedFileIdException,
        IOException {
        try {
            return findFileByName(fileName);
        } catch (ResolveException ex) {
            reportError(
                "Could not resolve file reference with name " + fileName
                    + ": " + ex
                    .getMessage());
            return null;
        }
    }

    /**
     * Builder entries match when their content type matches and their source file's own name
     * equals fileName exactly. Index matches are cleared of superseded ones. Unlike the checksum
     * lookup, several matches throw.
     */
    private PackagedFileId findFileByName(String fileName) throws ResolveException,
        InvalidInfoFileException, InvalidPackagedFileIdException, IOException {
        ContentType contentType = getContentType(fileName);
        // Look for a file with the same name in one of the packages
        // we're currently building
        for (Object builder : getContext().getBuilders()) {
            PackageBuilder prevPackageBuilder = (PackageBuilder) builder;
            // For each file in the prev package...
            for (PackageEntry pe : prevPackageBuilder.getEntries()) {
                if (pe.getContentType() == contentType) {
                    if (pe.getSourceFile().getName().equals(fileName)) {
                        return pe.getPackagedFileId();
                    }
                }
            }
        }
        List<PackagedFileId> matchingPackagedFiles = getContext().getIndex()
            .findByName(contentType, fileName);
        PackageListUtils.removeSuperseded(matchingPackagedFiles);
        if (matchingPackagedFiles.isEmpty()) {
            return null;
        } else if (matchingPackagedFiles.size() == 1) {
            return matchingPackagedFiles.get(0);
        } else {
            throw new ResolveException(
                "Multiple matches found by file name: " + joinQuoted(matchingPackagedFiles));
        }
    }

    /**
     * Fails in three cases: the normalized name has no file type, the file type has no packaged
     * content type, or that content type can't be used in file references.
     */
    private ContentType getContentType(String fileName) throws ResolveException {
        final FileType2 fileDocType = FileType2
            .findByNormalizedName(fileName);
        if (fileDocType == null) {
            throw new ResolveException("Cannot determine file type");
        }
        ContentType contentType = ContentType.forFileType(fileDocType);
        if (contentType == null) {
            throw new ResolveException(
                "Cannot determine packaged content type for file type "
                    + fileDocType.getName());
        } else if (!contentType.isFileRefContentType()) {
            throw new ResolveException(
                "Packaged content type cannot be used in a file reference: "
                    + contentType.getName());
        }
        return contentType;
    }

    /**
     * For items a and b it returns ["a", "b"]; an empty collection gives "[]".
     */
    private static String joinQuoted(Collection collection) {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        boolean first = true;
        for (Object o : collection) {
            if (!first) {
                sb.append(", ");
            }
            sb.append('\"');
            sb.append(o.toString());
            sb.append('\"');
            first = false;
        }
        sb.append(']');
        return sb.toString();
    }

    /**
     * Reports the error and also attaches it to the entry; the convert methods check that entry
     * list before writing, so one recorded error blocks the entry's output.
     */
    protected final void recordError(PackageEntry pe, String msg) {
        reportError(pe.getName(), msg);
        pe.addError(msg);
    }

    /**
     * reportException returns the message it reported, and that text becomes the entry's error.
     */
    protected final void recordException(PackageEntry pe, Throwable t) {
        recordError(pe, reportException(t));
    }

    /**
     * The stored id and checksum tie the written document back to its packaged file id and to the
     * source it was converted from.
     */
    private static Map createMetaData(PackageEntry pe) {
        Map metaData = new HashMap(1);
        byte[] checksum = Brush.computeSourceChecksum(pe.getSourceFile());
        PackageUtils.setPackagedFileId(metaData, pe.getPackagedFileId());
        PackageUtils.setChecksum(metaData, checksum);
        return metaData;
    }

    /**
     * Prints the source, then the added, deleted and modified sections, each indented two levels;
     * an empty section is left out. Deleted files come as the single text from the history. Output
     * errors are reported, not thrown.
     */
    public void printReport(PrintWriter pw) {
        ClipEventCore json = new ClipEventCore(pw, BufferConfig.DEFAULT);
        try {
            json.println(this.getSource().toString());
            if (!this.addedFiles.isEmpty()) {
                json.indent();
                json.println("Added files:");
                json.indent();
                for (PackageEntry pe : addedFiles) {
                    json.println(pe.getName());
                }
                json.unindent();
                json.unindent();
            }
            if (this.deletedFiles != null && !this.deletedFiles.isEmpty()) {
                json.indent();
                // The leading newline puts a blank line before this section.
                json.println("\nDeleted files:");
                json.indent();
                json.println(deletedFiles);
                json.unindent();
                json.unindent();
            }
            if (!this.modifiedFiles.isEmpty()) {
                json.indent();
                json.println("Modified files:");
                json.indent();
                for (PackageEntry pe : modifiedFiles) {
                    json.println(pe.getName());
                }
                json.unindent();
                json.unindent();
            }
            json.flush();
        } catch (IOException e) {
            Diagnostics.reporter.report(e);
        }
    }

    /**
     * A missing minimum version, or one below the application's version, is reported. For example,
     * with application 3.0, a minimum of 2.5 compares below and fails, while 3.0 or higher passes.
     */
    void checkMinVersion() {
        PackageInfo info = this.getInfo();
        Version appVersion = application.getVersion();
        if (info.getMinVersion() == null) {
            reportError(
                "Min version of package not specified but needs to be "
                    + appVersion);
        } else if (info.getMinVersion().compareTo(appVersion) < 0) {
            reportError(
                "Min version of package needs to be at least "
                    + appVersion);
        }
    }

    /**
     * Builds packages into a repository, as "PackageBuilder REPOSITORY SOURCE...": each source
     * folder holds a folder per content type (clips, devices, multisamples, presets, samples,
     * templates) and the package's description in package.info, one "key=value" a line (id as
     * "vendor/name", version, name, author, creator, description, category, website, requires,
     * min_version, content). The packages go into the repository's "1.0" folder, where the package
     * manager and the rollback find them; what changed is reported. A build with errors writes no
     * package and ends with status 1.
     */
    public static void main(String[] args) throws Exception {
        // Exits with status 2 unless there is a repository and at least one source.
        if (args.length < 2) {
            System.err.println("Usage: PackageBuilder REPOSITORY SOURCE...");
            System.exit(2);
        }
        // File types and document formats are registered before any builder exists, because each
        // builder's constructor already looks up file types while scanning.
        FileKinds.registerBuiltins();
        FileType2.register(PackageFormat.getFileTypes());
        ModuleRegistry registry = new ModuleRegistry();
        FloatCoreModule.register(registry);
        DocumentFiles.install(registry);
        PrintWriter log = new PrintWriter(System.out, true);
        PackageWriter writer = new PackageWriter(CacheFile.of(args[0]).resolve("1.0"), log);
        // The version of the program (FloatMainApplication.getVersion()).
        Version programVersion = Version.parse("3.0");
        PackageContext context = new PackageContext(writer, writer.createManager(), log, () -> programVersion);
        List<PackageBuilder> builders = new ArrayList<>();
        boolean failed = false;
        for (int i = 1; i < args.length; i++) {
            CacheFile folder = CacheFile.of(args[i]);
            Properties description = new Properties();
            // This try has no catch, so a missing or unreadable package.info ends the whole run
            // with the exception.
            try (java.io.InputStream in = folder.resolve(PackageManifest.FILE_NAME).openStream()) {
                description.load(new java.io.InputStreamReader(in, "UTF8"));
            }
            try {
                // Absent properties are passed as null; attribute also maps empty values to null.
                builders.add(new PackageBuilder(context, folder, new PackageInfo(description.getProperty("id"),
                    description.getProperty("version"), description.getProperty("name"),
                    description.getProperty("author"), description.getProperty("creator"),
                    description.getProperty("description"), description.getProperty("category"),
                    description.getProperty("website"), description.getProperty("requires"),
                    attribute(description.getProperty("min_version")), attribute(description.getProperty("content")))));
            } catch (InvalidPackageIdException | IOException e) {
                // A bad source marks the run failed, but the remaining sources are still read, so
                // one run reports every faulty source.
                log.println("Error in " + folder + ": " + e.getMessage());
                failed = true;
            }
        }
        // A build folder that a failed build made is taken away again.
        final List<CacheFile> made = new ArrayList<>();
        for (PackageBuilder builder : builders) {
            builder.checkMinVersion();
            // Errors from the scan and from the version check count here; once failed is set,
            // nothing is converted.
            failed |= !builder.getErrors().isEmpty();
            // A build folder that already existed is never listed here, so a failed run keeps the
            // checksums stored by earlier builds.
            if (!builder.getBuildFolder().exists()) {
                made.add(builder.getBuildFolder());
            }
        }
        // Devices are converted before the presets, which look the devices of packages being built
        // up in their converted files; nothing is converted (written) for sources with errors.
        final List<PackageBuilder> converted = failed ? new ArrayList<>() : builders;
        for (PackageBuilder builder : converted) {
            // Removes files of vanished sources and copies changed samples before the documents
            // are converted.
            builder.updatePackageFolder();
            builder.convertDevices();
            builder.convertClips();
            builder.convertTemplates();
        }
        for (PackageBuilder builder : converted) {
            builder.convertPresets();
            // Errors recorded during conversion, preset errors included, are added in here before
            // anything is written.
            failed |= !builder.getErrors().isEmpty();
        }
        // On failure no builder reaches writePackage, so no package or checksum is written for any
        // source.
        if (failed) {
            for (CacheFile folder : made) {
                folder.delete();
            }
            log.println("Errors found: no package was written");
            System.exit(1);
        }
        // After its package is written, each one is loaded into the repository writer and its info
        // is updated before the report is printed.
        for (PackageBuilder builder : builders) {
            builder.writePackage(builder.getPackageFolder());
            writer.loadPackage(builder.getPackageFolder());
            writer.updatePackageInfo(builder.getSource(), builder.getInfo());
            builder.printReport(log);
        }
    }

    /**
     * Null or empty property values give no attribute.
     */
    private static PackageAttribute attribute(String value) {
        return value == null || value.isEmpty() ? null : new PackageAttribute(value);
    }

    /**
     * Every entry that passed validation, in scan order; the conversion, write, checksum and
     * cleanup steps all work from this list.
     */
    private final List<PackageEntry> allFiles = new ArrayList<>();
    /**
     * Entries with no stored checksum from an earlier build; these and modifiedFiles are the only
     * entries hasChanges and printReport count.
     */
    private final List<PackageEntry> addedFiles = new ArrayList<>();
    private final List<PackageEntry> modifiedFiles = new ArrayList<>();
    /**
     * Text listing the files removed since the previous version, as returned by the history; null
     * for a first version.
     */
    private String deletedFiles;
}
