package com.dallevia.android.jawa.widget.data.local.dao;

public interface DiaryDao
{
}
