/*
 * Mutable holder for a navigation request. Path and target fragment are fixed in the constructor.
 * launchMode and extraTransaction are public fields set afterward and stay 0 and null until then.
 * Unlike the other beans it is not Serializable.
 */
package com.talteto.common.bean;

import com.talteto.common.mvvm.view.SupportFragment;

import me.yokeyword.fragmentation.ExtraTransaction;

public class NavigateBean {
    public String path;
    public SupportFragment fragment;
    @SupportFragment.LaunchMode
    public int launchMode;
    public ExtraTransaction extraTransaction;

    public NavigateBean(String path, SupportFragment fragment) {
        this.path = path;
        this.fragment = fragment;
    }
}
