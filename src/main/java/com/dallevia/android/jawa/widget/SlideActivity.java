package com.dallevia.android.jawa.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * Extends MainActivity, adding only a pager field and no behaviour.
 */
public class SlideActivity extends MainActivity 
{
    /**
     * The pager widget, which handles animation and allows swiping horizontally to access previous
     * and next wizard steps.
     */
    private ViewPager mPager;

}
