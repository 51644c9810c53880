package com.drarovan.flt.document.file;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.flt.file.format.DocumentObjects;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.flt.packaging.core.TemplateFile;
import com.drarovan.ramona.serial.ObjectSerializer;
import com.drarovan.ramona.serial.RelationshipSerializer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import unnamed.CacheFile;
import unnamed.DocumentRewriter;
import unnamed.ModuleClass;

/**
 * Reads and writes the files of one kind of document, whose root object is of one module class,
 * and remembers the file each document was read from or saved to.
 */
public class Canvas {
    private final FloatFileFormat format;
    private final ModuleClass documentClass;
    private final ObjectSerializer objectSerializer;
    private final RelationshipSerializer relationshipSerializer;
    private final Map files = new HashMap();

    protected Canvas(final FloatFileFormat format, final ModuleClass documentClass) {
        this(format, documentClass, null, null);
    }

    protected Canvas(final FloatFileFormat format, final ModuleClass documentClass,
        final ObjectSerializer objectSerializer, final RelationshipSerializer relationshipSerializer)
    {
        this.format = format;
        this.documentClass = documentClass;
        this.objectSerializer = objectSerializer;
        this.relationshipSerializer = relationshipSerializer;
    }

    /**
     * Makes the documents of one class: an empty document that carries the given object id.
     */
    public interface DocumentType {
        Object createObject(Object objectId);
    }

    /**
     * The type of the documents of the named module class. Project documents are made as an empty
     * project (Prj); a class of the registry names no Java class that other objects could be made
     * of (as DocumentReader.create), so any other class is refused.
     */
    protected DocumentType getObjectType(final String className)
        throws com.drarovan.ramona.serial.CannotReadAbstractObjectException
    {
        if (!unnamed.FloatCoreModule.FLOAT_DOCUMENT.equals(className)) {
            throw new com.drarovan.ramona.serial.CannotReadAbstractObjectException(className);
        }
        return unnamed.Prj::createWithId;
    }

    public FloatFileFormat getFormat() {
        return this.format;
    }

    /**
     * The handler of the named format variant; documents of every variant are written alike.
     */
    public Canvas getFormat(final String name) {
        return this;
    }

    public ModuleClass getDocumentClass() {
        return this.documentClass;
    }

    public ObjectSerializer getObjectSerializer() {
        return this.objectSerializer;
    }

    public RelationshipSerializer getRelationshipSerializer() {
        return this.relationshipSerializer;
    }

    /**
     * The file the content was last read from or saved to, or null.
     */
    public File getFile(final Object content) {
        return (File) this.files.get(content);
    }

    /**
     * Binds the content to the file.
     */
    protected void assignFile(final Object content, final File destination) {
        this.files.put(content, destination);
    }

    /**
     * Reads the document of the file with the file's metadata; it carries the files attached to
     * the file, if any.
     */
    public Object read(final CacheFile file)
        throws SerializationException, IOException
    {
        final Object content = DocumentObjects.toObject(this.format.read(file));
        ((DocumentRewriter) content).setAttachFiles(com.drarovan.base.serial.file.FileHeader.read(file).isZip());
        this.assignFile(content, file.getFile());
        return content;
    }

    /**
     * Reads the document of the template and binds it to the template's folder.
     */
    public Object load(final TemplateFile template, final File folder, final String formatName)
        throws SerializationException, IOException
    {
        final Object content = DocumentObjects.toObject(this.getFormat(formatName).getFormat().read(template.getDocumentFile()));
        this.assignFile(content, new File(folder, template.getDocumentFile().getName()));
        return content;
    }

    /**
     * Saves the content, a document object held in memory, with the metadata it was read with and
     * the given metadata over it.
     */
    public void write(final Object content, final CacheFile target, final Map metaData)
        throws IOException
    {
        final DocumentRewriter document = this.toDocument(content);
        final Map allMetaData = new HashMap(document.getMetaData());
        if (metaData != null) {
            allMetaData.putAll(metaData);
        }
        try (OutputStream stream = target.newOutputStream()) {
            this.format.write(document, stream, allMetaData);
        }
        this.assignFile(content, target.getFile());
    }

    /**
     * The document object the content is written as, with the metadata it was read with: a
     * document object held in memory is written as it is.
     */
    protected DocumentRewriter toDocument(final Object content)
        throws IOException
    {
        if (!(content instanceof DocumentRewriter)) {
            throw new IOException("Cannot write " + content + " as a " + this.documentClass + " document");
        }
        return (DocumentRewriter) content;
    }
}
