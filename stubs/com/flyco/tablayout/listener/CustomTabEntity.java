// Stand-in for FlycoTabLayout's tab interface, part of the CommonTabLayout stand-in beside it.
package com.flyco.tablayout.listener;

/**
 * A tab of the tab strip: its title and its icons when selected and when not.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
