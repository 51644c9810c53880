package com.drarovan.ramona.path;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.path.scanner.ModelPathException;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves a model path such as {@code devices/0/parameters/gain} against a root object: each
 * segment names a member of the object reached so far, or an index into a list member. A segment
 * may also name a member and its index together, as a group's path does ({@code mainTracks#1}).
 */
public final class PathResolver {

    private final List<String> segments;

    private PathResolver(final List<String> segments) {
        this.segments = segments;
    }

    /** Parses the path; an empty path or an empty segment is an error. */
    public static PathResolver create(final String path) throws ModelPathException {
        if (path == null || path.isEmpty()) {
            throw new ModelPathException("Empty model path");
        }
        final List<String> segments = new ArrayList<>();
        for (final String s : path.split("/", -1)) {
            if (s.isEmpty()) {
                throw new ModelPathException("Empty segment in model path: " + path);
            }
            final int hash = s.indexOf('#');
            if (hash >= 0) {
                segments.add(s.substring(0, hash));
                segments.add(s.substring(hash));
            } else {
                segments.add(s);
            }
        }
        return new PathResolver(segments);
    }

    /** The object the path leads to from root when it is of the type, else null. */
    public <T> T resolve(final Group root, final Class<T> type) {
        Object current = root;
        for (final String segment : segments) {
            if (current instanceof List || segment.startsWith("#")) {
                final int index;
                try {
                    index = Integer.parseInt(segment.startsWith("#") ? segment.substring(1) : segment);
                } catch (final NumberFormatException e) {
                    return null;
                }
                if (current instanceof List) {
                    final List list = (List) current;
                    current = index >= 0 && index < list.size() ? list.get(index) : null;
                } else if (index != 0) {
                    // A member holding one group has no other index.
                    return null;
                }
            } else if (current instanceof Group) {
                current = ((Group) current).getMemberByName(segment);
                if (current instanceof Reference) {
                    // A member that holds one group steps on to that group.
                    current = ((Reference) current).getTarget();
                }
            } else {
                return null;
            }
            if (current == null) {
                return null;
            }
        }
        return type.isInstance(current) ? type.cast(current) : null;
    }
}
