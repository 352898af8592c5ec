package com.dallevia.android.jawa.widget.data.local.dao;

/**
 * Declares no methods, so it adds no queries by itself.
 */
public interface NoteDao {
}
