/*
 * Abstract fragment that requires each subclass to reload its own content when refreshPage is
 * called.
 */
package com.nornevan.perinataldoctor.ui.fragment;

import androidx.fragment.app.Fragment;

public abstract class BaseIndexFragment extends Fragment {

    public abstract void refreshPage();
}
