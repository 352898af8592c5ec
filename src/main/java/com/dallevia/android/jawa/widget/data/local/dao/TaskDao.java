package com.dallevia.android.jawa.widget.data.local.dao;

/**
 * Data Access Object for Task.
 */
public interface TaskDao {}
