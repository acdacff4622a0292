/*
 * Inflates the about layout and gives its web and e-mail views each an AboutLinkClickListener
 * holding a link string read from resources. openLink wraps any link in an ACTION_VIEW intent, so
 * the system picks the app that opens it.
 */
package com.mivorio.dev429255.app392635;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * About screen: the app's text, a web link and an e-mail link.
 */
public class About39251 extends SherlockActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about39251);

        findViewById(R.id.aboutWebLink).setOnClickListener(
                new AboutLinkClickListener(this, getString(R.string.about_web_link)));
        findViewById(R.id.aboutEmailLink).setOnClickListener(
                new AboutLinkClickListener(this, getString(R.string.about_email_link)));
    }

    void openLink(String link) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

}
