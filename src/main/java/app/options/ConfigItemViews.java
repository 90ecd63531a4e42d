/*
 * Builds the Android view for one configuration item on a section page. `create` picks a builder
 * from the item's option type. Most builders share `row()`, a vertical layout whose second child
 * is the value text; `rangeRow` finds that text by index and updates it while the thumb moves.
 * Each editable row keeps its key and the adapter in its listeners and passes the new value to
 * `saveConfigValue`: a Boolean, a Long or Double, a choice id String, or a Set of ids. String rows
 * only show text, except the cubemap selection, which sends a broadcast when tapped.
 */
package app.options;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.StringIds;

import broadcast.LocalBroadcaster;

import it.tornevia.lib.configuration.ConfigChoice;
import it.tornevia.lib.configuration.ConfigItem;
import it.tornevia.lib.configuration.ConstrainedConfigItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

// One row of a section page per option type; every change goes through the adapter, which saves it.
final class ConfigItemViews {
  private ConfigItemViews() {
  }

  /**
   * Any option type not listed here, strings included, goes to `stringRow`, which shows the item's
   * string value as plain text.
   */
  static View create(String key, ConfigItem item, Context context, ViewGroup parent, ConfigItemAdapter adapter) {
    switch(item.getOptionType()) {
      case BOOLEAN:
        return booleanRow(key, item, context, adapter);
      case INTEGER:
      case FLOAT:
        return rangeRow(key, item, context, adapter);
      case EXCLUSIVE:
        return exclusiveRow(key, item, context, adapter);
      case MULTIPLE:
        return multipleRow(key, item, context, adapter);
      default:
        return stringRow(key, item, context);
    }
  }

  /**
   * The title goes in at child index 0 and the value at index 1, and `rangeRow` relies on that
   * order. The padding is 12 dp turned into pixels with the display density, so a density of 2.0
   * gives 24 px.
   */
  private static LinearLayout row(Context context, String title, String value) {
    LinearLayout row = new LinearLayout(context);
    row.setOrientation(LinearLayout.VERTICAL);
    int padding = (int)(12 * context.getResources().getDisplayMetrics().density);
    row.setPadding(padding, padding, padding, padding);
    TextView titleView = new TextView(context);
    titleView.setText(title);
    titleView.setTextAppearance(context, android.R.style.TextAppearance_Medium);
    row.addView(titleView);
    TextView valueView = new TextView(context);
    valueView.setText(value);
    row.addView(valueView);
    return row;
  }

