/*
 * Root screen: an empty main_container frame to which HomeFragment is added as a child once;
 * startFragment replaces the whole activity content with another fragment, and Back returns here.
 */
package com.mirino.h5game.fragment;

import android.app.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.mirino.h5game.R;

public class MainFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) getChildFragmentManager().beginTransaction().add(R.id.main_container, HomeFragment.newInstance()).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new FrameLayout(getActivity());
        // Must match the container id used in onCreate, where the child is queued before this view
        // exists.
        view.setId(R.id.main_container);
        return view;
    }

    public void startFragment(Fragment fragment) {
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit();
    }
}
