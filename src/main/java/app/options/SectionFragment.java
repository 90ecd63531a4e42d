/*
 * Shows one configuration section as a ListView; the section name comes from the "section"
 * argument set by SectionsPagerAdapter and is kept across recreation in the saved state.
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

public class SectionFragment extends Fragment {
  private String sectionName;

  public void setupSectionList(ListView listView) {
    InfoStorage storage = CardboardTheaterApp.getStorage();
    listView.setAdapter(new ConfigItemAdapter(listView.getContext(), storage, sectionName));
    // The tag is what CardboardOptionsFragment.refreshPages looks up to redraw this list.
    listView.setTag(sectionName);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String str;
    // Prefers the saved name, and falls back to the argument when there is no saved state or it
    // lacks the key.
    if (savedInstanceState == null) {
      str = null;
    }else {
      str = savedInstanceState.getString("section");
    }

    sectionName = str;
    if(str == null)sectionName = getArguments().getString("section");
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    ListView lv = (ListView)layoutInflater.inflate(ViewIds.sectionList, viewGroup, false);
    this.setupSectionList(lv);
    return lv;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves under the same key that onCreate reads.
    outState.putString("section", this.sectionName);
  }
}
