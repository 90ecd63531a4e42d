package it.tornevia.apps.cardboardcinema;

import app.core.SceneRecord;

import it.tornevia.lib.configuration.InfoStorage;
import it.tornevia.lua.LuaScriptRunner;

import stereo.AudioTrackSelection;

// What MediaFactory needs to open the theater's media: kind, URI, start time, looping and the audio track.
class SceneContext implements SceneRecord {
    private final SceneParameters parameters;
    private final long mediaTime;
    private final boolean loop;

    SceneContext(LuaScriptRunner lua, InfoStorage storage, SceneParameters parameters, long mediaTime) {
        this.parameters = parameters;
        this.mediaTime = mediaTime;
        // Read once: a later change to loop_movie does not affect this theater.
        this.loop = storage.getConfigItem("loop_movie").getBoolean();
    }

    @Override
    public AudioTrackSelection getAudioTrack() {
        return parameters.getAudioTrack();
    }

    @Override
    public long getMediaTime() {
        return mediaTime;
    }

    // "video" for a movie, anything else for a picture.
    @Override
    public String getKind() {
        return parameters.getVideoSettings().getKind();
    }

    // The audio stream index.
    @Override
    public int getAudioStream() {
        return parameters.getAudioTrack().getTrack();
    }

    @Override
    public boolean isLooping() {
        return loop;
    }

    // The video scaling mode: scale to fit.
    @Override
    public int getVideoScalingMode() {
        return 1;
    }

    @Override
    public String getUri() {
        // The URI currently selected in the playback settings.
        return parameters.getPlaybackSettings().current();
    }
}
