/*
 * Shows a three-column grid of tool entries, turns a tapped entry's index into an Activity launch,
 * and loads a native ad into the bound frame container. onCreateView must bind views through
 * ButterKnife before the adapter and the ad use gv_funs and frameLayout. onDestroy releases those
 * bindings. The index-to-screen mapping lives in the click listener, so it has to match the item
 * order the adapter presents.
 */
package com.hh.wifispeed.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.wifispeed.MainActivity;
import com.hh.wifispeed.activity.PhoneDetailsActivity;
import com.hh.wifispeed.activity.QueryPhoneActivity;
import com.hh.wifispeed.activity.TestAppSpeedActivity;
import com.hh.wifispeed.activity.TestNoiceActivity;
import com.hh.wifispeed.activity.TestPingActivity;
import com.hh.wifispeed.activity.TrafficListenerActivity;
import com.hh.wifispeed.activity.WifiConnectDeviceTestActivity;
import com.hh.wifispeed.activity.WifiHealthTestActivity;
import com.hh.wifispeed.activity.WifiRepairActivity;
import com.hh.wifispeed.activity.WifiTestActivity;
import com.hh.wifispeed.adapter.Functions1Adapter;
import com.hh.wifispeed.R;

import app.ads.core.feed.NativeAdLoader;

public class FunsFragment extends Fragment {
    public Unbinder unbinder;
    public Functions1Adapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_funs, null);
        unbinder = ButterKnife.bind(this, view);

        adapter = new Functions1Adapter(getActivity(), new Functions1Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Indices 0 to 4, 10, 11 and 13 each open one dedicated screen. Any index outside
                // 0 to 13 falls to default and does nothing.
                switch (index) {
                    case 0:
                        startActivity(new Intent(getActivity(), WifiTestActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), WifiConnectDeviceTestActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), WifiRepairActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), TestNoiceActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), QueryPhoneActivity.class));
                        break;
                    case 10:
                        startActivity(new Intent(getActivity(), TestPingActivity.class));
                        break;
                    case 11:
                        startActivity(new Intent(getActivity(), WifiHealthTestActivity.class));
                        break;
                    // Indices 5 to 9 all open the same app speed test screen and pass the index as
                    // the type extra, so that screen can tell them apart. For example, tapping
                    // index 7 sends type 7.
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        getActivity().startActivity(new Intent(getActivity(), TestAppSpeedActivity.class).putExtra("type", index));
                        break;
                    case 12:
                        // Casts the host to MainActivity to forward its batteryInfo, so this case
                        // throws ClassCastException if the fragment is hosted by any other
                        // Activity.
                        getActivity().startActivity(new Intent(getActivity(), PhoneDetailsActivity.class).putExtra("batteryInfo",((MainActivity) getActivity()).batteryInfo));
                        break;case 13:
                        startActivity(new Intent(getActivity(), TrafficListenerActivity.class));
                        break;
                    default:
                        break;
                }

            }
        });
        // Uses gv_funs, which ButterKnife.bind filled a few lines earlier. Moving this above the
        // bind call would hit a null field.
        gv_funs.setAdapter(adapter );

        gv_funs.setLayoutManager(new GridLayoutManager(requireContext(),3));
        // Ad loading starts only after the grid is set up, and it uses the bound frameLayout as
        // its container.
        new NativeAdLoader(getActivity()).load(frameLayout, "YOUR_AD_CODE_ID");
        return view;
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set back to null by the
     * binding's unbind, so they are valid only between those two calls.
     */
    @BindView(R.id.gv_funs)
    public RecyclerView gv_funs;
    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
