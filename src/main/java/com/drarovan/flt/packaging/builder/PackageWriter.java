/*
 * Builds a package repository on disk. Each loaded package either replaces a known entry, is
 * recorded as metadata only, or is archived together with its lookup files. The shared state is
 * the in-memory entry list, read from the repository's info file at construction. Every change to
 * that list is followed by saveInfo, which rewrites the info file and its checksum. For an
 * archived package, writePackage writes the archive, its file list, a checksum, an update archive
 * against the highest older version, an index, and lookups by checksum, file name and device id,
 * and only then records the entry.
 */
package com.drarovan.flt.packaging.builder;

import com.drarovan.base.io.FileHashes;
import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.io.LineFormat;
import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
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
import com.drarovan.flt.file.format.DocumentObjects;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.packaging.core.Canvas;
import com.drarovan.flt.packaging.core.ContentPackage;
import com.drarovan.flt.packaging.core.ContentType;
import com.drarovan.flt.packaging.core.Font;
import com.drarovan.flt.packaging.core.InfoFiles;
import com.drarovan.flt.packaging.core.InfoPackage;
import com.drarovan.flt.packaging.core.InvalidInfoFileException;
import com.drarovan.flt.packaging.core.Mask;
import com.drarovan.flt.packaging.core.Source;
import com.drarovan.flt.packaging.manager.PackageProvider;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.zip.GZIPOutputStream;

import unnamed.ArchiveFileSystem;
import unnamed.AttachedResources;
import unnamed.ByteEncoder;
import unnamed.CacheFile;
import unnamed.Checks;
import unnamed.DeviceFileType;
import unnamed.FileType2;
import unnamed.PackageAttribute;

public class PackageWriter extends PackageBuilderBase {

	/**
	 * Existing entries are read only when the info file exists, so a new repository starts with an
	 * empty list; construction can fail with InvalidInfoFileException or IOException while
	 * loading.
	 */
	public PackageWriter(CacheFile packageFile, PrintWriter logWriter) throws InvalidInfoFileException, IOException {
		this.packageFile = packageFile;
		this.manager = new com.drarovan.flt.packaging.manager.RepositoryLayout(packageFile);
		this.logWriter = logWriter;
		CacheFile infoFile = manager.getInfoFile();
		if (infoFile.exists()) {
			InfoFiles.load(infoFile, entries);
		}
	}

	@Override
	public PackageProvider createManager() {
		return new com.drarovan.flt.packaging.manager.DirectoryPackageProvider(this.packageFile);
	}

	@Override
	public void updatePackageInfo(Source source, PackageInfo packageInfo) throws IOException {
		Mask p = (Mask)InfoFiles.find(entries, source);
		if (p != null) {
			String packageId = packageInfo.getId();
			String packageVersion = packageInfo.getVersion();
			String packageAuthor = packageInfo.getAuthor();
			String packageRequires = packageInfo.getRequires();
			PackageAttribute minVersion = packageInfo.getMinVersion();
			PackageAttribute content = packageInfo.getContent();

			// minVersion and content exist only on ContentPackage entries, so other entries have
			// only id, version, author and requires compared and set.
			ContentPackage u = p instanceof ContentPackage ? (ContentPackage)p : null;
			// Id and version are compared with equals on the stored value, while author and
			// requires are compared null-tolerantly; by operator precedence the last clause reads
			// u != null && (minVersion differs || content differs).
			if (!p.getId().equals(packageId)
					|| !p.getVersion().equals(packageVersion)
					|| !Objects.equals(p.getAuthor(), packageAuthor)
					|| !Objects.equals(p.getRequires(), packageRequires)
					|| u != null  && (!Objects.equals(minVersion, u.getMinVersion())
					|| !Objects.equals(content, u.getContent()))) {
				logWriter.println("Updating package info for package " + source);
				p.setId(packageId);
				p.setVersion(packageVersion);
				p.setAuthor(packageAuthor);
				p.setRequires(packageRequires);
				if (u != null) {
					u.setMinVersion(minVersion);
					u.setContent(content);
				}
				saveInfo();
			}
		}
	}

	@Override
	public void loadPackage(CacheFile packageFile) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, IncorrectMaginNumberException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, InvalidInfoFileException, UnknownClassIDException, UnknownClassNameException, IOException {
		Font pd = Font.load(packageFile);
		Mask p = pd.getInfo();
		Source source = p.getSource();
		Mask q = (Mask)InfoFiles.find(entries, source);
		if (q != null) {
			int i = entries.indexOf(q);
			entries.remove(i);
			entries.add(i, p);
			saveInfo();
		} else {
			if (pd instanceof Canvas) {
				writePackage((Canvas)pd);
			} else {
				addEntry((InfoPackage)pd);
			}
		}
	}

