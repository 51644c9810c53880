/*
 * Command-line tool that removes one package version from a repository. It reads the repository
 * index, asks for confirmation on standard input, rewrites the index and the info checksum, and
 * deletes the package's files there as well as its archive under the data directory's packs
 * folder. For versions above 1 it also drops the matching update entries and update zips. Any
 * exception is logged and ends the process with status 1.
 */
package com.drarovan.flt.app;

import com.drarovan.base.io.FileHashes;
import com.drarovan.base.io.FileUtils2;
import com.drarovan.base.io.IoUtils;
import com.drarovan.base.io.WriteMode;
import com.drarovan.flt.packaging.core.AvailablePackage;
import com.drarovan.flt.packaging.core.PackageFiles;
import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.core.PackageIndex;
import com.drarovan.flt.packaging.manager.RepositoryLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import unnamed.Diagnostics;
import unnamed.FilePath;

class PackageRollbackCommand extends CommandLineTool {
	public PackageRollbackCommand(String[] args) {
		super(args);
	}

	/** Rolls a package version back out of a repository: "PackageRollbackCommand VENDOR/NAME/VERSION [REPOSITORY]". */
	public static void main(String[] args) {
		new PackageRollbackCommand(args).execute();
	}

	protected void execute() {
		String[] args = this.getArguments();

		try {
			PackageId packageId = PackageId.parse(args[0]);
			// The repository path defaults to repo, and the layout is rooted at its 1.0
			// subdirectory, so with no second argument repo/1.0 holds the index.
			String repositoryPath = args.length > 1 ? args[1] : "repo";
			FilePath packsDirectory = FilePath.of(IoUtils.getDataDirectory()).resolve("packs");
			String version = "1.0";
			FilePath repositoryDirectory = FilePath.of(new File(repositoryPath, version));
			RepositoryLayout layout = new RepositoryLayout(repositoryDirectory);
			ArrayList packages = new ArrayList();
			FilePath indexFile = layout.getIndexFile();
			PackageIndex.read(indexFile, packages);
			AvailablePackage availablePackage = (AvailablePackage) PackageIndex.find(packages, packageId);
			if (availablePackage == null) {
				Diagnostics.log.logError("No package with id " + packageId + " found in the repository");
			} else {
				PackageId id = availablePackage.getId();
				System.out.println("Do you really want to rollback (i.e remove) this package from the repositiory? Vendor: \"" + id.getVendor() + "\", Name: \"" + id.getName() + "\", Version: " + id.getVersion());
				BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
				String answer = reader.readLine();
				// Only y or Y confirms; any other answer aborts and leaves the repository
				// untouched.
				if (answer.equalsIgnoreCase("y")) {
					packages.remove(availablePackage);
					// The index and checksum are updated before any file is deleted, so a failed
					// deletion leaves the package already out of the index.
					PackageIndex.write(indexFile, (Collection) packages);
					FileUtils2.writeBytes(layout.getInfoChecksumFile(), FileHashes.compute(layout.getInfoFile()));
					System.out.println("Removal of available package from repository was successful");
					this.deleteFile(layout.getPackageFile(id));
					// The package file's list of files and archive index lie beside it.
					this.deleteFile(FilePath.of(layout.getPackageFile(id) + ".files.gz"));
					this.deleteFile(FilePath.of(layout.getPackageFile(id) + ".index"));
					this.deleteFile(layout.getChecksumFile(id));
					this.deleteFile(layout.getMetadataFile(id));
					this.deleteFile(layout.getPreviewFile(id));
					this.deleteFile(packsDirectory.resolve(PackageFiles.getArchiveName(id)));
					// Version 1 has no updates to drop. For version 3, update-list lines ending in
					// -3 are removed, and files in the update directory ending in -3.zip or
					// -3.zip.md5 are deleted.
					int packageVersion = id.getVersion();
					if (packageVersion > 1) {
						FilePath updateListFile = layout.getUpdateListFile(id);
						List lines = IoUtils.readLines(updateListFile, "UTF8");
						Iterator lineIterator = lines.iterator();

						while (lineIterator.hasNext()) {
							String line = (String) lineIterator.next();
							// Removing through the iterator keeps the loop valid while the list
							// shrinks; the list is written back only after all matches are gone.
							if (line.endsWith("-" + packageVersion)) {
								System.out.println("Found update to remove: " + line);
								lineIterator.remove();
							}
						}

						System.out.println("Removing updates that are no longer applicable");
						IoUtils.writeLines(lines, updateListFile, "UTF8", WriteMode.DEFAULT);
						System.out.println("Successfully removed updates that are no longer applicable");
						Iterator updateFiles = layout.getUpdateDirectory(id).listFiles().iterator();

						while (updateFiles.hasNext()) {
							FilePath updateFile = (FilePath) updateFiles.next();
							String fileName = updateFile.getName();
							if (fileName.endsWith("-" + packageVersion + ".zip") || fileName.endsWith("-" + packageVersion + ".zip.md5")) {
								this.deleteFile(updateFile);
							}
						}
					}
				} else {
					System.out.println("Package rollback was aborted");
				}
			}
		} catch (Exception e) {
			Diagnostics.log.logError("Error rolling back package: " + e.getLocalizedMessage());
			Diagnostics.log.logException(e);
			// Exiting here skips finish, which otherwise runs after a completed rollback, an
			// aborted one, and a package that was not found.
			System.exit(1);
		}

		this.finish();
	}

	/**
	 * A failed deletion is only logged, so the rollback goes on and the user is asked to delete
	 * the file by hand; a file that is not there is not reported.
	 */
	private void deleteFile(FilePath file) {
		try {
			if (file.delete()) {
				System.out.println("Successfully deleted " + file);
			}
		} catch (Exception e) {
			Diagnostics.log.logError("Failed to delete " + file + ": " + e.getLocalizedMessage() + " - " + "please delete this file manually");
		}

	}
}
