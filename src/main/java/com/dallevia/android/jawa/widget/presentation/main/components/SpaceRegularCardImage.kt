/*
 * Draws a small cropped icon from a drawable resource id at the end edge of a column, using the
 * title as its accessibility description.
 */
package com.dallevia.android.jawa.widget.presentation.main.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

//Space image.
internal data class SpaceRegularCardImage(
    val columnScope: ColumnScope,
    val title: String,
    val image: Int
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // The stored ColumnScope provides align(Alignment.End), so the image is end-aligned within
        // the Column that scope belongs to.
        with(columnScope) {
            // Padding comes after size, so the 5.dp sits inside the 45.dp box, leaving about 35.dp
            // for the picture, which Crop fills.
            Image(
                painter = painterResource(id = image),
                contentDescription = title,
                modifier = Modifier
                    .size(45.dp)
                    .align(Alignment.End)
                    .padding(5.dp),
                contentScale = ContentScale.Crop,
                alpha = 1f
            )
        }
    }
}
