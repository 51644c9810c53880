package unnamed;

/**
 * The track that holds a project's tempo automation.
 */
public interface TempoTrack {
    TempoAutomation getAutomation();
}
