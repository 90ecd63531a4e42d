package app.options;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.core.ResourceIds;
import app.core.StringIds;
import app.core.ViewIds;

import it.tornevia.apps.cardboardcinema.CardboardTheaterApp;
import it.tornevia.apps.cardboardcinema.R;

// Stands for MainActivity until it compiles: an AppCompat-themed activity showing the options screen as
// CardboardOptionsFragment.setupPager builds it.
public class OptionsHostActivity extends FragmentActivity {
  ViewPager pager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
    ViewGroup root = (ViewGroup)getLayoutInflater().inflate(ViewIds.optionsScreen, null);
    setContentView(root);
    pager = (ViewPager)root.findViewById(ResourceIds.sectionsPager);
    pager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager(), CardboardTheaterApp.getStorage(), getString(StringIds.presetsTab)));
  }
}