	/**
	 * Records the metadata entry without writing any archive or lookup files.
	 */
	private void addEntry(InfoPackage gd) throws IOException {
		entries.add(gd.getEntry());
		saveInfo();
	}

	/**
	 * The order matters. The archive must exist before its checksum, the update archive (which
	 * reopens it through manager.getPackageFile), its size and its index are taken. The new entry
	 * joins the list only after buildLatestUpdate has scanned it, so a package is never chosen as
	 * its own previous version. The local packageFile is this source's archive, while the field of
	 * the same name, used by the lookup writers, is the repository root.
	 */
	private void writePackage(Canvas pd) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, IncorrectMaginNumberException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, UnknownClassIDException, UnknownClassNameException, IOException {
		Source source = pd.getSource();
		ContentPackage package1 = pd.getPackageEntry();
		CacheFile packageFile = this.manager.getPackageFile(source);
		AttachedResources archive = new AttachedResources();
		CacheFile contentFile = pd.getContentDirectory();

		ContentType[] contentTypes = ContentType.values();
		// Only content-type folders that exist are archived, each under its folder name, so an
		// archive holds only the categories the package provides.
		for (int i = 0; i < contentTypes.length; ++i) {
			String category = contentTypes[i].getFolderName();
			CacheFile content = contentFile.resolve(category);
			if (content.exists()) {
				archive.addDirectory(content, category);
			}
		}
		// The manifest goes along, so the archive can be opened as a package file (PackageFile).
		archive.addFile(com.drarovan.flt.packaging.core.PackageManifest.FILE_NAME, contentFile.resolve(com.drarovan.flt.packaging.core.PackageManifest.FILE_NAME));

		archive.writeTo(packageFile);

		// The full file list is stored gzip-compressed as UTF-8 text with LF line endings.
		java.util.List packageEntries = pd.getFiles();
		CacheFile frmFile = this.manager.getFileListFile(source);
		GZIPOutputStream frmOut = new GZIPOutputStream(frmFile.newOutputStream());
		FileUtils2.writeText(com.drarovan.flt.packaging.core.ContentReference.toText(packageEntries), frmOut, "UTF8", LineFormat.LF);

		CacheFile md5File = this.manager.getPackageChecksumFile(source);
		FileUtils2.writeBytes(md5File, FileHashes.compute(packageFile));

		buildLatestUpdate(pd);

		// Size is read back from the written archive, so it measures the archive, not the unpacked
		// content.
		package1.setSize(packageFile.getSize());
		CacheFile index = this.manager.getIndexFile(source);
		IndexBuilder.getInstance().build(packageFile, index);

		// Checksum lookups are built only for samples and multi-samples, while file-name lookups
		// cover every content type.
		writeChecksums(pd, ContentType.SAMPLES);
		writeChecksums(pd, ContentType.MULTI_SAMPLES);

		ContentType[] contentTypes2 = ContentType.values();
		for (int i = 0; i < contentTypes2.length; ++i) {
			ContentType contentType = contentTypes2[i];
			writeFileNames(pd, contentType);
		}
		writeDeviceIds(pd);

		entries.add(package1);
		saveInfo();
	}

	private void buildLatestUpdate(Canvas pd) throws IOException {
		// Among ContentPackage entries of the same package, picks the one with the highest version
		// strictly below the new one. With stored versions 1, 3 and 2, a new version 4 picks 3 and
		// a new version 2 picks 1. On equal versions the first entry found wins, and with no older
		// version no update archive is made.
		Source source = pd.getSource();
		ContentPackage previous = null;

		for (Mask e : (java.util.List<Mask>)entries) {
			Source s = e.getSource();
			if (e instanceof ContentPackage) {
				if (s.isSamePackage(source) && s.getVersion() < source.getVersion()) {
					if (previous == null || previous.getSource().getVersion() < s.getVersion()) {
						previous = (ContentPackage)e;
					}
				}
			}
		}

		if (previous != null) {
			writeUpdateZip(previous, pd);
		}
	}

