/*
 * Converts between seconds and beats for a project document. Each conversion first asks
 * getTempoMap for the tempo automation curve. With a curve it maps through it; otherwise it uses
 * the transport's fixed tempo with TempoMath. The curve is looked up again on every call, so
 * automation changes take effect at once.
 */
package unnamed;

public class ValueConverter
    implements TempoMap, MappingRange, AutomationContext
{

    private final com.drarovan.flt.document.core.iface.ProjectDocument document;

    /**
     * The document is required, so null fails at construction rather than at the first conversion.
     */
    public ValueConverter(com.drarovan.flt.document.core.iface.ProjectDocument projectdocument)
    {
        if (projectdocument == null)
        {
            throw new NullPointerException();
        } else
        {
            document = projectdocument;
            return;
        }
    }

    @Override
    public double toBeats(double timeInSec)
    {
        TempoCurve tempoCurve = getTempoMap();
        if (tempoCurve != null)
        {
            return tempoCurve.beatAtTime(timeInSec);
        } else
        {
            return TempoMath.secondsToBeats(timeInSec, document.getTransport().getTempo());
        }
    }

    @Override
    public double fromBeats(double beat)
    {
        TempoCurve tempoCurve = getTempoMap();
        if (tempoCurve != null)
        {
            return tempoCurve.timeAtBeat(beat);
        } else
        {
            return TempoMath.beatsToSeconds(beat, document.getTransport().getTempo());
        }
    }

    /**
     * On a curve both ends are mapped and then subtracted. At a fixed tempo only the length is
     * converted: inTime 2 and outTime 5 convert 3 seconds.
     */
    @Override
    public double durationToBeats(double inTime, double outTime)
    {
        TempoCurve tempoCurve = getTempoMap();
        if (tempoCurve != null)
        {
            double inBeat = tempoCurve.beatAtTime(inTime);
            double outBeat = tempoCurve.beatAtTime(outTime);
            return outBeat - inBeat;
        } else
        {
            return TempoMath.secondsToBeats(outTime - inTime, document.getTransport().getTempo());
        }
    }

    /**
     * With automation, beat is first mapped through timeAtBeat and the result is taken relative to
     * the input; the fixed-tempo branch converts only timeOffset.
     */
    @Override
    public double offsetBeats(double beat, double timeOffset)
    {
        TempoCurve tempoCurve = getTempoMap();
        if (tempoCurve != null)
        {
            double earlierTime = tempoCurve.timeAtBeat(beat);
            double laterBeat = tempoCurve.beatAtTime(earlierTime + timeOffset);
            return laterBeat - beat;
        } else
        {
            return TempoMath.secondsToBeats(timeOffset, document.getTransport().getTempo());
        }
    }

    // Returns null when tempo automation is off or empty, so callers use the fixed tempo.
    private TempoCurve getTempoMap()
    {
        if (document != null && !document.getTransport().getTempoAutomationState().isDisabled())
        {
            TempoTrack tempoTrack = document.getTempoTrack();
            if (tempoTrack != null)
            {
                // Besides the enabled state and a non-empty point list, a tempo track must exist;
                // the automation object itself is cast and returned as the curve.
                TempoAutomation tempoMap = tempoTrack.getAutomation();
                if (tempoMap.getPointCount() > 0)
                {
                    return (TempoCurve)tempoMap;
                }
            }
        }
        return null;
    }
}
