package com.dallevia.android.jawa.widget.data.local.converters;

import com.google.gson.reflect.TypeToken;

/**
 * Empty anonymous subclass so Gson can capture the generic type argument at runtime.
 */
public final class DBConverters$toSubTasksList$type$1 extends TypeToken
{
}
