// Stand-in for FlycoTabLayout's tab listener, part of the CommonTabLayout stand-in beside it.
package com.flyco.tablayout.listener;

/**
 * Hears a tap on a tab of the tab strip.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);
}
