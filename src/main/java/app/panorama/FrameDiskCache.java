/*
 * Stores decoded video frames as JPEG files named by a SHA-256 hash of the video path, its
 * modification time and the frame time. getOrLoad reads the cached file when it decodes,
 * refreshing its modification time, and otherwise runs the loader and writes the bitmap through a
 * temporary file renamed into place. trimToSize removes leftover temporary files and then deletes
 * the least recently touched JPEGs until the total fits.
 */
package app.panorama;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.common.base.Optional;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

import app.core.Callbacks;

/**
 * Disk cache of extracted video frames, stored as JPEG files.
 */
public class FrameDiskCache {

    private final File cacheDir;

    public FrameDiskCache(final File cacheDir) {
        this.cacheDir = cacheDir;
        cacheDir.mkdirs();
    }

    /**
     * Because lastModified is part of the key, editing or replacing the video yields new names, so
     * old entries are never read again and only go away through trimToSize. The hash gives a fixed
     * 64-character hex name whatever characters the path holds.
     */
    private File fileFor(final String videoPath, final long timeUs) {
        final File videoFile = new File(videoPath);
        final long lastModified = videoFile.lastModified();
        final String raw = videoPath + ":" + lastModified + ":" + timeUs;
        return new File(cacheDir, sha256Hex(raw) + ".jpg");
    }

    private void deleteTempFiles() {
        final File[] tempFiles = cacheDir.listFiles((dir, name) -> name.endsWith(".tmp"));
        if (tempFiles != null) {
            Arrays.stream(tempFiles).forEach(File::delete);
        }
    }

    private static Optional<Bitmap> readBitmap(final File file) {
        if (!file.exists()) return Optional.absent();
        try {
            final BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inPreferredConfig = BitmapUtils.PREFERRED_CONFIG;
            // A missing or undecodable file yields absent, so getOrLoad falls back to the loader
            // and overwrites the entry.
            return Optional.fromNullable(BitmapFactory.decodeFile(file.getAbsolutePath(), opts));
        } catch (final Exception e) {
            return Optional.absent();
        }
    }

    private static String sha256Hex(final String input) {
        try {
            final byte[] bytes = MessageDigest.getInstance("SHA-256").digest(input.getBytes());
            final StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 always available
            throw new RuntimeException("SHA-256 not available", e);
        }
    }

    private static void touch(final File file) {
        file.setLastModified(System.currentTimeMillis());
    }

    private static void writeBitmap(final File file, final Bitmap bitmap) {
        // Writing under a per-thread temporary name and renaming means readers see either no file
        // or a complete JPEG, and two threads writing the same key never share a temp file. JPEG
        // at quality 90 is lossy, so a cached frame is not pixel-identical to a freshly extracted
        // one.
        final File tempFile = new File(file.getParent(), file.getName() + "." + Thread.currentThread().getId() + ".tmp");
        try {
            final FileOutputStream fos = new FileOutputStream(tempFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            if (!tempFile.renameTo(file)) {
                tempFile.delete();
            }
        } catch (final IOException e) {
            tempFile.delete();
        }
    }

    public void trimToSize(final long maxBytes) {
        deleteTempFiles();

        final File[] all = cacheDir.listFiles((dir, name) -> name.endsWith(".jpg"));
        if (all == null || all.length == 0) return;

        long totalSize = Arrays.stream(all).mapToLong(File::length).sum();
        if (totalSize <= maxBytes) return;

        Log.d("FrameDiskCache", "Cache size " + totalSize + " bytes exceeds limit " + maxBytes + ", evicting oldest entries");

        // Oldest modification time first; since cache hits call touch, this evicts the least
        // recently used entries. Example: 120 MB in total against a 100 MB limit deletes old files
        // until at most 100 MB remains; a file that fails to delete is skipped and its size still
        // counts.
        Arrays.sort(all, Comparator.comparingLong(File::lastModified));
        int evicted = 0;
        for (final File f : all) {
            if (totalSize <= maxBytes) break;
            final long len = f.length();
            if (f.delete()) {
                totalSize -= len;
                evicted++;
            }
        }

        Log.d("FrameDiskCache", "Evicted " + evicted + " entries");
    }

    public Optional<Bitmap> getOrLoad(final String videoPath, final long timeUs, final Callbacks.Supplier<Optional<Bitmap>> loader) {
        final File file = fileFor(videoPath, timeUs);

        final Optional<Bitmap> cached = readBitmap(file);
        if (cached.isPresent()) {
            // Refreshing the timestamp makes eviction order follow use rather than creation.
            touch(file);
            return cached;
        }

        // The loader runs only on a miss, and its result is returned whether or not the write
        // succeeded.
        final Optional<Bitmap> loaded = loader.call();
        if (loaded.isPresent()) {
            writeBitmap(file, loaded.get());
        }
        return loaded;
    }
}
