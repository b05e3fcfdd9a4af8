/*
 * Each click shows a new TestPage instance through the host fragment.
 */
package app.ui.handler;

import android.view.View;

import app.speech.core.HostFragment;

public final class TestActivityClickListener implements View.OnClickListener {
    public final HostFragment host;

    @Override
    public final void onClick(View view) {
        this.host.show(new TestPage());
    }

    public TestActivityClickListener(HostFragment hostFragment) {
        this.host = hostFragment;
    }
}
