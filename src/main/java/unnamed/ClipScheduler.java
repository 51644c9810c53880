package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the audio engine's clip scheduler. The engine is a separate native program,
 * not part of this build, that plays the clips the event tracks schedule on it; this stand-in keeps
 * each request (the clip, where and over which beats it plays, its envelope, whether it loops) and
 * plays no audio.
 */
final class ClipScheduler
{
    /** One clip as the engine was asked to play it. */
    static final class Request
    {
        final TrackContainer tracks;
        final TypedTreeGroup clip;
        final int index;
        final double position;
        final double offset;
        final List items;
        final TypedNode target;
        final double startBeat;
        final double endBeat;
        final Envelope envelope;
        final boolean active;
        final boolean looping;
        final Object callback;
        final BaseTask task;

        Request(final TrackContainer tracks, final TypedTreeGroup clip, final int index, final double position,
                final double offset, final List items, final TypedNode target, final double startBeat,
                final double endBeat, final Envelope envelope, final boolean active, final boolean looping,
                final Object callback, final BaseTask task)
        {
            this.tracks = tracks;
            this.clip = clip;
            this.index = index;
            this.position = position;
            this.offset = offset;
            this.items = items;
            this.target = target;
            this.startBeat = startBeat;
            this.endBeat = endBeat;
            this.envelope = envelope;
            this.active = active;
            this.looping = looping;
            this.callback = callback;
            this.task = task;
        }
    }

    private static final List<Request> requests = new ArrayList<>();

    private ClipScheduler()
    {
    }

    /** Schedules the clip on the track container for the engine; the stand-in records the request. */
    static void schedule(final TrackContainer tracks, final TypedTreeGroup clip, final int index, final double position,
            final double offset, final List items, final TypedNode target, final double startBeat,
            final double endBeat, final Envelope envelope, final boolean active, final boolean looping,
            final Object callback, final BaseTask task)
    {
        synchronized (requests)
        {
            requests.add(new Request(tracks, clip, index, position, offset, items, target, startBeat, endBeat,
                    envelope, active, looping, callback, task));
        }
    }
}
