/*
 * One line of a package list, as six tab-separated fields: a tag, the source, then id, version,
 * author and requires. write produces the line and read parses it. read returns a ContentPackage
 * instead when the tag is "content" and the line has at least nine fields. The field, value and
 * attribute helpers convert between null and empty fields.
 */
package com.drarovan.flt.packaging.core;

/**
 * One entry of a repository's package list: the package source and its id, version, author and
 * the packages it requires. Stored as one line of tab-separated fields.
 */
public class Mask {
    private final Source source;
    private String id;
    private String version;
    private String author;
    private String requires;

    public Mask(final Source source, final String id, final String version, final String author, final String requires) {
        this.source = source;
        this.id = id;
        this.version = version;
        this.author = author;
        this.requires = requires;
    }

    public Source getSource() {
        return this.source;
    }

    public String getId() {
        return this.id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(final String version) {
        this.version = version;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(final String author) {
        this.author = author;
    }

    public String getRequires() {
        return this.requires;
    }

    public void setRequires(final String requires) {
        this.requires = requires;
    }

    /**
     * The entry's line in a package list.
     */
    public String write() {
        // Each value goes through field, so a null becomes an empty field and tabs or newlines
        // become spaces. This keeps the entry on one line with exactly six fields.
        return "info\t" + this.source + "\t" + field(this.id) + "\t" + field(this.version) + "\t" + field(this.author)
            + "\t" + field(this.requires);
    }

    /**
     * The entry of a package list line.
     */
    public static Mask read(final String line)
        throws InvalidInfoFileException
    {
        // A limit of -1 keeps trailing empty fields, so an entry whose requires is empty still
        // counts six. Fewer than six fields are rejected.
        final String[] fields = line.split("\t", -1);
        if (fields.length < 6) {
            throw new InvalidInfoFileException("Invalid package list entry " + line);
        }
        final Source source = Source.parse(fields[1]);
        // A "content" line with fewer than nine fields falls through to a plain entry. Any tag
        // other than "content" is read as a plain entry, since the tag is not otherwise checked.
        if ("content".equals(fields[0]) && fields.length >= 9) {
            try {
                return new ContentPackage(source, value(fields[2]), value(fields[3]), value(fields[4]), value(fields[5]),
                    attribute(fields[6]), attribute(fields[7]), Long.parseLong(fields[8]));
            }
            catch (final NumberFormatException exc) {
                throw new InvalidInfoFileException("Invalid package size in " + line);
            }
        }
        return new Mask(source, value(fields[2]), value(fields[3]), value(fields[4]), value(fields[5]));
    }

    static String field(final Object value) {
        return (value == null) ? "" : value.toString().replace('\t', ' ').replace('\n', ' ');
    }

    /**
     * This reverses field: an empty field comes back as null. A value written as an empty string
     * therefore reads back as null.
     */
    static String value(final String field) {
        return field.isEmpty() ? null : field;
    }

    static unnamed.PackageAttribute attribute(final String field) {
        return field.isEmpty() ? null : new unnamed.PackageAttribute(field);
    }

    @Override
    public String toString() {
        return this.source.toString();
    }
}