  /**
   * The CheckBox toggles itself before the click listener runs, so `isChecked` already reads the
   * new state that is saved.
   */
  private static View booleanRow(final String key, ConfigItem item, Context context, final ConfigItemAdapter adapter) {
    CheckBox box = new CheckBox(context);
    box.setText(item.getName());
    box.setChecked(item.getBoolean());
    box.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        adapter.saveConfigValue(key, ((CheckBox)v).isChecked());
      }
    });
    LinearLayout row = new LinearLayout(context);
    int padding = (int)(8 * context.getResources().getDisplayMetrics().density);
    row.setPadding(padding, padding, padding, padding);
    row.addView(box);
    return row;
  }

  // integers step by one over [lo, hi], floats in a hundred steps; saved when the thumb is released
  private static View rangeRow(final String key, final ConfigItem item, Context context, final ConfigItemAdapter adapter) {
    // RANGE is read as a list with the low end at index 0 and the high end at index 1. With no
    // RANGE the bar covers 0 to 100.
    List range = (List)item.getConstrains().get(ConstrainedConfigItem.RANGE);
    Object unitValue = item.getConstrains().get(ConstrainedConfigItem.UNIT);
    // The unit gets a leading space, so the value 50 with the unit "s" shows as "50 s". With no
    // unit nothing is appended.
    final String unit = unitValue == null ? "" : " " + unitValue;
    final boolean integer = item.getOptionType() == it.tornevia.lib.configuration.OptionType.INTEGER;
    final double lo = range == null ? 0 : ((Number)range.get(0)).doubleValue();
    final double hi = range == null ? 100 : ((Number)range.get(1)).doubleValue();
    // Integers get one bar step per unit, so the range 1..10 gives a max of 9. Floats always get
    // 100 steps, whatever the span.
    final int steps = integer ? (int)(hi - lo) : 100;
    final LinearLayout row = row(context, item.getName(), format(item.getDouble(), integer) + unit);
    final TextView valueView = (TextView)row.getChildAt(1);
    SeekBar bar = new SeekBar(context);
    bar.setMax(steps);
    // Maps the stored value to a bar position. For a float over 0..2 holding 0.5, the position is
    // (0.5 - 0) * 100 / 2 = 25.
    bar.setProgress((int)Math.round((item.getDouble() - lo) * steps / (hi - lo)));
    bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      // Inverse of the mapping above. For integers, progress p over 1..10 gives 1 + p. For floats,
      // progress 25 over 0..2 gives 0 + 2 * 25 / 100 = 0.5.
      private double valueAt(int progress) {
        return integer ? lo + progress : lo + (hi - lo) * progress / steps;
      }

      // Only the label follows the thumb here; nothing is saved while dragging.
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        valueView.setText(format(valueAt(progress), integer) + unit);
      }

      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      // The value is saved once, when the thumb is released. An integer is boxed as a Long and a
      // float as a Double.
      public void onStopTrackingTouch(SeekBar seekBar) {
        double value = valueAt(seekBar.getProgress());
        adapter.saveConfigValue(key, integer ? (Object)Long.valueOf((long)value) : (Object)Double.valueOf(value));
      }
    });
    row.addView(bar);
    return row;
  }

  private static String format(double value, boolean integer) {
    // The float format uses the default locale, so 0.5 shows as "0.50", or as "0,50" where a comma
    // is the decimal separator.
    return integer ? String.valueOf((long)value) : String.format("%.2f", value);
  }

  private static View exclusiveRow(final String key, final ConfigItem item, final Context context, final ConfigItemAdapter adapter) {
    final List<ConfigChoice> choices = item.getChoices();
    final CharSequence[] labels = new CharSequence[choices.size()];
    // The index stays -1 when the stored string matches no choice id, including when it is null.
    // The row then shows an empty value and the dialog opens with nothing checked.
    int selected = -1;
    for(int i = 0; i < labels.length; i++) {
      labels[i] = choices.get(i).getDescription();
      if(choices.get(i).getId().equals(item.getString())) {
        selected = i;
      }
    }
    final int checked = selected;
    View row = row(context, item.getName(), checked < 0 ? "" : labels[checked].toString());
    row.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // Tapping an item dismisses the dialog and saves that choice's id at once; Cancel saves
        // nothing. `checked` is fixed when the row is built, so the dialog marks the selection as
        // it was then.
        new AlertDialog.Builder(context).setTitle(item.getName()).setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            adapter.saveConfigValue(key, choices.get(which).getId());
          }
        }).setNegativeButton(StringIds.cancel, null).show();
      }
    });
    return row;
  }

  private static View multipleRow(final String key, final ConfigItem item, final Context context, final ConfigItemAdapter adapter) {
    final List<ConfigChoice> choices = item.getChoices();
    // `contains` is called on this set, so `getSet()` must not return null here.
    final Set<String> current = item.getSet();
    final CharSequence[] labels = new CharSequence[choices.size()];
    final boolean[] checked = new boolean[labels.length];
    StringBuilder summary = new StringBuilder();
    for(int i = 0; i < labels.length; i++) {
      labels[i] = choices.get(i).getDescription();
      checked[i] = current.contains(choices.get(i).getId());
      if(checked[i]) {
        // Checked labels are joined with ", " in choice order, so checking the first and third of
        // A, B, C shows "A, C".
        summary.append(summary.length() == 0 ? "" : ", ").append(labels[i]);
      }
    }
    View row = row(context, item.getName(), summary.toString());
    row.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // The dialog edits a copy, so ticks dropped by Cancel leave `checked` untouched, and every
        // opening starts from the state the row was built with.
        final boolean[] pending = checked.clone();
        new AlertDialog.Builder(context).setTitle(item.getName()).setMultiChoiceItems(labels, pending, new DialogInterface.OnMultiChoiceClickListener() {
          public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            pending[which] = isChecked;
          }
        }).setPositiveButton(StringIds.ok, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
            // OK passes the whole ticked selection as ids, an empty set when nothing is ticked.
            Set<String> selection = new HashSet<String>();
            for(int i = 0; i < pending.length; i++) {
              if(pending[i]) {
                selection.add(choices.get(i).getId());
              }
            }
            adapter.saveConfigValue(key, selection);
          }
        }).setNegativeButton(StringIds.cancel, null).show();
      }
    });
    return row;
  }

  // the selected cubemap is "label:data": the label is shown, a tap opens the selector through the invoker broadcast
  private static View stringRow(String key, ConfigItem item, final Context context) {
    // A null string shows as empty. Any key other than "selected_cubemap" gets a plain row with no
    // click listener.
    String value = item.getString() == null ? "" : item.getString();
    if(!"selected_cubemap".equals(key)) {
      return row(context, item.getName(), value);
    }

    // Splitting with a limit of 2 cuts only at the first colon, so "Sky:a:b" shows "Sky", and a
    // value with no colon shows in full.
    View row = row(context, item.getName(), value.isEmpty() ? context.getString(StringIds.no_cubemap_selected) : value.split(":", 2)[0]);
    row.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        // The tap only sends this local broadcast; the row itself saves nothing.
        LocalBroadcaster.getInstance(context).sendBroadcast(new Intent("cardboardtheater.action_lua"));
      }
    });
    return row;
  }
}
