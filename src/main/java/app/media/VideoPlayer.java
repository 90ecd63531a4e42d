/*
 * Plays one video URI through ExoPlayer and exposes its frames as an OpenGL external texture for a
 * renderer. prepareTexture must be called once on a thread with a current EGL context; it creates
 * the texture and SurfaceTexture, then on the main thread hands the Surface to the player and
 * prepares it. Start, seek and audio-track requests made before that are stored in pending fields
 * and applied once the player is prepared or its tracks are known. Player calls are run on the
 * main thread, while listeners and a 200 ms ticker mirror position, length and playing state into
 * volatile fields for other threads. An optional SpatialAudioController is installed as the only
 * audio processor and receives source positions.
 */
package app.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;
import android.widget.Toast;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioTrackBufferSizeProvider;

import app.core.Logger;
import app.core.StringIds;
import util.Checks;

import it.tornevia.apps.cardboardcinema.opengl.ProgramRegistry;

import java.util.List;

class VideoPlayer implements Media, SurfaceTexture.OnFrameAvailableListener {
    private final Context context;
    private final Uri uri;
    /**
     * When non-null, it is also installed in the audio sink, and position calls are forwarded to
     * it; otherwise they are dropped.
     */
    private final SpatialAudioController audioProcessor;
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    private ExoPlayer player;
    /**
     * Main-looper handler for player commands, the position ticker and the deferred prepare.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Vertical flip, used until the first frame provides its own transform.
    private final float[] textureMatrix =
    new float[] {
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, -1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 1.0f
    };

    /**
     * Name of the external OES texture created in prepareTexture; 0 until then.
     */
    private int textureId = 0;
    /**
     * Updated by onVideoSizeChanged; both stay 0 until the player reports a size.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;
    /**
     * Set on the main thread once prepare has been called. Before that, start, seekTo and pause
     * only update the pending fields.
     */
    private volatile boolean prepared = false;
    /**
     * Set by start before preparation, and cleared by pause or once play is issued.
     */
    private volatile boolean playWhenReady = false;
    /**
     * Seek requested before preparation; 0 means none, because playback starts at 0 anyway.
     */
    private volatile long pendingSeekPosition = 0;
    /**
     * Mirrors of player state for readers off the main thread, refreshed by the listener and the
     * ticker.
     */
    private volatile long position = 0;
    private volatile long length = 0;
    private volatile boolean playing = false;
    /**
     * Callback of the one seek waiting for its discontinuity; while it is set, further seeks that
     * carry a callback are refused.
     */
    private Media.MediaCallback pendingSeekCallback;
    // Audio track asked for before the player knew its tracks, selected when they arrive.
    private int pendingAudioTrack = -1;

    /**
     * Refreshes the mirrors every 200 ms while playing and stops re-posting itself once playback
     * stops. An unknown duration (C.TIME_UNSET) is reported as 0.
     */
    private final Runnable positionTicker = new Runnable() {
        @Override
        public void run() {
            if (player == null) {
                return;
            }
            position = player.getCurrentPosition();
            long duration = player.getDuration();
            length = duration == C.TIME_UNSET ? 0 : duration;
            playing = player.isPlaying();
            if (playing) {
                mainHandler.postDelayed(this, 200);
            }
        }
    };

