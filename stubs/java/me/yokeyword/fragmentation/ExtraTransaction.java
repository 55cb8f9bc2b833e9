// Stand-in for Fragmentation's ExtraTransaction (not served): a start with custom animations.
package me.yokeyword.fragmentation;

import android.support.annotation.AnimRes;
import android.support.v4.app.Fragment;

public abstract class ExtraTransaction {
    public abstract ExtraTransaction setCustomAnimations(@AnimRes int targetFragmentEnter, @AnimRes int currentFragmentPopExit,
                                                         @AnimRes int currentFragmentPopEnter, @AnimRes int targetFragmentExit);

    /**
     * Takes any support Fragment here; Fragmentation's own start takes an ISupportFragment.
     */
    public abstract void start(Fragment toFragment, int launchMode);
}
