/*
 * Click handler that passes the link string captured at construction to the about activity's
 * openLink on every click, ignoring which view was clicked.
 */
package com.mivorio.dev429255.app392635;

import android.view.View;

final class AboutLinkClickListener implements View.OnClickListener {
    final About39251 aboutActivity;
	final String link;
	AboutLinkClickListener(About39251 aboutActivity, String link) {
		this.aboutActivity = aboutActivity;
		this.link = link;
	}

	@Override
	public final void onClick(View view) {
		
		aboutActivity.openLink(link);

	}
}