    /**
     * With a spatial processor, the audio sink uses it as the only processor and keeps a PCM
     * buffer between a third of bufferMs and bufferMs, in microseconds; bufferMs 300 gives 100000
     * to 300000. The player is given its media item but not prepared; preparation waits for
     * prepareTexture.
     */
    VideoPlayer(Context context, Uri uri, SpatialAudioController audioProcessor, int bufferMs) {
        this.context = context;
        this.uri = uri;
        this.audioProcessor = audioProcessor;
        ExoPlayer.Builder builder;
        if (audioProcessor != null) {
            DefaultAudioTrackBufferSizeProvider bufferProvider = new DefaultAudioTrackBufferSizeProvider.Builder()
                .setMinPcmBufferDurationUs(bufferMs * 1000 / 3)
                .setMaxPcmBufferDurationUs(bufferMs * 1000)
                .build();
            builder = new ExoPlayer.Builder(context, new DefaultRenderersFactory(context) {
                @Override
                protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams) {
                    return new DefaultAudioSink.Builder(context)
                            .setEnableFloatOutput(enableFloatOutput)
                            .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                            .setAudioProcessors(new AudioProcessor[]{audioProcessor})
                            .setAudioTrackBufferSizeProvider(bufferProvider)
                            .build();
                }
            });
        } else {
            builder = new ExoPlayer.Builder(context);
        }
        player = builder.build();

