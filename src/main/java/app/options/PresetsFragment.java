/*
 * Shows the presets page as a ListView backed by a PresetsAdapter over the application's shared
 * storage.
 */
package app.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.core.ViewIds;

import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;
import it.tornevia.lib.configuration.InfoStorage;

public class PresetsFragment extends Fragment {

  public PresetsFragment() {
    super();
  }

  /**
   * Builds a new adapter, and with it a new Presets object, on each call.
   */
  public void setupPresetList(ListView listView) {
    InfoStorage storage = CardboardTheaterApp.getStorage();
    listView.setAdapter(new PresetsAdapter(listView.getContext(), storage));
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    ListView lv = (ListView)layoutInflater.inflate(ViewIds.presetList, viewGroup, false);
    this.setupPresetList(lv);
    return lv;
  }

  /**
   * Adds nothing to the saved state; the fragment keeps no fields.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }
}
