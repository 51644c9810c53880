package com.drarovan.flt.document.file;

import com.drarovan.base.io.WriteException;
import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.packaging.core.ProjectFile;
import com.drarovan.flt.packaging.core.TemplateFile;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.DocumentWriter;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import unnamed.AssertUtil2;
import unnamed.CacheFile;
import unnamed.DocumentRewriter;
import unnamed.ModuleRegistry;
import unnamed.Prj;
import unnamed.Project;

public class FloatDocumentFile extends Canvas
{

   /**
    * The registry supplies the document class passed to Canvas and, kept in the field below, the
    * classes Prj.load uses to read each object in load.
    */
   public FloatDocumentFile( FloatFileFormat floatFileFormat, ModuleRegistry moduleRegistry )
   {
      super( floatFileFormat, moduleRegistry.getClassByName( "float_core.float_document" ));
      this.moduleRegistry = moduleRegistry;
   }

   /**
    * Read only by load; openDocument resolves its class through getObjectType instead.
    */
   private final ModuleRegistry moduleRegistry;

   /**
    * Reads the template's document as the project it is, as the program opens a project file
    * (Prj.load): each object is read by the one its class in the module registry makes. The
    * project is not played, so it has no engine. It is bound to the file of the document's name in
    * the folder.
    */
   @Override
   public Object load( final TemplateFile template, final File folder, final String formatName ) throws IOException
   {
      // Prj.load reads the template's own file; the destination only borrows its name, so a
      // document named x loaded into folder /p is bound to /p/x.
      final CacheFile document = template.getDocumentFile();
      // If Prj.load throws, nothing is bound and the IOException reaches the caller unchanged.
      final Prj project = Prj.load( document.getFile(), null, this.moduleRegistry );
      // Dispatches to this class's assignFile, so the loaded project must be a ProjectDocument or
      // a ClassCastException follows; its name becomes the folder's name, not the document's.
      assignFile( project, new File( folder, document.getName()));
      return project;
   }

   /**
    * A project is written as the program saves it (ProjectExporter): each object writes its own
    * state, with the metadata the project was read with.
    */
   @Override
   protected DocumentRewriter toDocument( final Object content ) throws IOException
   {
      // Content that is not a Project fails here with ClassCastException rather than IOException.
      final Project project = ( Project ) content;
      final DocumentRewriter document;
      try
      {
         document = new DocumentWriter().writeObject( project );
      }
      catch ( final WriteException e )
      {
         // WriteException is wrapped so callers only handle IOException; the message names the
         // project through its toString.
         throw new IOException( "Could not write " + project, e );
      }
      // Copied after writing, so an entry in the project's metadata replaces any entry the writer
      // put under the same key, as Map.putAll does; the raw cast skips generic checks on the map.
      document.getMetaData().putAll(( Map ) project.getMetadata());
      return document;
   }

   /**
    * Binds a document to destination: the base binding first, then absolute file and folder paths,
    * a name taken from the containing folder, and finally a cleared modified flag. Example:
    * /work/Demo/main.x gives folder /work/Demo and name Demo. destination needs a parent, since
    * File.getParentFile returns null for a bare name such as main.x, and the folder lines would
    * then throw NullPointerException.
    */
   protected void assignDocumentFile( final ProjectDocument document, final File destination )
   {

      super.assignFile( document, destination );
      document.setFilePath( destination.getAbsolutePath() );
      final File containingFolder = destination.getParentFile();
      document.setFolderPath( containingFolder.getAbsolutePath() );
      document.setName( containingFolder.getName());
      // Cleared after every setter, so the freshly bound document counts as unmodified.
      document.clearModified();
   }

   /**
    * Overrides the Canvas hook so every binding made through this handler, including the one in
    * load, also sets the ProjectDocument fields; content of any other type throws
    * ClassCastException.
    */
   @Override
   protected void assignFile( final Object content, final File destination )
   {
      assignDocumentFile(( ProjectDocument ) content, destination );
   }

   /**
    * Creates a new project document of the named class, with the project file's object id and
    * metadata, placed in destinationFolder but bound to no file. Unlike assignDocumentFile, it
    * leaves the file path and name empty and makes no base binding.
    */
   public ProjectDocument openDocument( ProjectFile projectFile, File destinationFolder, String floatDocumentClassName ) throws
                                                                                                              CannotConvertTypeException,
                                                                                                              InvalidClassIdentifierException,
                                                                                                              InvalidDocumentException,
                                                                                                              InvalidPropertyIdentifierException,
                                                                                                              InvalidUUIDException,
                                                                                                              InvalidCharInStringException,
                                                                                                              UnknownStringEncodingException,
                                                                                                              UnknownTypeIdentifierException,
                                                                                                              DocumentConversionException,
                                                                                                              IncorrectMaginNumberException,
                                                                                                              InvalidDocumentVersionException,
                                                                                                              InvalidFileHeaderException,
                                                                                                              InvalidMetaDataClassNameException,
                                                                                                              InvalidMetaDataValueException,
                                                                                                              MissingMetaDataValueException,
                                                                                                              UnknownSerializationFormatException,
                                                                                                              UnnamedMetaValueException,
                                                                                                              UnsupportedFileFormatVersionException,
                                                                                                              InvalidItemFoundInObjectListException,
                                                                                                              ScannerException,
                                                                                                              UnexpectedIdentifierException,
                                                                                                              UnexpectedTokenException,
                                                                                                              com.drarovan.base.serial.json.UnknownTypeIdentifierException,
                                                                                                              ValueOutOfRangeException,
                                                                                                              CannotReadAbstractObjectException,
                                                                                                              CouldNotReadRelationshipItemException,
                                                                                                              ExpectedStringToObjectMapForPerDisplayRelationshipException,
                                                                                                              InvalidNumberOfObjectsInOneToManyRelationshipException,
                                                                                                              MissingPropertyException,
                                                                                                              NullValueNotAllowedException,
                                                                                                              StringTooLongException,
                                                                                                              StringTooShortException,
                                                                                                              UnexpectedObjectTypeException,
                                                                                                              UnknownClassIDException,
                                                                                                              UnknownClassNameException,
                                                                                                              UnknownEnumValueException,
                                                                                                              com.drarovan.ramona.serial.ValueOutOfRangeException,
                                                                                                              IOException
   {
      // These checks run only when Java assertions are enabled; without them a null projectFile or
      // destinationFolder throws NullPointerException below, and a folder that does not exist is
      // not rejected.
      assert AssertUtil2.check( projectFile != null );
      assert AssertUtil2.check( destinationFolder != null );
      assert AssertUtil2.check( destinationFolder.isDirectory());
      // getObjectType maps the class name to a factory, and the new document is created with the
      // object id stored in the project file.
      final ProjectDocument floatDocument = ( ProjectDocument ) getObjectType( floatDocumentClassName ).createObject( projectFile.getObjectId() );
      floatDocument.setFolderPath( destinationFolder.getAbsolutePath() );
      // An empty file path and name mark a document with no file yet; assignDocumentFile fills
      // both once the document is bound to a file.
      floatDocument.setFilePath( "" );
      floatDocument.setName( "" );
      floatDocument.setMetadata( projectFile.getMetadata() );
      // Cleared last, after the paths, name and metadata are set, so the new document starts
      // unmodified.
      floatDocument.clearModified();
      return floatDocument;
   }
}
