package com.dallevia.android.jawa.widget.util.diary

// Stored in the diary table by ordinal: append new moods at the end.
enum class Mood { AWESOME, GOOD, OKAY, BAD, TERRIBLE }
