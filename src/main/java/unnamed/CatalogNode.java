/*
 * Turns UTF-8 JSON text into a tree of catalog sections and finds sections by their ids. parse
 * hands the text to JsonValueReader, which builds plain maps, lists, strings, doubles and
 * booleans. It then requires the root to be an object and passes it to Sections.of. Sections.of
 * makes a CatalogSection for each object in the "sections" array, and each CatalogSection calls
 * Sections.of again on its own object, so nesting of any depth is read in one pass. findByPath
 * then walks down that tree one level per path element.
 */
package unnamed;

import com.drarovan.base.json.scanner.JSONException;
import com.drarovan.base.json.scanner.JsonScanner;
import com.drarovan.base.serial.json.ScannerException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A catalog of help and content entries, read from JSON text of the form
 * {"sections": [{"id": ..., "title": ..., "entries": [...], "sections": [...]}]}. A section may hold
 * sections of its own; findByPath picks one section by the ids along its path.
 */
public interface CatalogNode {

    List<CatalogSection> getSections();

    /** The node holding only the section at the path of section ids; null when there is none. */
    CatalogNode findByPath(String[] path);

    /** Reads a catalog from UTF-8 JSON text. */
    static CatalogNode parse(InputStream inputStream) throws IOException, JSONException {
        // The reader takes the whole stream as a single value, and readDocument closes the scanner
        // whether it succeeds or throws.
        final Object root = new JsonValueReader(new JsonScanner(new InputStreamReader(inputStream,
                StandardCharsets.UTF_8))).readDocument();
        // A top-level array, string or number is rejected here instead of giving an empty catalog.
        if (!(root instanceof Map)) {
            throw new JSONException("A catalog must be a JSON object");
        }
        return Sections.of((Map) root);
    }

    /** The sections of a catalog or of a section. */
    final class Sections implements CatalogNode {
        private final List<CatalogSection> sections;

        Sections(List<CatalogSection> sections) {
            // Wrapped read-only so that callers of getSections cannot add or remove sections.
            this.sections = Collections.unmodifiableList(sections);
        }

        static Sections of(Map json) {
            final List<CatalogSection> list = new ArrayList<CatalogSection>();
            // A missing or non-array "sections" key gives an empty node, and array items that are
            // not objects are skipped, so malformed parts drop out instead of failing the parse.
            final Object items = json.get("sections");
            if (items instanceof List) {
                for (final Object item : (List) items) {
                    if (item instanceof Map) {
                        list.add(new CatalogSection((Map) item));
                    }
                }
            }
            return new Sections(list);
        }

        @Override
        public List<CatalogSection> getSections() {
            return sections;
        }

        @Override
        public CatalogNode findByPath(String[] path) {
            // Example: for the path {"a", "b"}, the loop finds the first section with id "a" at
            // this level, moves to its sub-sections, finds "b" there and returns a node holding
            // only "b". A miss at any level returns null, and an empty path skips the loop and
            // returns this node unchanged.
            CatalogNode level = this;
            for (int i = 0; i < path.length; i++) {
                CatalogSection found = null;
                for (final CatalogSection section : level.getSections()) {
                    // Because the comparison starts from path[i], a section with a null id never
                    // matches, and when ids repeat the first one in order is taken.
                    if (path[i].equals(section.getId())) {
                        found = section;
                        break;
                    }
                }
                if (found == null) {
                    return null;
                }
                if (i == path.length - 1) {
                    // The result wraps the found section itself, not its children, so getSections
                    // on it gives a one-element list.
                    return new Sections(Collections.singletonList(found));
                }
                level = found.getSubSections();
            }
            return this;
        }
    }

    /** Reads JSON values: objects as maps, arrays as lists, strings, numbers, booleans and null. */
    final class JsonValueReader {
        private final JsonScanner scanner;

        JsonValueReader(JsonScanner scanner) {
            this.scanner = scanner;
        }

        /**
         * Exactly one value is allowed, so text such as "{} {}" fails on its second token.
         */
        Object readDocument() throws IOException, JSONException {
            try {
                final Object value = read(next());
                if (next() != JsonScanner.END) {
                    throw new JSONException("Text after the end of the value");
                }
                return value;
            } finally {
                scanner.close();
            }
        }

        /**
         * Scanner errors are rethrown as JSONException, so parse reports every syntax problem
         * under one type.
         */
        private int next() throws IOException, JSONException {
            try {
                return scanner.next();
            } catch (ScannerException e) {
                throw new JSONException(e.getMessage());
            }
        }

        private Object read(int kind) throws IOException, JSONException {
            switch (kind) {
                // Punctuation tokens are compared as their characters. Each key must be a string
                // followed by ':' and a value. A repeated key replaces the earlier value but keeps
                // its first position in the LinkedHashMap.
                case '{': {
                    final Map<String, Object> map = new LinkedHashMap<String, Object>();
                    int k = next();
                    while (k != '}') {
                        if (k != JsonScanner.STRING) {
                            throw new JSONException("Expected a key but found " + scanner.getToken());
                        }
                        final String key = scanner.getToken();
                        if (next() != ':') {
                            throw new JSONException("Expected ':' after \"" + key + "\"");
                        }
                        map.put(key, read(next()));
                        k = next();
                        if (k == ',') {
                            k = next();
                        } else if (k != '}') {
                            throw new JSONException("Expected ',' or '}' but found " + scanner.getToken());
                        }
                    }
                    return map;
                }
                case '[': {
                    final List<Object> list = new ArrayList<Object>();
                    int k = next();
                    while (k != ']') {
                        list.add(read(k));
                        k = next();
                        if (k == ',') {
                            k = next();
                        } else if (k != ']') {
                            throw new JSONException("Expected ',' or ']' but found " + scanner.getToken());
                        }
                    }
                    return list;
                }
                case JsonScanner.STRING:
                    return scanner.getToken();
                // Every number becomes a Double, so {"id": 3} later reads as the text "3.0"
                // through CatalogEntry.text.
                case JsonScanner.NUMBER:
                    try {
                        return Double.valueOf(scanner.getToken());
                    } catch (NumberFormatException e) {
                        throw new JSONException("Invalid number " + scanner.getToken());
                    }
                case JsonScanner.IDENTIFIER:
                    switch (scanner.getToken()) {
                        case "true":
                            return Boolean.TRUE;
                        case "false":
                            return Boolean.FALSE;
                        // A JSON null is stored as a map value, and CatalogEntry.text treats it
                        // the same as an absent key.
                        case "null":
                            return null;
                        default:
                            throw new JSONException("Unknown word " + scanner.getToken());
                    }
                default:
                    // Reached for punctuation where a value should be, such as the '}' in {"a":},
                    // and for input that ends early, which is named as such because it has no
                    // token text.
                    throw new JSONException("Expected a value but found " + (kind == JsonScanner.END ? "the end"
                            : scanner.getToken()));
            }
        }
    }
}
