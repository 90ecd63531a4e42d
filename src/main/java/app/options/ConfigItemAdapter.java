/*
 * Lists the configuration items of one section, building each row from storage when it is
 * displayed and passing the adapter to the row views so changes can be written back through
 * saveConfigValue.
 */
package app.options;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import it.tornevia.lib.configuration.ConfigItem;
import it.tornevia.lib.configuration.InfoStorage;

import java.util.List;

class ConfigItemAdapter extends BaseAdapter {
  private Context context;
  private final InfoStorage storage;
  private final List<String> keys;

  ConfigItemAdapter(Context context, InfoStorage storage, String section) {
    super();
    this.context = context;
    this.storage = storage;
    // Keys are read once, so the row count is fixed for the life of the adapter.
    this.keys = storage.getItemsInSection(section);
  }

  /**
   * Writes and persists the value, then redraws the list so the rows show it.
   */
  void saveConfigValue(String key, Object value) {
    this.storage.changeConfigValueForKey(key, value);
    this.storage.save();
    this.notifyDataSetChanged();
  }

  public int getCount() {
    return this.keys.size();
  }

  public Object getItem(int index) {
    return index;
  }

  public long getItemId(int index) {
    return index;
  }

  public View getView(int index, View convertView, ViewGroup parent) {
    ConfigItem item = this.storage.getConfigItem(this.keys.get(index));
    String keyName = this.keys.get(index);
    if(item.isVisible()) {
      return ConfigItemViews.create(keyName, item, this.context, parent, this);
    }

    // A hidden item still takes up its position but renders as an empty View.
    return new View(this.context);
  }
}
