// Stand-in for MvvmHelper (me.hgj.mvvmhelper, not served): the direction of the list whose items a DefaultDecoration divides.
package me.hgj.mvvmhelper.util.decoration;

public enum DividerOrientation {
    /** Items one below the other: a divider under each. */
    VERTICAL,
    /** Items side by side: a divider right of each. */
    HORIZONTAL
}
