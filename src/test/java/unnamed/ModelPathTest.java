package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.ramona.expression.UnknownIdentifierException;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.eval.ExpressionEvaluator;
import com.drarovan.ramona.path.MemberWithNameNotFoundException;
import com.drarovan.ramona.path.NamePath;
import com.drarovan.ramona.path.PathResolver;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Job: objects of a project are found by their model paths, and expressions name them. Two
 * tracks are added as the "Create Instrument/Audio Track" actions add them; a track's path, as
 * the drag-and-drop tests record it, resolves back to the track, and so does the slash path that
 * the automation's effect channel references hold. An expression evaluated as a panel's
 * condition is, against the track group, names the tracks and a track found by its path, and
 * counts them; an unknown name is refused when the expression is bound.
 */
class ModelPathTest {

    @AfterEach
    void releaseDocument() {
        ActiveDocument.release(this);
    }

    @Test
    void aTrackIsFoundByItsPathAndNamedInAnExpression() throws Exception {
        final Prj project = Prj.createNew("test");
        ActiveDocument.set(this, project);
        final TrackSelection tracks = ActiveDocument.get().getDocumentView().getTrackSelection();
        final Track2 first = tracks.createTrack(TrackType.INSTRUMENT);
        final Track2 second = tracks.createTrack(TrackType.AUDIO);

        assertEquals("rootTrackGroup/mainTracks#1", second.getPath().toString());
        assertSame(second, second.getPath().resolveAs(project, Track2.class));
        assertSame(first, first.getPath().resolveAs(project, Track2.class));
        assertSame(first, PathResolver.create("rootTrackGroup/mainTracks/0").resolve(project, Track2.class));
        final MemberWithNameNotFoundException missing = assertThrows(MemberWithNameNotFoundException.class,
            () -> new NamePath(second.getPath(), "nothing").resolve(project));
        assertTrue(missing.getMessage().contains("nothing"));

        final EvaluationContext context = new EvaluationContext();
        context.setCurrentGroup(project.getRootTrackGroup());
        context.define("track", second.getPath().resolve(project));
        final ExpressionEvaluator evaluator = new ExpressionEvaluator(context);
        assertEquals(3, evaluator.evaluateString("mainTracks.count + 1"));
        assertEquals(true, evaluator.evaluateString("track.devices != null && mainTracks.count == 2"));
        assertThrows(UnknownIdentifierException.class, () -> evaluator.parse("tracks.count + 1"));
    }
}
