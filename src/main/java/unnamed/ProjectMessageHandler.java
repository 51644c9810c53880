package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import java.util.List;

/**
 * Writes a message about items of a project.
 */
public interface ProjectMessageHandler {

    void send(MessageWriter writer, Project project, List items);
}
