/*
 * Handles text shared from other apps. On creation it reads the shared text and saves it as a
 * bookmark through the view model if it passes the URL check. It then shows a toast with the
 * outcome and finishes straight away, so it never shows a screen of its own.
 */
package com.dallevia.android.jawa.widget.presentation.bookmarks

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.domain.model.Bookmark
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class SaveBookmarkActivity : Hilt_SaveBookmarkActivity() {

    private val viewModel: BookmarksViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null intent skips all handling, but the activity still finishes.
        intent?.let {
            // Only plain-text ACTION_SEND is accepted; any other action or type shows the
            // invalid-URL toast.
            if (it.action == Intent.ACTION_SEND && it.type == "text/plain") {
                val url = it.getStringExtra(Intent.EXTRA_TEXT)?.takeIf { s -> s.isNotBlank() }
                // A missing or blank shared text is ignored without feedback
                if (url != null) {
                    val toastText = if (url.isValidUrl()) {
                        val bookmark =
                            Bookmark(url = url.trim(), createdDate = System.currentTimeMillis(), updatedDate = System.currentTimeMillis())
                        viewModel.onEvent(BookmarkEvent.AddBookmark(bookmark))
                        getString(R.string.bookmark_saved)
                    } else getString(R.string.invalid_url)

                    Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show()
                }
            } else Toast.makeText(this, getString(R.string.invalid_url), Toast.LENGTH_SHORT).show()
        }

        // Runs on every path, so the activity closes as soon as onCreate returns.
        finish()
    }
}