        player.setMediaItem(MediaItem.fromUri(uri));

        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                playing = isPlaying;
                if (player != null) {
                    position = player.getCurrentPosition();
                    long duration = player.getDuration();
                    length = duration == C.TIME_UNSET ? 0 : duration;
                }
                // Removing first keeps a single ticker chain even when playback toggles quickly.
                mainHandler.removeCallbacks(positionTicker);
                if (isPlaying) {
                    mainHandler.postDelayed(positionTicker, 200);
                }
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                if (player != null) {
                    position = player.getCurrentPosition();
                    long duration = player.getDuration();
                    length = duration == C.TIME_UNSET ? 0 : duration;
                }
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    // Cleared before the call so the callback can start another seek. Only seek
                    // discontinuities fire it, and each stored callback fires at most once.
                    Media.MediaCallback callback = pendingSeekCallback;
                    pendingSeekCallback = null;
                    if (callback != null) {
                        callback.onEvent();
                    }
                }
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
                // Retries a track choice that matched no track earlier. If selectAudioTrack still
                // finds none, it stores the index again.
                if (pendingAudioTrack != -1) {
                    int index = pendingAudioTrack;
                    pendingAudioTrack = -1;
                    selectAudioTrack(index);
                    if (playWhenReady) { // held by prepareTexture until the chosen track is selected
                        player.play();
                        playWhenReady = false;
                    }
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Logger.error("VideoPlayer", "Playback error for " + uri + ": " + error.getMessage());
                Toast.makeText(context, StringIds.playbackError, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                videoWidth = videoSize.width;
                videoHeight = videoSize.height;
            }
        });
    }

    /**
     * Called from onFrameAvailable, which SurfaceTexture may invoke on a thread other than the
     * renderer's.
     */
    private synchronized void markFrameAvailable() {
        frameAvailable = true;
    }

    /**
     * Reads and clears in one locked step, so several frames signalled between two updateTexture
     * calls lead to a single updateTexImage.
     */
    private synchronized boolean takeFrameAvailable() {
        boolean result = frameAvailable;
        frameAvailable = false;
        return result;
    }

    private boolean frameAvailable = false;

    /**
     * Runs inline on the main thread, so calls made there take effect at once; from any other
     * thread the work is posted and runs later.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Clamps the target to 0..duration. At 5000 ms, a -10000 offset seeks to 0; at 55000 ms of
     * 60000, a +10000 offset seeks to 60000. With an unknown duration only the lower bound
     * applies.
     */
    private void seekBy(int offsetMs) {
        runOnMainThread(() -> {
            if (player == null) {
                return;
            }
            long current = player.getCurrentPosition();
            long duration = player.getDuration();
            long target = current + offsetMs;
            if (target < 0) {
                target = 0;
            }
            if (duration != C.TIME_UNSET && target > duration) {
                target = duration;
            }
            player.seekTo(target);
        });
    }

    @Override
    public void volumeDown() {
        if (player == null) {
            return;
        }
        // Steps down by 0.1 and stops at 0, so 0.05 becomes 0. player is checked again inside
        // because close may run before the posted work.
        runOnMainThread(() -> {
            if (player == null) {
                return;
            }
            float volume = player.getVolume();
            player.setVolume(Math.max(0f, volume - 0.1f));
        });
    }

    @Override
    public void volumeUp() {
        if (player == null) {
            return;
        }
        // Steps up by 0.1 and stops at 1, so 0.95 becomes 1.
        runOnMainThread(() -> {
            if (player == null) {
                return;
            }
            float volume = player.getVolume();
            player.setVolume(Math.min(1f, volume + 0.1f));
        });
    }

    @Override
    public void setSourcePositions(float leftX, float leftY, float leftZ, float rightX, float rightY, float rightZ) {
        if (audioProcessor == null) {
            return;
        }
        audioProcessor.setSourcePositions(leftX, leftY, leftZ, rightX, rightY, rightZ);
    }

    @Override
    public void setSourcePosition(float headPosX, float headPosY, float headPosZ) {
        if (audioProcessor == null) {
            return;
        }
        audioProcessor.setSourcePosition(headPosX, headPosY, headPosZ);
    }

    /**
     * index counts audio tracks across all audio groups in order, skipping other groups; with
     * audio groups of 2 and 1 tracks, index 2 is the first track of the second group. The override
     * replaces the audio selection. When nothing matches, because tracks are not yet known or
     * index is too large, the index is kept in pendingAudioTrack for onTracksChanged.
     */
    @Override
    public void selectAudioTrack(int index) {
        if (player == null) {
            return;
        }
        runOnMainThread(() -> {
            if (player == null) {
                return;
            }
            int current = 0;
            List<Tracks.Group> groups = player.getCurrentTracks().getGroups();
            for (Tracks.Group group : groups) {
                if (group.getType() != C.TRACK_TYPE_AUDIO) {
                    continue;
                }
                for (int i = 0; i < group.length; i++) {
                    if (current == index) {
                        player.setTrackSelectionParameters(player.getTrackSelectionParameters()
                                .buildUpon()
                                .setOverrideForType(new TrackSelectionOverride(
                                                group.getMediaTrackGroup(),
                                                i))
                                .build());
                        return;
                    }
                    current++;
                }
            }
            pendingAudioTrack = index;
        });
    }

    /**
     * Stops the ticker, then releases the player and the surface objects on the main thread.
     * Afterwards player is null, so the control methods return early, though getPosition still
     * returns the last value.
     */
    @Override
    public void close() {
        if (player == null) {
            return;
        }
        mainHandler.removeCallbacks(positionTicker);
        runOnMainThread(() -> {
            if (player == null) {
                return;
            }
            player.release();
            player = null;
            if (surfaceTexture != null) {
                surface.release();
                surfaceTexture.release();
            }
        });
    }

    /**
     * Reads the mirrored flag, and is false once closed.
     */
    @Override
    public boolean isPlaying() {
        return player != null && playing;
    }

    /**
     * Needs a current EGL context and may run only once. Sampler 0 is unbound on unit 0 so the
     * texture's own filtering applies, and the texture is bound as external OES with linear
     * filtering, the target SurfaceTexture uses.
     */
    @Override
    public void prepareTexture(ProgramRegistry programRegistry) {
        Checks.checkNotNull(player);
        if (surfaceTexture != null) {
            throw new RuntimeException("prepareOpenGLTexture called multiple times!");
        }

        Checks.checkState(EGL14.eglGetCurrentContext() != EGL14.EGL_NO_CONTEXT);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES30.glBindSampler(0, 0);
        int[] mTextures = new int[1];
        GLES20.glGenTextures(1, mTextures, 0);
        textureId = mTextures[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR);
        GLES20.glTexParameteri(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR);
        Checks.checkState(GLES20.glGetError() == GLES20.GL_NO_ERROR);

        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(this);
        surface = new Surface(surfaceTexture);
        // On the main thread this attaches the surface, prepares, applies a pending seek and marks
        // the player prepared. It starts playback only if start was requested and no audio track
        // is pending; otherwise onTracksChanged starts it after selecting the track.
        mainHandler.post(() -> {
            if (player == null) {
                return;
            }
            player.setVideoSurface(surface);
            player.prepare();
            if (pendingSeekPosition != 0) {
                player.seekTo(pendingSeekPosition);
                pendingSeekPosition = 0;
            }
            prepared = true;
            if (playWhenReady && pendingAudioTrack == -1) {
                player.play();
                playWhenReady = false;
            }
        });
    }

    /**
     * Only flags the frame; updateTexture later latches it on the GL thread.
     */
    @Override
    public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
        markFrameAvailable();
    }

    /**
     * Must run on the thread whose context owns the texture. updateTexImage latches the newest
     * frame, and its transform then replaces the initial flip.
     */
    @Override
    public synchronized void updateTexture() {
        if (surfaceTexture == null) {
            throw new RuntimeException("update: prepareOpenGLTexture not called!");
        }
        if (takeFrameAvailable()) {
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(textureMatrix);
        }
    }

    /**
     * Returns the live array, which later updateTexture calls overwrite.
     */
    @Override
    public synchronized float[] getTransformMatrix() {
        return textureMatrix;
    }

    @Override
    public int getTextureId() {
        return textureId;
    }

    /**
     * Width and height as boxed integers; (0, 0) until a size is reported.
     */
    @Override
    public Pair getSize() {
        return new Pair(videoWidth, videoHeight);
    }

    /**
     * Clears playWhenReady first, so a start requested before preparation is cancelled.
     */
    @Override
    public void pause() {
        if (player == null) {
            return;
        }
        playWhenReady = false;
        if (!prepared) {
            return;
        }
        runOnMainThread(() -> {
            if (player == null) return;
            player.pause();
        });
    }

    @Override
    public void start() {
        if (player == null) {
            return;
        }
        if (!prepared) {
            playWhenReady = true;
            return;
        }
        runOnMainThread(() -> {
            if (player == null) return;
            player.play();
        });
    }

    /**
     * Before preparation the position is stored and applied right after prepare; seeking to 0 then
     * stores nothing.
     */
    @Override
    public void seekTo(long position) {
        if (player == null) {
            return;
        }
        if (!prepared) {
            pendingSeekPosition = position;
            return;
        }
        runOnMainThread(() -> {
            if (player == null) return;
            player.seekTo(position);
        });
    }

    /**
     * While a seek with a callback is still waiting, a new request with a callback does not seek,
     * and its callback fires at once. Seeks without a callback always go through and leave the
     * waiting callback alone.
     */
    @Override
    public void seekForward(int offsetMs, MediaCallback callback) {
        if (player == null) {
            return;
        }
        if (callback != null) {
            if (pendingSeekCallback != null) {
                callback.onEvent();
                return;
            }
            pendingSeekCallback = callback;
        }
        seekBy(offsetMs);
    }

    /**
     * Same as seekForward, with the offset negated before seekBy clamps it.
     */
    @Override
    public void seekBackward(int offsetMs, MediaCallback callback) {
        if (player == null) {
            return;
        }
        if (callback != null) {
            if (pendingSeekCallback != null) {
                callback.onEvent();
                return;
            }
            pendingSeekCallback = callback;
        }
        seekBy(-offsetMs);
    }

    /**
     * Only 1 maps to repeating the current item; every other value turns repeat off.
     */
    @Override
    public void setRepeatMode(int repeatMode) {
        if (player == null) {
            return;
        }
        runOnMainThread(() -> {
            if (player == null) return;
            if (repeatMode == 1) {
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
            } else {
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
            }
        });
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    /**
     * Returns 0 after close; length is also 0 while the duration is unknown.
     */
    @Override
    public long getLength() {
        if (player == null) {
            return 0;
        }
        return length;
    }

    @Override
    public long getPosition() {
        return position;
    }
}
