package com.jaldevex.file.app.widgets;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jaldevex.sweep.master.app.file.R;

/** Asks for feedback: the text typed is handed to a mail app. */
public class FeedbackDialog extends DialogFragment {

    public static FeedbackDialog newInstance() {
        return new FeedbackDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        input.setHint(R.string.feedback_hint);
        input.setMinLines(3);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.feedback_title)
                .setView(input)
                .setPositiveButton(R.string.feedback_send, (dialog, which) -> send(input.getText().toString()))
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    private void send(String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }
}
