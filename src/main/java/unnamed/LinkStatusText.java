package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.util.function.Function;

/**
 * The text a toolbar shows for the state of the Link session of a project's transport.
 */
public final class LinkStatusText {

    private LinkStatusText() {
    }

    /** The status as text that follows it; a status that doesn't change is shown as it is. */
    public static Listenable create(final Object linkStatus, final ProjectDocument project) {
        final Listenable source = linkStatus instanceof Listenable ? (Listenable) linkStatus : new ConstantValue(linkStatus);
        return new MappedValue(source, (Function<Object, String>) LinkStatusText::textOf);
    }

    static String textOf(final Object status) {
        return status == null ? "" : String.valueOf(status);
    }
}
