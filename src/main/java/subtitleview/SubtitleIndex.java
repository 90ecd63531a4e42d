/*
 * Finds the subtitle, if any, that covers a playback position. The last looked-up interval is
 * cached so that repeated queries inside it skip the map search. That interval is either a
 * subtitle's span or the gap up to the next subtitle, which has no subtitle.
 */
package subtitleview;

import util.Checks;

import com.google.common.base.Optional;

import it.tornevia.lib.cjutils.subtitles.Subtitle;
import it.tornevia.lib.cjutils.subtitles.Subtitles;

import java.util.TreeMap;

public class SubtitleIndex {
    private final TreeMap<Long, Subtitle> subtitleMap;
    private final Subtitle lastSubtitle;
    private final Subtitle firstSubtitle;
    private Long activeBegin;
    private Long activeEnd;
    private Subtitle activeSubtitle;

    /**
     * An empty map throws, because the first and last entries are needed for the range check.
     */
    SubtitleIndex(final Subtitles subtitles) {
        Checks.checkNotNull(subtitles);
        this.subtitleMap = subtitles.subtitles;
        if (subtitleMap.size() == 0) {
            throw new RuntimeException("No reason to handle subtitles if none is present");
        }
        this.lastSubtitle = subtitleMap.lastEntry().getValue();
        this.firstSubtitle = subtitleMap.firstEntry().getValue();
    }

    private boolean isActive(final long position) {
        return activeBegin != null && activeEnd != null && activeBegin <= position && activeEnd > position;
    }

    /**
     * Example: one subtitle keyed 1000 spans 1000–2000 and the next begins at 3000. Position 2500
     * caches the gap [2000, 3000) with no subtitle, so a query at 2700 returns absent without
     * searching.
     */
    private Optional<Subtitle> lookup(final long position) {
        final Long subtitleStart = subtitleMap.floorKey(position);
        final Subtitle subtitle = subtitleMap.get(subtitleStart);
        if (subtitle.ends > position) {
            activeBegin = subtitle.begins;
            activeEnd = subtitle.ends;
            activeSubtitle = subtitle;
        } else {
            final Long nextSubtitleStart = subtitleMap.higherKey(subtitleStart);
            // Past the last subtitle nothing is cached, so each such query repeats the lookup.
            if (nextSubtitleStart == null) {
                activeBegin = null;
                activeEnd = null;
            } else {
                // The subs are in the timeframe between the end of the active
                // and the start of the next so subs are empty
                activeBegin = subtitle.ends;
                activeEnd = subtitleMap.get(nextSubtitleStart).begins;
            }
            activeSubtitle = null;
        }
        return Optional.fromNullable(activeSubtitle);
    }

    Optional<Subtitle> findSubtitle(final long position) {
        // Outside the overall span, the answer is absent and the cache is left as it was.
        if (lastSubtitle.ends < position || firstSubtitle.begins > position) {
            return Optional.absent();
        }

        return isActive(position) ?
               Optional.fromNullable(activeSubtitle) : lookup(position);
    }
}
