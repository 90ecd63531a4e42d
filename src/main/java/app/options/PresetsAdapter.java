/*
 * Shows one button per preset and applies a preset only after the user confirms a warning dialog.
 * Applying stores the preset through the Presets object, sends an "options changed" local
 * broadcast so the options fragment redraws its section lists, and then shows a confirmation
 * dialog. The preset's list position is used as its index in Presets throughout.
 */
package app.options;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.core.StringIds;
import app.core.ViewIds;

import broadcast.LocalBroadcaster;

import com.google.common.base.Optional;

import it.tornevia.lib.configuration.InfoStorage;
import it.tornevia.lib.configuration.ResourceProvider;
import it.tornevia.vrtheater.Presets;
import it.tornevia.vrtheater.config.VRTheaterPresets;

class PresetsAdapter extends BaseAdapter {
  private final Presets presets;

  PresetsAdapter(final Context context, InfoStorage storage) {
    super();
    // String resource ids from the presets are resolved through the context passed in here.
    this.presets = VRTheaterPresets.create(storage, new ResourceProvider() {
      public String getString(int resId) {
        return context.getString(resId);
      }
    });
  }

  /**
   * Static bridges called from the anonymous listeners.
   */
  static void applyPresetFromClick(PresetsAdapter adapter, int preset, Button b) {
    adapter.applyPreset(preset, b);
  }

  static void showPresetWarning(PresetsAdapter adapter, View v, int preset, Button b) {
    adapter.showWarningDialog(v, preset, b);
  }

  /**
   * The broadcast is sent after the preset is applied, so listeners that redraw read the new
   * values.
   */
  private void applyPreset(int preset, Button b) {
    this.presets.applyPreset(preset);
    LocalBroadcaster.getInstance(b.getContext()).sendBroadcast(new Intent("options changed"));
    this.showAppliedDialog(b.getContext());
  }

  private void showAppliedDialog(Context context) {
    new AlertDialog.Builder(context).setTitle(StringIds.presetAppliedTitle).setPositiveButton(StringIds.ok, null).show();
  }

  /**
   * Reuses a recycled row when one is given, otherwise inflates a new preset button.
   */
  private Button getOrCreateButton(ViewGroup container, View convertView, int position) {
    if(convertView == null) {
      return (Button)LayoutInflater.from(container.getContext()).inflate(ViewIds.presetButton, container, false);
    }

    return (Button)convertView;
  }

  private void showWarningDialog(View v, final int preset, final Button b) {
    final Optional warning = this.presets.getWarningMessage(preset);
    final Optional continueButton = this.presets.getContinueButtonMessage(preset);
    Context context = v.getContext();
    // Uses the preset's own warning and continue text when present, otherwise the default strings;
    // only the positive button applies the preset.
    AlertDialog.Builder ab = new AlertDialog.Builder(context).setCancelable(true).setTitle(this.presets.getName(preset)).setMessage(warning.isPresent() ? ((CharSequence)warning.get()) : ((CharSequence)context.getString(StringIds.presetDefaultWarning))).setPositiveButton(continueButton.isPresent() ? ((CharSequence)continueButton.get()) : ((CharSequence)context.getString(StringIds.presetContinue)), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        PresetsAdapter.applyPresetFromClick(PresetsAdapter.this, preset, b);
      }
    });
    // Cancel only dismisses the dialog.
    ab.setNegativeButton(StringIds.cancel, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
      }
    });
    ab.create().show();
  }

  public int getCount() {
    return this.presets.getCount();
  }

  public Object getItem(int index) {
    return index;
  }

  public long getItemId(int index) {
    return index;
  }

  public View getView(final int position, View convertView, ViewGroup parent) {
    final Button b = this.getOrCreateButton(parent, convertView, position);
    b.setText(this.presets.getName(position));
    // The listener is set on every call because a recycled button may have belonged to another
    // position.
    b.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        PresetsAdapter.showPresetWarning(PresetsAdapter.this, v, position, b);
      }
    });
    return b;
  }
}
