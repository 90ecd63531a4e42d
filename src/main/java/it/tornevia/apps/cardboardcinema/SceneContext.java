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
        this.loop = storage.getConfigItem("loop_movie").getBoolean();
    }

    @Override
    public AudioTrackSelection getTransform() {
        return parameters.getAudioTrack();
    }

    @Override
    public long getTimestamp() {
        return mediaTime;
    }

    // "video" for a movie, anything else for a picture.
    @Override
    public String getName() {
        return parameters.getVideoSettings().getKind();
    }

    // The audio stream index.
    @Override
    public int getCount() {
        return parameters.getAudioTrack().getTrack();
    }

    @Override
    public boolean isEnabled() {
        return loop;
    }

    // The video scaling mode: scale to fit.
    @Override
    public int getIndex() {
        return 1;
    }

    @Override
    public String getLabel() {
        return parameters.getPlaybackSettings().current();
    }
}
