package com.drarovan.base.io;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * Turns location texts into URIs: a text with a scheme ("http://...", "doc:///legal.html") is read
 * as a URI, any other text as a file path.
 */
public class UriUtil {

    protected UriUtil() {
    }

    public static URI parse(String location) throws URISyntaxException {
        final int colon = location.indexOf(':');
        // A one-letter scheme is a Windows drive ("C:\..."), so the text is a path.
        if (colon > 1 && location.substring(0, colon).matches("[A-Za-z][A-Za-z0-9+.-]*")) {
            return new URI(location);
        }
        return new File(location).toURI();
    }
}
