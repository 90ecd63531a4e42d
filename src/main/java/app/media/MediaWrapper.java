package app.media;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.MediaPlayer.TrackInfo;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.util.Log;
import android.util.Pair;
import android.view.Surface;
import android.widget.Toast;

import app.core.Logger;
import app.core.SceneRecord;
import app.core.StringIds;
import util.Checks;

import com.google.common.base.Optional;

import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;
import it.tornevia.apps.cardboardcinema.opengl.ProgramRegistry;

import java.util.Date;
import java.util.Vector;

/**
 * Simple implementation of the Media interface based on the system-provided MediaPlayer.
 */
public class MediaWrapper implements Media, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Runtime exception thrown when the MediaWrapper is misused.
     *
     */
    public static class MediaWrapperException extends RuntimeException {
        MediaWrapperException(String message) {
            super(message);
        }
    }

    // Log tag for the class.
    private static final String LOG_TAG = "it.tornevia.apps.cardboardcinemaMediaWrapper";
    
    // Log tag for the class.
    private static final String BASE_LOG_TAG = "it.tornevia.apps.cardboardcinemaMediaWrapper";  

    @SuppressWarnings("Guava")
    static Optional<Media> create(Context context, SceneRecord mediaRenderingParameters,
                                  String mediaPath) {
        // Only MediaWrapperException becomes absent. Other runtime exceptions from the player
        // still propagate.
        try {
            MediaWrapper mw = new MediaWrapper(context, mediaRenderingParameters,
                    Uri.parse(mediaPath));
            return Optional.<Media>of(mw);
        } catch (MediaWrapperException e) {
            Log.e(BASE_LOG_TAG, "Failed to create player for " + mediaPath + ": " +
                    e.getMessage());
            return Optional.absent();
        }
    }
    
    /**
     * Private constructor for the class.
     *
     * @param context App context.
     * @param mediaRenderingParameters Rendering parameters for the media.
     * @param mediaUri Movie that will be opened by this class.
     */
    private MediaWrapper(
        Context context,
        SceneRecord mediaRenderingParameters,
        Uri mediaUri) {
        // Both checks run before prepareMedia(), which uses the context and the rendering
        // parameters.
        if (mediaRenderingParameters == null) {
            throw new MediaWrapperException("mediaRenderingParameters must not be null!");
        }
        if (context == null) {
            throw new MediaWrapperException("context must not be null!");
        }
        this.context = context;
        renderingParameters = mediaRenderingParameters;
        uri = mediaUri;
        prepareMedia();
    }

    /**
     * Build a readable description of an audio track.
     *
     * @param mediaTracksInfo Track info to describe.
     * @return Language, channel count and ADTS flag of the track.
     */
    private static String describeAudioTrack(TrackInfo mediaTracksInfo) {
        StringBuilder sbAudio = new StringBuilder();
        sbAudio.append(mediaTracksInfo.getLanguage());
        MediaFormat format = mediaTracksInfo.getFormat();
        // Without a format, only the language is returned.
        if (format == null){
          return sbAudio.toString();
        }
        if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            sbAudio.append(" - ");
            // Yields e.g. "eng - 2" followed by the channels suffix from the app resources.
            sbAudio.append(format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            sbAudio.append(CardboardTheaterApp.getAppContext().getString(StringIds.channelsSuffix));
        }
        // ADTS is appended only when the key is present and equals 1.
        if (format.containsKey(MediaFormat.KEY_IS_ADTS) &&
            format.getInteger(MediaFormat.KEY_IS_ADTS) == 1) {
            sbAudio.append(" - ");
            sbAudio.append("ADTS");
        }
        return sbAudio.toString();
    }
    private AudioManager getAudioManager() {
     return (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Show an error dialog for MediaWrapper operations.
     *
     * @param context App context to use during dialog rendering.
     * @param retryAction Action run when the positive button is pressed, may be null.
     */
    static void showErrorDialog(Context context,final Runnable retryAction){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringIds.errorTitle);
        builder.setMessage(StringIds.errorMessage);
        builder.setPositiveButton(StringIds.okButton,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // With a null retryAction, the button only dismisses the dialog.
                        if (retryAction != null)
                            retryAction.run();
                    }
                });
        builder.show();
    }

    /**
     * Called to render the current stream to a texture.
     *
     * This method, if called by a thread with a valid OpenGL context, uploads the latest
     * movie frame to the texture when a new one is available.
     */
    @Override
    public synchronized void updateTexture() {
        if (surfaceTexture == null) {
            throw new RuntimeException("update: prepareOpenGLTexture not called!");
        }
        // The flag is read and cleared in one step, so each frame is latched at most once.
        // updateTexImage() must run on the thread whose EGL context owns the texture.
        if (consumeFrameAvailable()) {
            surfaceTexture.updateTexImage();
        }

    }

    /**
     * OnFrameAvailableListener callback.
     *
     * @param updatedSurfaceTexture Surface texture that has a new frame available.
     */
    @Override
    public synchronized void onFrameAvailable(SurfaceTexture updatedSurfaceTexture) {
        // The transform may have changed.
        updatedSurfaceTexture.getTransformMatrix(transformMatrix);
        markFrameAvailable();
    }

    /**
     * Get the current transform matrix.
     *
     * @return Get the current value of the transform matrix.
     */
    @Override
    public synchronized float[] getTransformMatrix() {
        // Returns the live array that onFrameAvailable overwrites, not a snapshot. It holds the
        // identity until the first frame arrives.
        return transformMatrix;
    }

    /**
     * @return Get the texture ID.
     */
    @Override
    public int getTextureId() {
        return textureId;
    }

    /**
     * Start the playback of the movie.
     *
     * If the media is ready for playback, (prepared == true) this will start playing right away,
     * if not we will set a flag that will start playback when the Media is done initializing.
     */
    @Override
    public void start() {
        if (null != player) {
            if (prepared) {
                player.start();
            } else {
                // Before preparation, start is only recorded. onPrepared performs it.
                startPending = true;
            }
        }
    }

    /**
     * Pause playback (if possible). If we have not yet started playback, cancel a pending start.
     */
    @Override
    public void pause() {
        if (null != player) {
            if (prepared) {
                player.pause();
            } else {
                // Before preparation, pause just cancels a recorded start.
                startPending = false;
            }
        }
    }

    /**
     * Get the length of the movie in milliseconds.
     *
     * @return Length of the movie in milliseconds.
     */
    @Override
    public long getLength() {
        if (null == player) {
            throw new MediaWrapperException("getLength called with null movie!");
        }
        return player.getDuration();
    }

    /**
     * @return Get the current position of the movie in milliseconds, or -1 if not prepared yet.
     */
    @Override
    public long getPosition() {
        if (null == player) {
            throw new MediaWrapperException("getPosition called on null movie!");
        }
        if (prepared) {
            return player.getCurrentPosition();
        } else {
            // -1 marks "not prepared yet", since the player has no meaningful position before
            // then.
            return -1;
        }
    }

    /**
     * @param position Position to set in milliseconds from start of the movie.
     */
    @Override
    public void seekTo(long position) {
        if (null == player) {
            throw new MediaWrapperException("setPosition called on null movie!");
        }
        if (prepared) {
            player.seekTo((int) position);
        } else {
            // The position is kept until onPrepared applies it. The int cast wraps values above
            // Integer.MAX_VALUE ms (about 24.8 days).
            seekPosition = (int) position;
        }
    }

    /**
     * @return Dimensions of the video, (width, height) in pixels.
     */
    @Override
    public Pair getSize() {
        return new Pair<>(player.getVideoWidth(), player.getVideoHeight());
    }

    /**
     * Prepare the OpenGL texture the playback is rendered into.
     *
     * This method generates a new external OES texture, creates a SurfaceTexture on it and
     * sets it as the output surface of the MediaPlayer. The texture ID is exposed by
     * getTextureId().
     * @param programRegistry The current scene ProgramRegistry.
     */
    @Override
    public void prepareTexture(ProgramRegistry programRegistry) {
        Checks.checkNotNull(player);
        // The texture and surface are created once per instance. A second call throws rather than
        // replacing the surface in use.
        if(surfaceTexture != null) {
            throw new RuntimeException("prepareOpenGLTexture called multiple times!");
        }
        // Verify we have a valid EGL context.
        Checks.checkState(EGL14.eglGetCurrentContext() != EGL14.EGL_NO_CONTEXT);

        // Activate texture unit 0.
        GLES20.glActiveTexture(GLES30.GL_TEXTURE0);
        // Bind the default sampler to texture unit 0.
        GLES30.glBindSampler(0, 0);

        // Then let's generate the external OES texture
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        // Unbind any 2D texture before binding the external one.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Let's bind this texture to the external OES texture spot
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);

        // External OES textures have no mipmaps, so only NEAREST or LINEAR filtering applies.
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        // Any GL error fails here, before a SurfaceTexture is attached to a texture that may be
        // invalid.
        Checks.checkState(GLES20.glGetError() == GLES20.GL_NO_ERROR);
        // Then, we create the Java SurfaceTexture object
        surfaceTexture = new SurfaceTexture(textureId);
        surface = new Surface(surfaceTexture);
        // From here on, decoded frames go to the texture instead of any previous surface.
        player.setSurface(surface);
        // this is so this class can receive the OnFrameAvailable() callback
        surfaceTexture.setOnFrameAvailableListener(this);
    }

    /**
     * @return True if the player exists and is currently playing.
     */
    @Override
    public boolean isPlaying() {
        // A closed wrapper reports false instead of throwing.
        return player != null ? player.isPlaying() : false;
    }

    /**
     * Completely shutdown MediaPlayer and invalid the player object.
     */
    @Override
    public void close() {
        if (null != player) {
            // The player is released before the surface it renders into. Nulling it makes later
            // close() calls no-ops. The surfaces exist only if prepareTexture ran.
            player.reset();
            player.release();
            player = null;
            if (surfaceTexture != null) {
                surface.release();
                surfaceTexture.release();
            }
        }
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void volumeUp() {
    	AudioManager audioManager = getAudioManager();
    	// FLAG_PLAY_SOUND plays the system feedback tone along with the change.
    	audioManager.adjustStreamVolume(audioStream, AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
    }
    @Override
    public void volumeDown() {
    	AudioManager audioManager = getAudioManager();
    	audioManager.adjustStreamVolume(audioStream, AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
    }

    /**
     * Get the names of the tracks of the given type.
     *
     * @param mediaTracksInfo Media tracks info to use.
     * @param type Track type to collect.
     * @return Names of the matching tracks.
     */
    private static String[] collectTracks(TrackInfo[] mediaTracksInfo, int type) {
        Vector<String> names = new Vector<>(mediaTracksInfo.length);
        for (TrackInfo info : mediaTracksInfo) {
            if (info.getTrackType() != type) {
                continue;
            }
            // Only audio tracks get the extended description. Other types give their language, in
            // track order.
            switch (type){
              case TrackInfo.MEDIA_TRACK_TYPE_AUDIO: 
                names.add(describeAudioTrack(info));
                break;
              default:
                names.add(info.getLanguage());
            }
        }
        return names.toArray(new String[names.size()]);
    }
    
    /**
     * Get the list of audio tracks, if available.
     *
     * @param mediaTracksInfo Media tracks info to use.
     * @return Descriptions of the audio tracks.
     */
    private static String[] describeAudioTracks(TrackInfo[] mediaTracksInfo) {
      return collectTracks(mediaTracksInfo, TrackInfo.MEDIA_TRACK_TYPE_AUDIO);
    }
    
    public String[] getAudioTrackNames() {
        if (null == player) {
            throw new MediaWrapperException("getPosition called on null movie!");
        }
        return describeAudioTracks(player.getTrackInfo());
    }

    /**
     * Select an audio track.
     *
     * @param index Index of the track among the audio tracks.
     */
    @Override
    public void selectAudioTrack(int index) {
        if (null == player) {
            throw new MediaWrapperException("selectAudioTrack called on null movie!");
        }
        // The index is a position among audio tracks only, so it must lie in [0, number of audio
        // tracks). It is checked against the same descriptions getAudioTrackNames() returns.
        if (index >= getAudioTrackNames().length || index < 0) {
            throw new IllegalStateException("Invalid subtitle selected");
        }
        TrackInfo[] trackInfo = player.getTrackInfo();
        int audioIndex = -1;
        for (int trackIndex = 0; trackIndex < trackInfo.length; trackIndex++) {
            // The && short-circuits, so audioIndex only advances on audio tracks and counts them
            // in order. For tracks [video, audio, text, audio], index 1 matches at trackIndex 3,
            // the second audio track.
            if (trackInfo[trackIndex].getTrackType() == TrackInfo.MEDIA_TRACK_TYPE_AUDIO &&
                    ++audioIndex == index) {
                player.selectTrack(trackIndex);
            }
        }
    }

    @Override
    public Uri getUri() {
        if (null == player) {
            throw new MediaWrapperException("getUri called with null movie!");
        }
        return uri;
    }
    
    @Override
    public void setRepeatMode(int repeatMode) {
      // 0 disables looping, and any other value enables it.
      if(repeatMode == 0){
        player.setLooping(false);
      }else{
        player.setLooping(true);
      }
    }
    
    /**
     * Compute the time elapsed between two dates objects.
     * 
     * @param src Source date object
     * @param tgt Target date object
     * @return The difference in milliseconds between the date objects.
     */
    private static long timeBetween(Date src, Date tgt){
      // Negative when tgt is earlier than src.
      return tgt.getTime() - src.getTime();
    }
    
    /**
     * Prepare the MediaPlayer instance. (Set listeners, initialize fields)
     */
    private void prepareMedia(){
      
      int streamType = renderingParameters.getAudioStream();
      int scalingMode = renderingParameters.getVideoScalingMode();
      if (null == uri) {
          throw new MediaWrapperException("Missing movie resource!");
      }
      // MediaPlayer.create returns null when the resource cannot be opened. The constructor turns
      // that into an exception, so create() returns absent.
      player = MediaPlayer.create(context, uri);
      if (null == player) {
          throw new MediaWrapperException("Unable to open the resource " + uri);
      }

      player.setAudioAttributes( new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                                .build());
      // Volume keys adjust this stream type taken from the scene parameters, not the usage set on
      // the player above.
      audioStream = streamType;
      player.setVideoScalingMode(scalingMode);

      // Setup a listener for error events
      player.setOnErrorListener(
              new MediaPlayer.OnErrorListener() {
                  // Timer for last error toast
                  private Date lastErrorTime;
                  
                  public boolean onError(MediaPlayer mp, int what, int extra) {
                      
                      Date curErrorTime = new Date();
                      
                      // At most one toast per 5000 ms. For errors at 0, 2000 and 6000 ms, toasts
                      // show at 0 and 6000.
                      if(lastErrorTime == null || 
                          timeBetween(lastErrorTime, curErrorTime) > 5000){
                        Toast.makeText(context,
                            StringIds.playbackError,
                            Toast.LENGTH_LONG).show();
                        lastErrorTime = curErrorTime;
                      }
                      // Returning false reports the error as unhandled to MediaPlayer, which then
                      // calls the completion listener if one is set.
                      return false;
                  }
              });

      // Setup a listener to trigger playback once we're prepared.
      player.setOnPreparedListener(
              new MediaPlayer.OnPreparedListener() {
                  @Override
                  public void onPrepared(MediaPlayer mediaPlayer) {
                      // The order matters here. Once marked prepared, any position stored by
                      // seekTo is applied (0 if none), then reset so it is not reused. A start
                      // requested earlier runs only after that seek.
                      prepared = true;
                      player.seekTo(seekPosition);
                      seekPosition = 0;
                      if (startPending) {
                          player.start();
                          startPending = false;
                      }
                  }

              });


      // Setup a listener for info events
      player.setOnInfoListener(
              new MediaPlayer.OnInfoListener() {
                  @Override
                  public boolean onInfo(MediaPlayer mp, int what, int extra) {
                      // Just log the what parameter for informative purposes.
                      String whatDescription;
                      switch (what) {
                          case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                              whatDescription = "MEDIA_INFO_BAD_INTERLEAVING";
                              break;
                          case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                              whatDescription = "MEDIA_INFO_BUFFERING_END";
                              break;
                          case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                              whatDescription = "MEDIA_INFO_BUFFERING_START";
                              break;
                          case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                              whatDescription = "MEDIA_INFO_METADATA_UPDATE";
                              break;
                          case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                              whatDescription = "MEDIA_INFO_NOT_SEEKABLE";
                              break;
                          case MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                              whatDescription = "MEDIA_INFO_SUBTITLE_TIMED_OUT";
                              break;
                          case MediaPlayer.MEDIA_INFO_UNKNOWN:
                              whatDescription = "MEDIA_INFO_UNKNOWN";
                              break;
                          case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                              whatDescription = "MEDIA_INFO_UNSUPPORTED_SUBTITLE";
                              break;
                          case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                              whatDescription = "MEDIA_INFO_VIDEO_RENDERING_START";
                              break;
                          case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                              whatDescription = "MEDIA_INFO_VIDEO_TRACK_LAGGING";
                              break;
                          default:
                              whatDescription = "??? (" + what + ")";
                              break;
                      }
                      Logger.debug(LOG_TAG, " (requested) what: '" + whatDescription + "' extra: " +
                              extra);
                      // Informational only. Returning false leaves each event unhandled.
                      return false;
                  }
              });
    }  
    
    /**
     * @return True if there's a new frame available to be processed. Clears the flag.
     */
    private synchronized boolean consumeFrameAvailable() {
        // Guarded by the object lock, shared with markFrameAvailable, so a frame marked between
        // the read and the clear cannot be lost.
        boolean result = frameAvailable;
        frameAvailable = false;
        return result;
    }

    /**
     * Mark that a new frame is available.
     */
    private synchronized void markFrameAvailable() {
        frameAvailable = true;
    }

    /**
     * Wraps a seek callback into the default callback.
     *
     * @param userCallback Callback that has to be called after the seek operation.
     * @param seekFunction Seek operation to run.
     */
    private void seekThen(final MediaCallback userCallback, final Runnable seekFunction) {
        // While a seek with a callback is in flight, any new seek request is dropped. If the
        // request has a callback, it is invoked right away, so the caller is never left waiting.
        if (seekCallback != null) {
            if (userCallback != null) {
                userCallback.onEvent();
            }
            return;
        }

        // Without a callback, no completion listener is installed and the seek simply runs.
        if (userCallback == null) {
            seekFunction.run();
            return;
        }

        // seekCallback is set before the seek runs, so requests arriving before completion see the
        // seek as in flight. The listener clears it only after the user callback has returned.
        seekCallback = userCallback;
        player.setOnSeekCompleteListener(
                new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mediaPlayer){                         
                        userCallback.onEvent();
                        seekCallback = null;
                    }
                });
        seekFunction.run();
    }

    /**
     * Advance the current playback of the requested duration (or to the last frame if time is too long)
     *
     * @param time Amount of time to advance the playback by.
     * @param callback Callback invoked once the seek completes, may be null.
     */
    @Override
    public void seekForward(final int time, final MediaCallback callback){
        if (player == null) {
            throw new MediaWrapperException("Forward not allowed on a closed MediaWrapper!");
        }
        seekThen(callback,
                new Runnable() {
                    @Override
                    public void run() {
                        seekRelative(time);
                    }
                });
    }

    /**
     * Regress the current playback of the requested duration (or to the first frame if time is too long)
     *
     * @param time Amount of time to move the playback back by.
     * @param callback Callback invoked once the seek completes, may be null.
     */
    @Override
    public void seekBackward(final int time, final MediaCallback callback) {
        if (player == null) {
            throw new MediaWrapperException("Backward not allowed on a closed MediaWrapper!");
        }

        seekThen(callback,
                new Runnable() {
                    @Override
                    public void run() {
                        seekRelative(-time);
                    }
                });
    }
        
    /**
     * Seek the playhead of an amount according the sign of the offset param.    
     * 
     * @param offset Offset in milliseconds, clamped to the movie bounds.
     */
    private void seekRelative(int offset){
      if (player != null) {
          // Before preparation the relative offset is discarded, not stored in seekPosition, so it
          // is never applied later.
          if(prepared) {
              int seekPos = player.getCurrentPosition();
              seekPos += offset;
              // The target is clamped to the movie bounds. At 3000 ms with offset -5000 the target
              // is 0. At 58000 ms with offset +5000 and duration 60000 it is 60000.
              if (seekPos < 0) {
                  seekPos = 0;
              }
              int duration = player.getDuration();
              // getDuration() returns -1 when no duration is known. In that case there is no upper
              // clamp.
              if (seekPos > duration && duration != -1) {
                  seekPos = duration;
              }
              player.seekTo(seekPos);
          } // else seek pending - ignore
      }
    }
    
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private final float[] transformMatrix = { 1, 0, 0, 0,
                                              0, 1, 0, 0,
                                              0, 0, 1, 0,
                                              0, 0, 0, 1 };
    private MediaPlayer player;
    // Start playback once the player is prepared.
    private boolean startPending = false;
    private boolean prepared = false;
    // Seek position at preparation time.
    private int seekPosition = 0;
    // OpenGL Texture
    private int textureId = 0;
    private Uri uri;
    // Informs if a frame is available. Guarded by this object's lock.
    private boolean frameAvailable = false;
    private Context context;
    private MediaCallback seekCallback;
    private final SceneRecord renderingParameters;
    private int audioStream;
    

}
