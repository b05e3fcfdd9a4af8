package app.ui.handler;

import android.view.View;

import com.hh.wifispeed.activity.TestActivity;

import app.speech.core.HostFragment;

public final class TestActivityClickListener implements View.OnClickListener {
    public final HostFragment host;

    /**
     * Each click shows a new TestPage instance in the host.
     */
    @Override
    public final void onClick(View paramView) {
        HostFragment host = this.host;
        int paramView1 = TestActivity.DISABLED;
        host.show(new TestPage());
    }

    public TestActivityClickListener(HostFragment paramHostFragment) {
        this.host = paramHostFragment;
    }
}
