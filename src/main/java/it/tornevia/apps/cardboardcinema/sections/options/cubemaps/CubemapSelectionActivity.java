/*
 * Lists the cubemaps described in the bundled asset cubemaps/cubemaps.csv and returns the one the
 * user picks to the calling activity. Each CSV row becomes a CubemapEntry, which CubemapAdapter
 * shows with a title, description, size, thumbnail and badge. A click returns an already cached
 * entry at once, starts loading an asset-backed entry directly, and asks for confirmation before
 * loading any other. While loading, the list is disabled behind a loading panel until the dialog
 * from showReloadPrompt is dismissed. The chosen entry goes back under the "cubemap" extra as one
 * string made by encode, which decode turns back into an entry; back navigation cancels any
 * running load and reports RESULT_CANCELED.
 */
package it.tornevia.apps.cardboardcinema.sections.options.cubemaps;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import app.core.BaseLuaActivity;
import app.core.ResourceIds;
import app.core.StringIds;
import app.core.StringUtils;
import app.core.ViewIds;

import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;
import it.tornevia.apps.cardboardcinema.DisplayConfigurator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import au.com.bytecode.opencsv.CSVReader;

public class CubemapSelectionActivity extends BaseLuaActivity {
    /**
     * Kept so back navigation can cancel the running load; it is null until the first load starts.
     */
    private CubemapDownloader loader;

    /**
     * A new downloader is made for each load and replaces any earlier reference.
     */
    private void startLoad(CubemapEntry entry) {
        setUiEnabled(false);
        this.loader = new CubemapDownloader(this);
        this.loader.start(entry);
    }

