/*
 * Fetches a zipped cubemap on one background thread, from app assets or a URI, unpacks its face
 * images into the entry's local folder and reports back to the selection activity on the main
 * thread. start submits a single task that calls download. download reads the whole archive into
 * memory and passes the bytes to extractFaces. extractFaces reads each zip entry through readEntry
 * and writes a full-size JPEG and a thumbnail JPEG for every recognised face. A null result from
 * download makes the activity show a reload prompt.
 */
package it.tornevia.apps.cardboardcinema.sections.options.cubemaps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import app.core.LuaSettings;
import app.core.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import textures.CubemapFaces;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class CubemapDownloader {
    private final CubemapSelectionActivity activity;
    /**
     * One worker thread; start shuts it down right after submitting, so each instance runs at most
     * one download.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Future downloadTask;
    /**
     * Edge length in pixels of the square thumbnails, read once from the Lua settings at
     * construction.
     */
    private final int thumbSize;

    CubemapDownloader(CubemapSelectionActivity activity) {
        this.activity = activity;
        this.thumbSize = LuaSettings.getCubemapThumbnailSize(activity.getLuaState());
    }

    /**
     * Unzips data into path and needs exactly six entries whose names are keys of
     * CubemapFaces.faces; other entries are read and discarded. A wrong face count or an
     * IOException becomes a RuntimeException, which download catches.
     */
    private void extractFaces(File path, byte[] data) {
        if (!path.isDirectory()) { path.mkdirs(); }
        // One-element array used as a mutable counter; it counts matching entries, not distinct
        // names, so a face name repeated in the archive counts twice.
        final int[] faces_found = {0};
        try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry ze;
            while ((ze = zis.getNextEntry()) != null) {
                final Pair<String,byte[]> entry = readEntry(zis, ze);
                if (entry == null) { continue; }
                final String fileName = entry.first;
                final byte[] fileData = entry.second;
                // The whole entry name, including any folder part, must equal a key, so faces
                // stored inside a subfolder of the zip are not matched.
                if (CubemapFaces.faces.containsKey(fileName)) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(fileData, 0, fileData.length);
                    final Matrix flip = new Matrix();
                    // Scaling y by -1 mirrors the image top to bottom; the thumbnail is made from
                    // this flipped bitmap, so both files are stored flipped.
                    flip.postScale(1, -1);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), flip, true);
                    // Write the full resolution version
                    final String mainPath = path.getAbsolutePath() + File.separator + fileName;
                    FileOutputStream fos = new FileOutputStream(new File(mainPath));
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    // Write the thumb version
                    final String thumbPath = path.getAbsolutePath() + File.separator + "thumb_" + fileName;
                    // The thumbnail is squeezed to thumbSize by thumbSize whatever the face's
                    // aspect ratio. It must be created before the full bitmap is recycled on the
                    // next line.
                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap, thumbSize, thumbSize, true);
                    bitmap.recycle();
                    FileOutputStream fos_thumb = new FileOutputStream(new File(thumbPath));
                    thumb.compress(Bitmap.CompressFormat.JPEG, 100, fos_thumb);
                    thumb.recycle();
                    fos_thumb.close();
                    ++faces_found[0];
                }
            }
            // Example: an archive with five faces and a readme gives a count of 5 and fails here,
            // after the five faces were already written; download then deletes the folder.
            if (faces_found[0] != 6) {
                throw new RuntimeException("Unable to write cubemap texture: " + path.getAbsolutePath() + ", got only " + faces_found[0] + " faces)");
            }
        } catch (IOException ex) {
            throw new RuntimeException("IO Exception while reading the Photographic environment: " + ex);
        }
    }

    /**
     * Returns the same entry on success or when it is already downloaded, and null on any handled
     * failure.
     */
    private CubemapSelectionActivity.CubemapEntry download(CubemapSelectionActivity.CubemapEntry entry) {
        final String destFileName = entry.getLocalPath();
        if (entry.isDownloaded()) {
            Logger.debug("cardboardtheater/CubemapDownloader", "File '" + destFileName + "' already present");
            return entry;
        }
        final URI source;
        Logger.debug("cardboardtheater/CubemapDownloader", "Downloading '" + entry.source + "'...");
        try {
            final byte[] downloadData;
            if (entry.isAsset()) {
                // Drops the first seven characters of source and opens the rest as an asset path.
                try (InputStream asset = activity.getAssets().open(entry.source.substring(7))) {
                    downloadData = IOUtils.toByteArray(asset);
                }
            }
            else {
                source = new URI(entry.source);
                // The whole resource is held in the heap before unzipping starts.
                downloadData = IOUtils.toByteArray(source);
            }
            final File dest = new File(destFileName);
            extractFaces(dest, downloadData);
            Logger.debug("cardboardtheater/CubemapDownloader", "File downloaded and saved in: " + destFileName);
            return entry;
        } catch (URISyntaxException e) {
            Logger.debug("cardboardtheater/CubemapDownloader", "URISyntaxException " + e);
            return null;
        } catch (IOException | RuntimeException e) {
            Logger.debug("cardboardtheater/CubemapDownloader", "Download failed: " + e);
            // Removes the folder together with any faces already written; deleteQuietly swallows
            // errors from this cleanup.
            final File destFile = new File(destFileName);
            FileUtils.deleteQuietly(destFile);
            return null;
        }
    }

    /**
     * Reads until the stream reports -1, which for a ZipInputStream is the end of the current
     * entry, then pairs the entry name with its bytes.
     */
    private Pair readEntry(ZipInputStream zin, ZipEntry ze) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead;
        try {
            while ((bytesRead = zin.read(buffer)) != -1) {
                baos.write(buffer, 0, bytesRead);
            }
        } catch (IOException ex) {
            throw ex;
        }
        return new Pair<>(ze.getName(), baos.toByteArray());
    }

    /**
     * Does nothing if start was never called; a running task is only interrupted when the flag is
     * true.
     */
    public void cancel(boolean mayInterruptIfRunning) {
        if (downloadTask != null) {
            downloadTask.cancel(mayInterruptIfRunning);
        }
    }

    public void start(CubemapSelectionActivity.CubemapEntry entry) {
        // Bound to the main looper so the activity callbacks run on the UI thread, whichever
        // thread calls start.
        final Handler handler = new Handler(Looper.getMainLooper());
        downloadTask = executor.submit(() -> {
            final CubemapSelectionActivity.CubemapEntry result = download(entry);
            handler.post(() -> {
                if (result != null) {
                    activity.returnSelection(result);
                } else {
                    activity.showReloadPrompt();
                }
            });
        });
        // Lets the submitted task finish but rejects later submissions, so a second call to start
        // on this instance throws RejectedExecutionException.
        executor.shutdown();
    }
}
