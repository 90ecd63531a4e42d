package app.media;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Matrix;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Pair;

import app.core.StringIds;

import util.Checks;

import com.google.common.base.Optional;

import it.tornevia.apps.cardboardcinema.opengl.ProgramRegistry;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap media wrapper.
 */
class BitmapMedia implements Media {
  /**
   * Returned unchanged by getTransformMatrix, so still images get no texture-coordinate transform.
   */
  private static final float[] identityMatrix = new float[] {
      1.0f, 0.0f, 0.0f, 0.0f,
      0.0f, 1.0f, 0.0f, 0.0f,
      0.0f, 0.0f, 1.0f, 0.0f,
      0.0f, 0.0f, 0.0f, 1.0f};

  private final Bitmap bitmap;
  private final Uri uri;
  /**
   * Stays 0 until prepareTexture stores the generated texture name.
   */
  private int textureId;


  private BitmapMedia(Context context, Uri uri) throws IOException {
    this.uri = uri;
    String url = uri.toString();

    if (url.startsWith("file:///android_asset/")) {
      try (InputStream in = context.getAssets().open(url.substring(22))) {
        bitmap = BitmapFactory.decodeStream(in);
      }
      return;
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
      bitmap = ImageDecoder.decodeBitmap(source);
    } else {
      bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
    }
  }

  /**
   * Returns absent only for IOException; any other exception thrown while decoding propagates to
   * the caller.
   */
  static Optional<BitmapMedia> open(Context context, String mediaUrl) {
    try {
      BitmapMedia media = new BitmapMedia(context, Uri.parse(mediaUrl));
      return Optional.of(media);
    } catch (IOException e) {
      return Optional.absent();
    }
  }

  private Bitmap flipBitmap(Bitmap source) {
    Matrix matrix = new Matrix();
    // Scaling y by -1 mirrors the rows, so the first row becomes the last; the result is a
    // separate bitmap, and source is left as it is.
    matrix.preScale(1.0f, -1.0f);
    Bitmap result = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
    result.setDensity(DisplayMetrics.DENSITY_DEFAULT);
    return result;
  }

  /**
   * The dialog's only button runs onConfirm when tapped, and a null onConfirm just closes the
   * dialog.
   */
  static void showErrorDialog(Context context, Runnable onConfirm) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(StringIds.imageLoadErrorTitle);
    builder.setMessage(StringIds.imageLoadErrorMessage);
    builder.setPositiveButton(StringIds.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface di, int which) {
        if (onConfirm != null) {
          onConfirm.run();
        }
      }
    });
    builder.show();
  }

  @Override
  public void volumeDown() {}
  @Override
  public void volumeUp() {}
  @Override
  public void close() {}

  @Override
  public boolean isVideo() {
    return false;
  }

  @Override
  public void seekForward(int offsetMs, MediaCallback onDone) {}

  @Override
  public void setRepeatMode(int mode) {}

  @Override
  public void seekBackward(int offsetMs, MediaCallback onDone) {}

  @Override
  public long getLength() {
    return 0;
  }

  @Override
  public long getPosition() {
    return 0;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public float[] getTransformMatrix() {
    return identityMatrix;
  }

  @Override
  public void seekTo(long time) {}

  @Override
  public int getTextureId() {
    return textureId;
  }

  @Override
  public Pair<Integer, Integer> getSize() {
    return new Pair<>(bitmap.getWidth(), bitmap.getHeight());
  }

  @Override
  public void prepareTexture(ProgramRegistry programRegistry) {
    // Fails fast when no EGL context is current, since every GL call below needs one.
    Checks.checkState(EGL14.eglGetCurrentContext() != EGL14.EGL_NO_CONTEXT);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    // Unbinds any sampler object from unit 0, so the filtering set on the texture below is what
    // applies.
    GLES30.glBindSampler(0, 0);
    int[] textures = new int[1];
    GLES20.glGenTextures(1, textures, 0);
    textureId = textures[0];
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    // Checked before the upload, so only errors from texture creation and parameter setup are
    // caught here.
    Checks.checkState(GLES20.glGetError() == GLES20.GL_NO_ERROR);

    // GL expects rows bottom-up, so upload a vertically flipped copy.
    Bitmap bitmapToLoad = flipBitmap(bitmap);
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmapToLoad, 0);
  }

  @Override
  public boolean isPlaying() {
    // A still image counts as playing, whereas PlaceholderMedia reports false.
    return true;
  }

  @Override
  public void selectAudioTrack(int index) {}

  @Override
  public void updateTexture() {}

  @Override
  public void pause() {}

  @Override
  public void start() {}
}
