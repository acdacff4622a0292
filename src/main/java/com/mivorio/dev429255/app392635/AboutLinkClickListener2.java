/*
 * Click listener bound to one URL; a tap on the view passes that URL to the about screen's
 * openLink.
 */
package com.mivorio.dev429255.app392635;

import android.view.View;

final class AboutLinkClickListener2 implements View.OnClickListener {

    final About39251 about;
    final String url;

    AboutLinkClickListener2(About39251 about, String url) {
        this.about = about;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        about.openLink(url);
    }

}
