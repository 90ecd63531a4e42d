/*
 * Maps pager positions to pages: position 0 is the presets page, titled with the given title, and
 * each later position n shows the section at index n - 1 of the storage's section list.
 */
package app.options;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import it.tornevia.lib.configuration.InfoStorage;

import java.util.List;

class SectionsPagerAdapter extends FragmentPagerAdapter {
  private final InfoStorage storage;
  private final String title;

  SectionsPagerAdapter(FragmentManager fm, InfoStorage storage, String title) {
    super(fm);
    this.storage = storage;
    this.title = title;
  }

  /**
   * Passes the section name as the "section" argument that SectionFragment.onCreate reads.
   */
  private Fragment createSectionFragment(int sectionNumber) {
    Fragment result = new SectionFragment();
    Bundle args = new Bundle();
    args.putString("section", (String)this.storage.getSections().get(sectionNumber));
    result.setArguments(args);
    return result;
  }

  // the first page holds the presets, the rest one page per section
  @Override
  public int getCount() {
    return 1 + this.storage.getSections().size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    List sections = this.storage.getSections();
    if(position == 0) {
      return this.title;
    }

    // Offsets by one for the presets page, so position 2 shows the name of section index 1.
    return (String)sections.get(position - 1);
  }

  @Override
  public Fragment getItem(int position) {
    if(position == 0) {
      return new PresetsFragment();
    }

    return this.createSectionFragment(position - 1);
  }

  /**
   * CardboardOptionsFragment walks this list to find each section's tagged list view.
   */
  public List getSections() {
    return this.storage.getSections();
  }
}
