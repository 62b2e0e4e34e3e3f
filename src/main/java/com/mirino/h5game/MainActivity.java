/*
 * Hosts MainFragment in the content area, adding it only on a fresh start because a recreated
 * activity gets it back from saved state.
 */
package com.mirino.h5game;

import android.os.*;

import com.mirino.h5game.fragment.*;

public class MainActivity extends android.app.Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) getFragmentManager().beginTransaction().add(android.R.id.content, new MainFragment()).commit();
    }
}
