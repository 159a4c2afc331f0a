/*
 * Reads the two text fields only when Send is pressed and hands them to whichever mail app the
 * user picks. The app itself neither sends nor stores anything.
 */
package com.app.orsozoxi.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.app.orsozoxi.R;

/**
 * The radio's suggestion tab: a subject and a message sent to the radio's address through the
 * mail chooser, as SendEmailActivity does.
 */
public class SuggestFragment extends Fragment {
    public static final String RADIO_EMAIL = "radio@station.example";

    public SuggestFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_suggest, container, false);
        EditText subject = root.findViewById(R.id.editTextSubject);
        EditText message = root.findViewById(R.id.editTextMessage);
        // The fields are read inside the click, so whatever has been typed by then is sent; empty
        // fields give an empty subject or body.
        root.findViewById(R.id.buttonSend).setOnClickListener(v -> {
            Intent email = new Intent(Intent.ACTION_SEND);
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{RADIO_EMAIL});
            email.putExtra(Intent.EXTRA_SUBJECT, subject.getText().toString());
            email.putExtra(Intent.EXTRA_TEXT, message.getText().toString());
            // The message/rfc822 type limits the chooser to apps registered for that MIME type,
            // which are mostly mail clients.
            email.setType("message/rfc822");
            startActivity(Intent.createChooser(email, getString(R.string.tab_suggest)));
        });
        return root;
    }
}
