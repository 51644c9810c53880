/*
 * Returns the text after the last '?' in a path, so "a?b?c" gives "c"; a path with no '?' gives an
 * empty string.
 */
package com.drarovan.flt.document.file;

public final class QueryStripper {

    public static String stripQuery(final String path) {

        final int questionMarkLocation = path.lastIndexOf('?');
        if (questionMarkLocation != -1) {
            return path.substring(questionMarkLocation + 1);
        }
        return "";
    }

}
