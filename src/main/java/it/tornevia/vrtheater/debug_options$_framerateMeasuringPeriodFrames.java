/*
 * Entry for the framerate-measuring-period-frames option; the release configuration sets it to the
 * Integer 300.
 */
package it.tornevia.vrtheater;

// (config-entry framerateMeasuringPeriodFrames :framerate-measuring-period-frames)
public final class debug_options$_framerateMeasuringPeriodFrames extends DebugOptionsEntry {
    public debug_options$_framerateMeasuringPeriodFrames() {
        super("framerate-measuring-period-frames");
    }
}
