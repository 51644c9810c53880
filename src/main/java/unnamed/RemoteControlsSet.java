package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The pages of remote controls that a plug-in reports.
 */
public class RemoteControlsSet {
    private final List pageNames = new ArrayList();
    private final List pageParameters = new ArrayList();

    /**
     * The pages of text lines "page: parameter, parameter, ...", in UTF-8.
     */
    public static RemoteControlsSet parse(final byte[] contents, final Object device) {
        final RemoteControlsSet set = new RemoteControlsSet();
        for (final String line : new String(contents, StandardCharsets.UTF_8).split("\n")) {
            final int mark = line.indexOf(':');
            if (mark < 0 || line.trim().isEmpty()) {
                continue;
            }
            set.pageNames.add(line.substring(0, mark).trim());
            final List parameters = new ArrayList();
            for (final String name : line.substring(mark + 1).split(",")) {
                if (!name.trim().isEmpty()) {
                    parameters.add(name.trim());
                }
            }
            set.pageParameters.add(parameters);
        }
        return set;
    }

    public int getPageCount() {
        return pageNames.size();
    }

    public String getPageName(final int index) {
        return (String) pageNames.get(index);
    }

    /** The names of the parameters of the page, in order. */
    public List getPageParameters(final int index) {
        return (List) pageParameters.get(index);
    }
}
