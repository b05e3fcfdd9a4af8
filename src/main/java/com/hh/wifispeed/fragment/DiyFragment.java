/*
 * Shows the fragment_diy layout and binds its views with ButterKnife, keeping the Unbinder so
 * onDestroy can release the bindings.
 */
package com.hh.wifispeed.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.wifispeed.R;

public class DiyFragment extends Fragment {

    public Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the XML root are not applied.
        View view = inflater.inflate(R.layout.fragment_diy, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on onCreateView having run first, since unbinder is only assigned there.
        unbinder.unbind();
    }
}