    private void handleEntryClick(ListView parent, final int position) {
        final CubemapEntry entry = (CubemapEntry) parent.getItemAtPosition(position);
        // A cached file takes priority over the source type, so an entry already on disk is
        // returned without loading again.
        if (entry.isDownloaded()) {
            returnSelection(entry);
        } else if (entry.isAsset()) {
            startLoad(entry);
        } else {
            // Any other source needs confirmation, and the message shows the size formatted by
            // getSizeText.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage(getString(StringIds.download_confirm, entry.getSizeText()));
            builder.setPositiveButton(getString(StringIds.download), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startLoad(entry);
                }
            });
            builder.setNegativeButton(getString(StringIds.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Any IOException from opening the asset is rethrown unchecked, and onCreate catches it.
     */
    private static List readCubemapList(Context context, String assetName) {
        try {
            return parseCsv(context.getAssets().open(assetName));
        } catch (IOException e) {
            throw new IllegalStateException(e + " while opening " + assetName);
        }
    }

    private static List parseCsv(InputStream data) {
        // Fields are separated by ':' with '"' as the quote, and the first line is skipped. The
        // reader and the asset stream are closed when the block exits.
        try (CSVReader reader = new CSVReader(new InputStreamReader(data), ':', '\"', 1)) {
            List entries = new Vector(100);
            while (true) {
                String[] record = reader.readNext();
                if (record == null) {
                    return entries;
                }
                // Each record must hold at least six fields, in the order CubemapEntry reads them.
                entries.add(new CubemapEntry(Arrays.asList(record)));
            }
        } catch (FileNotFoundException e) {
            throw new IllegalStateException(e + " while opening the csv stream");
        } catch (IOException e) {
            throw new IllegalStateException("IO Error reading the csv stream: " + e);
        }
    }

    /**
     * Disabling greys out the list, shows the loading panel and resets its title and message;
     * enabling hides the panel again.
     */
    private void setUiEnabled(boolean enabled) {
        findViewById(ResourceIds.cubemap_list).setEnabled(enabled);
        ((RelativeLayout) findViewById(ResourceIds.loading_panel)).setVisibility(enabled ? View.GONE : View.VISIBLE);
        if (!enabled) {
            ((TextView) findViewById(ResourceIds.loading_title)).setText(getString(StringIds.loading_title));
            ((TextView) findViewById(ResourceIds.loading_message)).setText(getString(StringIds.loading_message));
        }
    }

    private void applyFullscreen() {
        DisplayConfigurator.hideSystemBars(getWindow());
        // Older versions also get legacy system UI visibility flags on the decor view.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().getDecorView().setSystemUiVisibility(6);
        }
        DisplayConfigurator.enableCutoutMode(getWindow());
    }

    /**
     * Refreshes the list first so the downloaded badges match the files on disk, then keeps the UI
     * disabled until the dialog is confirmed or cancelled.
     */
    public void showReloadPrompt() {
        ((CubemapAdapter) ((ListView) findViewById(ResourceIds.cubemap_list)).getAdapter()).notifyDataSetChanged();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        // These calls take string resource ids directly rather than resolved strings.
        builder.setMessage(StringIds.download_result);
        builder.setPositiveButton(StringIds.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setUiEnabled(true);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                setUiEnabled(true);
            }
        });
        builder.show();
    }

    /**
     * The adapter refresh lets the list reflect the cache before the activity closes. The result
     * carries the encoded entry as a string extra under "cubemap", with RESULT_OK.
     */
    public void returnSelection(CubemapEntry entry) {
        ((CubemapAdapter) ((ListView) findViewById(ResourceIds.cubemap_list)).getAdapter()).notifyDataSetChanged();
        Intent data = new Intent(Intent.ACTION_PICK);
        Bundle bundle = new Bundle();
        bundle.putString("cubemap", entry.encode());
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Read once into a local, so the null check and the cancel use the same downloader.
        CubemapDownloader downloader = this.loader;
        if (downloader != null) {
            downloader.cancel(false);
        }
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ViewIds.activity_cubemap_selection);
        applyFullscreen();
        // Registers a back callback that does the same cancel and sets the same cancelled result,
        // then finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final CubemapSelectionActivity activity = this;
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, () -> {
                CubemapDownloader downloader = activity.loader;
                if (downloader != null) {
                    downloader.cancel(false);
                }
                activity.setResult(RESULT_CANCELED);
                activity.finish();
            });
        }
        List cubemaps;
        try {
            cubemaps = readCubemapList(this, "cubemaps/cubemaps.csv");
        } catch (Exception e) {
            Toast.makeText(this, "Error opening the cubemaps selector: " + e, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        ListView list = (ListView) findViewById(ResourceIds.cubemap_list);
        list.setAdapter(new CubemapAdapter(this, cubemaps));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int position, long id) {
                handleEntryClick((ListView) adapterView, position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the system bars are hidden again after returning to this
        // screen.
        applyFullscreen();
    }

    /**
     * Holds six string fields from one CSV record and can be turned into one string and back to
     * travel in the result Intent.
     */
    public static class CubemapEntry {
        public final String description;
        final String fileName;
        final String sizeText;
        final String source;
        final String thumbnail;
        public final String title;

        CubemapEntry(List record) {
            this.fileName = (String) record.get(0);
            this.source = (String) record.get(1);
            this.sizeText = (String) record.get(2);
            this.thumbnail = (String) record.get(3);
            this.title = (String) record.get(4);
            this.description = (String) record.get(5);
        }

        /**
         * Expects six Base64 parts joined by ';', as encode writes them; ';' is not a Base64
         * character, so splitting cannot cut a part. Each part is decoded as UTF-8 through the
         * Mapper before the entry is built from the resulting list.
         */
        public static CubemapEntry decode(String encoded) {
            StringUtils.Mapper decoder = new StringUtils.Mapper() {
                public String decodeBase64(String value) {
                    return new String(Base64.decode(value.getBytes(), Base64.DEFAULT), StandardCharsets.UTF_8);
                }

                @Override
                public Object call(Object input) {
                    return decodeBase64((String) input);
                }
            };
            return new CubemapEntry(new StringUtils.MappedCollection(Arrays.asList(encoded.split(";")), decoder).toImmutableList());
        }

        static boolean fileExists(String path) {
            return new File(path).exists();
        }

        /**
         * Returns a path inside the app-private "cubemaps" directory from getDir; the file itself
         * need not exist.
         */
        static String cacheFile(Context context, String fileName) {
            return new File(context.getDir("cubemaps", Context.MODE_PRIVATE).getAbsolutePath(), fileName).getAbsolutePath();
        }

        /**
         * Scales bytes by powers of 1000 (si) or 1024. Example: 1500 with si gives exp 1, 1500 /
         * 1000 = 1.5 and prefix 'k', so "1.5 kB"; 2048 without si gives "2.0 KiB". Values below
         * one unit print as plain bytes, such as "999 B". String.format uses the default locale,
         * so the decimal mark may differ.
         */
        static String formatSize(long bytes, boolean si) {
            int unit = si ? 1000 : 1024;
            if (bytes < unit) {
                return bytes + " B";
            }
            int exp = (int) (Math.log(bytes) / Math.log(unit));
            return String.format("%.1f %sB", bytes / Math.pow(unit, exp), ((si ? "kMGTPE" : "KMGTPE").charAt(exp - 1)) + (si ? "" : "i"));
        }

        public boolean isDownloaded() {
            return fileExists(getLocalPath());
        }

        public String getLocalPath() {
            return cacheFile(CardboardTheaterApp.getAppContext(), this.fileName);
        }

        /**
         * sizeText must be a decimal byte count, and it is always shown in SI units.
         */
        String getSizeText() {
            return formatSize(Long.parseLong(this.sizeText), true);
        }

        /**
         * Entries whose source starts with "asset:/" skip the download confirmation.
         */
        public boolean isAsset() {
            return this.source.startsWith("asset:/");
        }

        String encode() {
            // The field order here must match the constructor and decode; each part is the Base64
            // of that field's bytes.
            return Base64.encodeToString(this.fileName.getBytes(), Base64.DEFAULT) + ";" + Base64.encodeToString(this.source.getBytes(), Base64.DEFAULT) + ";" + Base64.encodeToString(this.sizeText.getBytes(), Base64.DEFAULT) + ";" + Base64.encodeToString(this.thumbnail.getBytes(), Base64.DEFAULT) + ";" + Base64.encodeToString(this.title.getBytes(), Base64.DEFAULT) + ";" + Base64.encodeToString(this.description.getBytes(), Base64.DEFAULT);
        }
    }

    private static class CubemapAdapter extends BaseAdapter {
        private final Activity activity;
        private final List items;

        CubemapAdapter(Activity activity, List items) {
            this.items = items;
            this.activity = activity;
        }

        /**
         * On failure, the asset name is shown in a toast and null is returned, which leaves the
         * thumbnail empty.
         */
        private Bitmap loadBitmap(String name) {
            try (InputStream in = activity.getAssets().open(name)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Toast.makeText(activity, name, Toast.LENGTH_LONG).show();
                return null;
            }
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int index) {
            return this.items.get(index);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, since entries have no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated and its thumbnail decoded from assets on every call;
            // convertView is not reused.
            ViewGroup frameLayout = (ViewGroup) activity.getLayoutInflater().inflate(ViewIds.cubemap_list_item, parent, false);
            ImageView thumbnail = (ImageView) frameLayout.findViewById(ResourceIds.thumbnail);
            TextView description = (TextView) frameLayout.findViewById(ResourceIds.description);
            TextView title = (TextView) frameLayout.findViewById(ResourceIds.title);
            TextView size = (TextView) frameLayout.findViewById(ResourceIds.size);
            TextView badge = (TextView) frameLayout.findViewById(ResourceIds.downloaded_badge);
            CubemapEntry entry = (CubemapEntry) items.get(position);
            title.setText(entry.title);
            description.setText(entry.description);
            size.setText(entry.getSizeText());
            Bitmap bitmap = loadBitmap("cubemaps/" + entry.thumbnail);
            if (bitmap != null) {
                thumbnail.setImageBitmap(bitmap);
            }
            // The badge marks entries that need no download: cached files or asset-backed sources.
            badge.setVisibility((entry.isDownloaded() || entry.isAsset()) ? View.VISIBLE : View.GONE);
            return frameLayout;
        }
    }
}