	private void writeUpdateZip(ContentPackage previous, Canvas pd) throws IOException {
		// The update archive is keyed by the previous source plus the new version. It holds every
		// file that is new or whose content differs, plus deleted-files.txt listing removed paths
		// when there are any.
		int version = pd.getSource().getVersion();
		CacheFile updateFile = manager.getUpdateFile(previous.getSource(), version);
		logWriter.println("Building update zip file " + updateFile);
		CacheFile previousRoot = ArchiveFileSystem.getInstance().getRoot(manager.getPackageFile(previous.getSource()));
		CacheFile currentRoot = ArchiveFileSystem.getInstance().getRoot(manager.getPackageFile(pd.getSource()));
		AttachedResources archive = new AttachedResources();
		addChangedFiles(currentRoot, previousRoot, "", archive);

		StringBuilder deletedFiles = new StringBuilder();
		appendDeletedFiles(previousRoot, currentRoot, "", deletedFiles);
		if (deletedFiles.length() > 0) {
			archive.addText("deleted-files.txt", deletedFiles.toString(), "UTF8");
		}

		archive.writeTo(updateFile);

		CacheFile updateMd5File = manager.getUpdateChecksumFile(previous.getSource(), version);
		FileUtils2.writeBytes(updateMd5File, FileHashes.compute(updateFile));

		// Records the version pair the update spans as one line, for example 3-4 when going from
		// version 3 to 4; the writer is closed in finally even if the write fails.
		CacheFile updateInfoFile = manager.getUpdateListFile(previous.getSource());
		Writer updateInfoWriter = new OutputStreamWriter(updateInfoFile.openOutputStream(true), "UTF8");
		try {
			int previousVersion = previous.getSource().getVersion();
			updateInfoWriter.write(String.valueOf(previousVersion) + "-" + version + "\n");
		} finally {
			updateInfoWriter.close();
		}
	}

	/**
	 * Walks the current tree and builds slash-joined relative paths: the root gives an empty path,
	 * so a child reads samples, then samples/a.wav. Each file is compared with the same path under
	 * previousRoot, and only files are added, so empty directories never reach the update archive.
	 */
	private void addChangedFiles(CacheFile currentFile, CacheFile previousRoot, String path, AttachedResources archive) throws IOException {
		if (currentFile.isDirectory()) {
			java.util.List<CacheFile> entries = currentFile.listFiles();
			for (int i = 0; i < entries.size(); ++i) {
				CacheFile entry = entries.get(i);
				addChangedFiles(entry, previousRoot, path.isEmpty() ? entry.getName() : path + "/" + entry.getName(), archive);
			}
		} else {
			CacheFile previous = previousRoot.resolve(path);
			if (previous.exists()) {
				if (!FileUtils2.contentEquals(previous, currentFile)) {
					archive.addFile(path, currentFile);
				}
			} else {
				archive.addFile(path, currentFile);
			}
		}
	}

	@Override
	public String listDeletedFiles(Source source, CacheFile currentRoot) throws IOException {
		assert (Checks.check(source.getVersion() >= 1));
		StringBuilder listBuilder = new StringBuilder();
		appendDeletedFiles(ArchiveFileSystem.getInstance().getRoot(manager.getPackageFile(source)),
				currentRoot, "", listBuilder);
		return listBuilder.toString();
	}

	/**
	 * Mirrors addChangedFiles by walking the previous tree and recording each file whose path is
	 * absent under currentRoot. A newline goes in only once the builder is non-empty, so deletions
	 * a and b/c give a, newline, b/c, with no trailing newline.
	 */
	private void appendDeletedFiles(CacheFile previousFile, CacheFile currentRoot, String path, StringBuilder listBuilder) throws IOException {
		if (previousFile.isDirectory()) {
			java.util.List<CacheFile> entries = previousFile.listFiles();
			for (int i = 0; i < entries.size(); ++i) {
				CacheFile entry = entries.get(i);
				appendDeletedFiles(entry, currentRoot, path.isEmpty() ? entry.getName() : path + "/" + entry.getName(), listBuilder);
			}
		} else {
			CacheFile current = currentRoot.resolve(path);
			if (!current.exists()) {
				if (listBuilder.length() > 0)    listBuilder.append('\n');
				listBuilder.append(path);
			}
		}
	}

	/**
	 * Writes the whole entry list and then hashes the written file, so the checksum always
	 * describes the saved list; the hash must come after the save.
	 */
	protected void saveInfo() throws IOException {
		CacheFile frmFile = this.manager.getInfoFile();
		InfoFiles.save(frmFile, (Collection) entries);
		byte[] md5Data = FileHashes.compute(frmFile);
		FileUtils2.writeBytes(this.manager.getInfoChecksumFile(), md5Data);
	}

	private void writeDeviceIds(Canvas pd) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, IncorrectMaginNumberException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, UnknownClassIDException, UnknownClassNameException, IOException {
		// Device lookups go under the repository root, not into the package archive; nothing is
		// written when the package has no devices folder.
		CacheFile packDir = packageFile.resolve("device-ids");
		CacheFile dc = pd.getTypeDirectory(ContentType.DEVICES);
		if (dc.exists()) {
			writeDeviceEntries(pd.getSource(), dc, packDir, "");
		}
	}

