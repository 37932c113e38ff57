/*
 * Subtitle whose cues are fixed at construction, with cues[i] in effect from eventTimesUs[i]
 * onward. Lookups binary-search the event-time array, so it must be sorted ascending for results
 * to be correct, and a null cue slot shows nothing.
 */
package app.media.subtitle;

import java.util.Collections;
import java.util.List;

import app.media.text.Cue;
import app.media.text.Subtitle;
import app.media.util.Assertions;
import app.media.util.Util;

final class StaticSubtitle implements Subtitle {

    private final Cue[] cues;
    private final long[] eventTimesUs;

    public StaticSubtitle(Cue[] cues, long[] eventTimesUs) {
        this.cues = cues;
        this.eventTimesUs = eventTimesUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // An index at or beyond the array length means there is no later event, which is reported
        // as -1.
        int index = Util.binarySearchCeil(eventTimesUs, timeUs, false, false);
        return index < eventTimesUs.length ? index : -1;
    }

    @Override
    public long getEventTimeUs(int index) {
        // Both checks reject out-of-range indices before the array read.
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < eventTimesUs.length);
        return eventTimesUs[index];
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // The floor index selects the cue in effect at timeUs; a result of -1 and a null slot both
        // produce an empty list.
        int index = Util.binarySearchFloor(eventTimesUs, timeUs, true, false);
        if (index != -1) {
            Cue cue = cues[index];
            if (cue != null) {
                return Collections.singletonList(cue);
            }
        }
        return Collections.emptyList();
    }

    @Override
    public int getEventTimeCount() {
        return eventTimesUs.length;
    }
}
