/*
 * Declares the operations a package builder offers: taking a package file into the repository,
 * updating the stored metadata for a source, giving a PackageProvider, and listing files that a
 * source's stored archive has but a given tree lacks. Subclasses keep their own record of known
 * packages, and loadPackage is where a package file enters that record.
 */
package com.drarovan.flt.packaging.builder;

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
import com.drarovan.flt.packaging.core.InvalidInfoFileException;
import com.drarovan.flt.packaging.core.Source;
import com.drarovan.flt.packaging.manager.PackageProvider;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;

import java.io.IOException;

import unnamed.CacheFile;

public abstract class PackageBuilderBase {

	/**
	 * The throws list covers every parse failure of the serial, binary, JSON and file-format
	 * layers, so a caller must handle or declare each of them.
	 */
	public abstract void loadPackage(CacheFile packageFile) throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException, InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException, UnknownStringEncodingException, UnknownTypeIdentifierException, IncorrectMaginNumberException, InvalidFileHeaderException, InvalidMetaDataClassNameException, InvalidMetaDataValueException, MissingMetaDataValueException, UnknownSerializationFormatException, UnnamedMetaValueException, UnsupportedFileFormatVersionException, ScannerException, UnexpectedIdentifierException, UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException, InvalidInfoFileException, UnknownClassIDException, UnknownClassNameException, IOException;

	/**
	 * Receives a source and fresh metadata for it, and may write to disk, hence IOException.
	 */
	public abstract void updatePackageInfo(Source source, PackageInfo packageInfo) throws IOException;

	/**
	 * Gives a PackageProvider for the packages this builder handles.
	 */
	public abstract PackageProvider createManager();

	/**
	 * Returns the paths as one string instead of a list; PackageWriter joins them with newlines.
	 */
	public abstract String listDeletedFiles(Source source, CacheFile currentRoot) throws IOException;
}