	/**
	 * Recurses the devices folder and reads only files detected as DeviceFileType, converting each
	 * to a DeviceDescription. Each such file is recorded under device-ids/typeId/id as a reference
	 * line holding the source, the DEVICES type and the path relative to the devices folder. Other
	 * files are skipped.
	 */
	private void writeDeviceEntries(Source source, CacheFile dc, final CacheFile packDir, String str) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, IncorrectMaginNumberException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, UnknownClassIDException, UnknownClassNameException, IOException {
		if (dc.isFile()) {
			if (FileType2.detect(dc) instanceof DeviceFileType) {
				com.drarovan.flt.device.DeviceDescription m = (com.drarovan.flt.device.DeviceDescription)DocumentObjects.toObject(FloatFileFormat.getInstance().read(dc));
				CacheFile pack1 = packDir.resolve(m.getTypeId().toString() + "/" + m.getId());
				Writer w = new OutputStreamWriter(pack1.openOutputStream(true), "UTF8");
				try {
					com.drarovan.flt.packaging.core.ContentReference p = new com.drarovan.flt.packaging.core.ContentReference(source, ContentType.DEVICES, str);
					w.write(p.toString() + "\n");
				} finally {
					w.close();
				}
			}
		} else if (dc.isDirectory()) {
			for (CacheFile c : (java.util.List<CacheFile>) dc.listFiles()) {
				String name = c.getName();
				writeDeviceEntries(source, c, packDir, str.isEmpty() ? name : str + "/" + name);
			}
		}
	}

	private void writeChecksums(Canvas pd, ContentType type) throws IOException {
		// One checksums folder serves every type; the type travels inside each reference line.
		CacheFile packChecksumDir = packageFile.resolve("checksums");
		CacheFile checksumDir = pd.getTypeDirectory(type);
		writeChecksumEntries(pd.getPackageEntry().getSource(), checksumDir, packChecksumDir, type, "");
	}

	/**
	 * Each file's entry is named by the encoded hash of its content, so files with equal contents,
	 * even from different packages, map to the same entry name.
	 */
	private void writeChecksumEntries(Source source, CacheFile cf, CacheFile container, ContentType type, String path) throws IOException {
		if (cf.isFile()) {
			CacheFile entry = container.resolve(ByteEncoder.encode(FileHashes.compute(cf)));
			Writer w = new OutputStreamWriter(entry.openOutputStream(true), "UTF8");
			try {
				com.drarovan.flt.packaging.core.ContentReference p = new com.drarovan.flt.packaging.core.ContentReference(source, type, path);
				w.write(p.toString() + "\n");
			} finally {
				w.close();
			}
		} else if (cf.isDirectory()) {
			for (CacheFile c : (java.util.List<CacheFile>) cf.listFiles()) {
				String name = c.getName();
				writeChecksumEntries(source, c, container, type, path.isEmpty() ? name : path + "/" + name);
			}
		}
	}

	private void writeFileNames(Canvas pd, ContentType type) throws IOException {
		// Unlike writeChecksums, this checks that the type folder exists before walking it, and it
		// keeps a separate container per type under file-names.
		String typeString = type.getFolderName();
		CacheFile typeDir = pd.getTypeDirectory(type);
		if (typeDir.exists()) {
			CacheFile packContainer = packageFile.resolve("file-names").resolve(typeString);
			writeFileEntries(pd.getPackageEntry().getSource(), typeDir, type, packContainer, "");
		}
	}

	/**
	 * Entries are keyed by bare file name, so same-named files in different subfolders share one
	 * entry, each line carrying its own relative path.
	 */
	private void writeFileEntries(Source source, CacheFile cn, ContentType type, CacheFile container, String path) throws IOException {
		if (cn.isFile()) {
			CacheFile entry = container.resolve(cn.getName());
			Writer w = new OutputStreamWriter(entry.openOutputStream(true), "UTF8");
			try {
				com.drarovan.flt.packaging.core.ContentReference p = new com.drarovan.flt.packaging.core.ContentReference(source, type, path);
				w.write(p.toString() + "\n");
			} finally {
				w.close();
			}
		} else if (cn.isDirectory()) {
			for (CacheFile c : (java.util.List<CacheFile>) cn.listFiles()) {
				String name = c.getName();
				writeFileEntries(source, c, type, container, path.isEmpty() ? name : path + "/" + name);
			}
		}
	}

	/**
	 * Raw list of Mask entries that mirrors the info file; every method that changes it or its
	 * entries calls saveInfo afterwards.
	 */
	private final java.util.List entries = new ArrayList();
	private final PrintWriter logWriter;
	/**
	 * Repository root passed to the constructor; the lookup folders are resolved under it, and
	 * RepositoryLayout and DirectoryPackageProvider are built on it.
	 */
	private final CacheFile packageFile;
	/**
	 * Gives the location of each generated file, such as the info file, archives, checksums, file
	 * lists, index and update files.
	 */
	private final com.drarovan.flt.packaging.manager.RepositoryLayout manager;
}
