package com.jaldevex.file.app.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jaldevex.sweep.master.app.file.R;

/** The "about" dialog of the more menu: the app's name and version. */
public class AppDialog extends DialogFragment {

    public static AppDialog newInstance() {
        return new AppDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(getString(R.string.about_version, version))
                .setPositiveButton(R.string.confirm_dialog_ok, null)
                .create();
    }
}
