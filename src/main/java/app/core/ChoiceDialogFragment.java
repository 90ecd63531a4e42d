/*
 * Dialog fragment that lists the strings passed in its "choices" argument and, when the user taps
 * one, passes that item's index to the hosting MainActivity's pickLanguage. An empty list gives a
 * notice dialog with a single OK button instead. The arguments must hold a List<String> under
 * "choices", and the host must be a MainActivity for the click cast to succeed.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import it.tornevia.apps.cardboardcinema.MainActivity;

import java.io.Serializable;
import java.util.List;

/**
 * DialogFragment that lets the user pick one of the given choices.
 */
public class ChoiceDialogFragment extends DialogFragment {
    /**
     * Copies the serialized list into an array; list order becomes item order, so index i in the
     * dialog is element i of the argument.
     */
    private String[] getChoices() {
        final List<String> list = (List<String>) BundleCompat.getSerializableCompat(getArguments(), "choices", Serializable.class);
        return list.toArray(new String[list.size()]);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final String[] items = getChoices();
        // A list of length zero takes the notice branch, so setItems never receives an empty
        // array.
        if (items.length > 0) {
            builder.setTitle(StringIds.choicesTitle);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                // The index goes straight to pickLanguage; nothing in this dialog maps it to a
                // language.
                public void onClick(DialogInterface dialog, int which) {
                    // The 'which' argument contains the index position
                    // of the selected item
                    ((MainActivity) getActivity()).pickLanguage(which);
                }
            });
        } else {
            builder.setTitle(StringIds.noChoicesTitle);
            builder.setMessage(StringIds.noChoicesMessage);
            builder.setCancelable(true);
            builder.setPositiveButton(StringIds.ok,
                    new DialogInterface.OnClickListener() {
                        // Left empty because pressing the positive button already dismisses an
                        // AlertDialog.
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
        }

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The dialog returned by onCreateDialog exists by this point, so it is made non-cancelable
        // here, after the builder's setCancelable(true) has already applied.
        getDialog().setCancelable(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
