/*
 * An immutable, serializable set of the settings for one scene: stereo format, media list, audio
 * track and subtitle settings. Each with-method returns a new instance with one field replaced.
 * toMap flattens selected values for the Lua scene functions.
 */
package it.tornevia.apps.cardboardcinema;

import stereo.MediaList;
import stereo.AudioTrackSelection;
import stereo.MediaFormat;

import subtitles.SubtitleSettings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SceneParameters implements Serializable {
    private final AudioTrackSelection audioTrack;
    private final SubtitleSettings subtitleSettings;
    private final MediaList playbackSettings;
    private final MediaFormat stereoSettings;

    public SceneParameters(MediaFormat stereoSettings, MediaList playbackSettings, AudioTrackSelection audioTrack, SubtitleSettings subtitleSettings) {
        this.stereoSettings = stereoSettings;
        this.playbackSettings = playbackSettings;
        this.audioTrack = audioTrack;
        this.subtitleSettings = subtitleSettings;
    }

    /**
     * This map is the argument that LuaConfigLoader passes to the Lua scene functions. Its keys,
     * spelled exactly as here including the space in "audio track", are what the script receives.
     * The media list is not included.
     */
    Map toMap() {
        Map<String, Object> result = new HashMap<>(2);
        result.put("stereo_type", this.stereoSettings.getStereoName());
        result.put("ratio", this.stereoSettings.getRatioValue());
        result.put("content_type", this.stereoSettings.getKind());
        result.put("show_subtitles", this.subtitleSettings.shouldShowSubtitles());
        result.put("audio track", this.audioTrack.getTrack());
        return result;
    }

    AudioTrackSelection getAudioTrack() {
        return this.audioTrack;
    }

    MediaList getPlaybackSettings() {
        return this.playbackSettings;
    }

    MediaFormat getVideoSettings() {
        return this.stereoSettings;
    }

    SubtitleSettings getSubtitleSettings() {
        return this.subtitleSettings;
    }

    /**
     * Each with-method shares the other three field references with this instance rather than
     * copying them.
     */
    SceneParameters withPlaybackSettings(MediaList playbackSettings) {
        return new SceneParameters(this.stereoSettings, playbackSettings, this.audioTrack, this.subtitleSettings);
    }

    SceneParameters withVideoSettings(MediaFormat videoSettings) {
        return new SceneParameters(videoSettings, this.playbackSettings, this.audioTrack, this.subtitleSettings);
    }

    SceneParameters withSubtitleSettings(SubtitleSettings subtitleSettings) {
        return new SceneParameters(this.stereoSettings, this.playbackSettings, this.audioTrack, subtitleSettings);
    }
}
