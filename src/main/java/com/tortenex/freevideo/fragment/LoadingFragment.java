/*
 * Inflates the loading-screen layout as a fragment's view, with no logic or state of its own;
 * VideoLibraryFragment shows it while videos load.
 */
package com.tortenex.freevideo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tortenex.freevideo.R;

public class LoadingFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading_screen, container, false);
    }
}
