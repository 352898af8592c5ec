package com.dallevia.android.jawa.widget.data.local.dao;

/**
 * Type returned by bookmarkDao(); it declares no methods itself.
 */
public interface BookmarkDao
{
}
