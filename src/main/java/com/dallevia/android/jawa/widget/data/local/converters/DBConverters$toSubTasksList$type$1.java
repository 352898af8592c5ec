/*
 * Captures List<SubTask> as a runtime type through a Gson TypeToken subclass, so that subtask
 * lists can be deserialized.
 */
package com.dallevia.android.jawa.widget.data.local.converters;

import com.dallevia.android.jawa.widget.domain.model.SubTask;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DBConverters$toSubTasksList$type$1 extends TypeToken<List<SubTask>>
{
}
