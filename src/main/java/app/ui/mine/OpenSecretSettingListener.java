/*
 * Click listener that opens SecretSettingActivity from the given MineFragment, starting the
 * activity through the fragment.
 */
package app.ui.mine;

import android.content.Intent;
import android.view.View;

import com.hh.wifispeed.activity.SecretSettingActivity;
import com.hh.wifispeed.fragment.MineFragment;

public final class OpenSecretSettingListener implements View.OnClickListener {
    public final MineFragment fragment;

    public OpenSecretSettingListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        final Intent intent = new Intent(fragment.requireContext(), SecretSettingActivity.class);
        fragment.startActivity(intent);
    }
}
