/*
 * Base fragment that lets subclasses ask whether the fragment is currently visible.
 */
package com.next.waywishful.utils;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    protected boolean isFragmentVisible() {
        return isVisible();
    }
}
