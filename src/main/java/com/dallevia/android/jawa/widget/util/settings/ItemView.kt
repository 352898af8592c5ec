package com.dallevia.android.jawa.widget.util.settings

import androidx.annotation.StringRes
import com.dallevia.android.jawa.widget.R

// How notes and bookmarks are laid out; title is the label's string resource.
enum class ItemView(@StringRes val title: Int) { LIST(R.string.list_view), GRID(R.string.grid_view) }
