/*
 * Pairs a package id with an integer version, parses and prints the "id;version" form, and
 * compares by both parts. isSamePackage compares ids alone.
 */
package com.drarovan.flt.packaging.core;

/**
 * One version of a package: its id and version number, written as "id;version".
 */
public final class Source {
    private final String id;
    private final int version;

    public Source(final String id, final int version) {
        this.id = id;
        this.version = version;
    }

    public static Source parse(final String text)
        throws InvalidInfoFileException
    {
        // The last ';' splits the text, so an id may itself hold ';'. For example, "a;b;3" parses
        // to id "a;b" and version 3.
        final int mark = text.lastIndexOf(';');
        try {
            return new Source(text.substring(0, mark), Integer.parseInt(text.substring(mark + 1).trim()));
        }
        catch (final RuntimeException exc) {
            throw new InvalidInfoFileException("Invalid package source " + text);
        }
    }

    public String getId() {
        return this.id;
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * The source of the version before this one.
     */
    public Source getPreviousVersion() {
        return new Source(this.id, this.version - 1);
    }

    /**
     * The versions are ignored: "x;1" and "x;2" count as the same package.
     */
    public boolean isSamePackage(final Source other) {
        return other != null && other.id.equals(this.id);
    }

    @Override
    public boolean equals(final Object obj) {
        return obj instanceof Source && ((Source) obj).id.equals(this.id) && ((Source) obj).version == this.version;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal sources hash equally.
        return this.id.hashCode() * 31 + this.version;
    }

    @Override
    public String toString() {
        return this.id + ";" + this.version;
    }
}
