/*
 * On the main thread, polls the media position every 10 ms and looks up the subtitle through
 * SubtitleIndex. Only when the shown subtitle changes does it render that subtitle's lines, joined
 * by <br>, through the HTML renderer and pass the bitmap to the listener. A cached 1x1 transparent
 * bitmap stands in whenever nothing is shown. start posts the polling loop and stop removes it;
 * both do nothing when no index exists. Construction must run on the main thread and already
 * delivers one blank bitmap.
 */
package subtitleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import util.Checks;

import com.google.common.base.Optional;

import app.media.Media;

import it.tornevia.apps.cardboardcinema.HtmlBitmapRenderer;
import it.tornevia.lib.cjutils.subtitles.Subtitle;
import it.tornevia.lib.cjutils.subtitles.Subtitles;

/**
 * Renders subtitles for the playback position of a media controller.
 * The bitmaps are generated live according to the subtitle timing.
 */
public class SubtitleRenderer implements Lifecycle {
    private final BitmapListener listener;
    private final Media mediaController;
    private final HtmlBitmapRenderer renderer;
    private final SubtitleIndex index;
    private final Handler handler;
    private final Runnable updateTask;

    /**
     * Null means the blank bitmap is showing; a change of subtitle is detected by comparing begin
     * times.
     */
    private Subtitle currentSubtitle;

    /**
     * Created on the first blank request and reused afterwards.
     */
    private Bitmap emptyBitmap;

    public SubtitleRenderer(
        final Context context,
        final BitmapListener listener,
        final Media mediaController,
        final Subtitles subtitles,
        final double aspectRatio
    ) {
        Checks.checkNotNull(mediaController);
        Checks.checkNotNull(listener);
        this.renderer = new HtmlBitmapRenderer(context, aspectRatio, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0.0f);
        this.listener = listener;
        this.mediaController = mediaController;

        // Null subtitles, or an empty set whose exception is swallowed, leave the index null, so
        // start and stop then do nothing.
        if (subtitles != null) {
            SubtitleIndex index = null;
            try {
                index = new SubtitleIndex(subtitles);
            } catch (RuntimeException ignored) {
            }
            this.index = index;
        } else {
            this.index = null;
        }

        // Runs before the handler exists and emits to the listener during construction.
        showBlank();

        this.handler = new Handler(Looper.getMainLooper());

        Checks.checkState(Looper.getMainLooper().getThread() == Thread.currentThread());
        // Each run reposts itself after 10 ms, so the loop lasts until stop removes the callbacks.
        updateTask = new Runnable() {
            @Override
            public void run() {
                // A position of -1 blanks the view on every tick while it lasts.
                final long position = mediaController.getPosition();
                if (position != -1L) {
                    final Optional<Subtitle> select = index.findSubtitle(position);
                    // If search status has changed
                    if (select.isPresent() == (currentSubtitle == null)) {
                        currentSubtitle = select.orNull();
                        renderSubtitle(currentSubtitle);
                    } else if (select.isPresent() && (select.get()).begins != currentSubtitle.begins) {
                        // If the subtitle has changed
                        currentSubtitle = select.get();
                        renderSubtitle(currentSubtitle);
                    }
                } else {
                    currentSubtitle = null;
                    // No position - requires showing space in case it was rendering
                    renderSubtitle(null);
                }
                // Repost delayed runnable
                handler.postDelayed(updateTask, 10);
            }
        };
    }

    private void renderSubtitle(final Subtitle subtitle) {
        // A subtitle without lines is treated like no subtitle.
        if (subtitle == null || subtitle.lines.length == 0) {
            showBlank();
            return;
        }

        final Bitmap bitmap = renderer.renderHtml(
            joinLines(subtitle.lines)
        );
        listener.onBitmapReady(bitmap);
    }

    /**
     * The bitmap is fully transparent, so the listener can show it wherever no text belongs.
     */
    private void showBlank() {
        if (emptyBitmap == null) {
            // 1x1 transparent - no actual rendering needed
            final Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setARGB(0, 0, 0, 0);
            canvas.drawRect(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);

            this.emptyBitmap = bitmap;
        }

        listener.onBitmapReady(emptyBitmap);
    }

    /**
     * For example, ["a", "b"] becomes "a<br>b", which the HTML renderer shows as two lines.
     */
    private static String joinLines(final String[] lines) {
        if (lines.length == 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder(lines[0]);
        for (int n = 1; n < lines.length; n++) {
            sb.append("<br>").append(lines[n]);
        }

        return sb.toString();
    }

    @Override
    public void start() {
        if (index != null) {
            handler.post(updateTask);
        }
    }

    @Override
    public void stop() {
        if (index != null) {
            // Removes the pending self-repost, which stops the loop.
            handler.removeCallbacks(updateTask);
        }
    }
}
