/*
 * Fragment whose whole view is one inflated TextView showing the package's version name and code,
 * formatted through a string resource; if the package lookup throws NameNotFoundException, the
 * exception text is shown instead.
 */
package version;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.StringIds;
import app.core.ViewIds;

/** Shows the app's version name and code. */
public class VersionFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast assumes the layout's root is a TextView; attachToRoot is false because the
        // fragment attaches the returned view itself.
        TextView view = (TextView) inflater.inflate(ViewIds.version, container, false);
        try {
            PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            view.setText(getString(StringIds.version_name, info.versionName, info.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            view.setText(e.toString());
        }
        return view;
    }
}
