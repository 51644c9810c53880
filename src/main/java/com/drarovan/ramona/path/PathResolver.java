package com.drarovan.ramona.path;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;
import com.drarovan.ramona.path.scanner.ModelPathException;
import java.util.ArrayList;
import java.util.List;

/**
 * Resolves a model path such as {@code devices/0/parameters/gain} against a root object: each
 * segment names a member of the object reached so far, or an index into a list member.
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
            segments.add(s);
        }
        return new PathResolver(segments);
    }

    /** The object the path leads to from root when it is of the type, else null. */
    public <T> T resolve(final Group root, final Class<T> type) {
        Object current = root;
        for (final String segment : segments) {
            if (current instanceof List) {
                final int index;
                try {
                    index = Integer.parseInt(segment);
                } catch (final NumberFormatException e) {
                    return null;
                }
                final List list = (List) current;
                current = index >= 0 && index < list.size() ? list.get(index) : null;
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
