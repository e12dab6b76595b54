package com.welrinor.oqkih.study.base;

import androidx.fragment.app.Fragment;

/**
 * The common type of the main screen's pages.
 */
public abstract class BaseFragment extends Fragment {
}
