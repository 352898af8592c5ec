/*
 * Holds the shared composable content for the diary entry details UI: icons, field labels, button
 * texts and the two texts of the delete confirmation. Each piece is a JVM field on a singleton
 * object, built once when the object is first loaded and passed as slot content, so callers
 * compose the same lambda instance every time. None of them takes parameters or reads anything
 * beyond resources.
 */
package com.dallevia.android.jawa.widget.presentation.diary

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.R

object ComposableSingletonsDiaryEntryDetailsScreenKt {
    @JvmField
    val emptyTitle: ComposableLambda = composableLambdaInstance(1843560810, false, @Composable {
    })

    @JvmField
    val deleteIcon: ComposableLambda = composableLambdaInstance(-967080426, false, @Composable {
        // The description reuses the delete button's text string, so the icon and the button read
        // the same to accessibility services.
        Icon(
            painter = painterResource(R.drawable.ic_delete),
            contentDescription = stringResource(R.string.delete_entry))
    })

    @JvmField
    val saveIcon: ComposableLambda = composableLambdaInstance(-352488626, false, @Composable {
        // Sized and tinted white here, unlike the delete icon, which keeps the default size and
        // the content colour of its surroundings.
        Icon(
            painter = painterResource(R.drawable.ic_save),
            contentDescription = stringResource(R.string.save_entry),
            modifier = Modifier.size(25.dp),
            tint = Color.White)
    })

    @JvmField
    val titleLabel: ComposableLambda = composableLambdaInstance(-821671241, false, @Composable {
        Text(text = stringResource(R.string.title))
    })

    @JvmField
    val contentLabel: ComposableLambda = composableLambdaInstance(-1114742034, false, @Composable {
        Text(text = stringResource(R.string.content))
    })

    // Button content.
    @JvmField
    val deleteButtonText: ComposableLambda = composableLambdaInstance(546484554, false, @Composable {
        Text(
            text = stringResource(R.string.delete_entry),
            color = Color.White)
    })

    /**
     * The label is white like the delete button's.
     */
    @JvmField
    val cancelButtonText: ComposableLambda = composableLambdaInstance(1046687112, false, @Composable {
        Text(
            text = stringResource(R.string.cancel),
            color = Color.White)
    })

    @JvmField
    val deleteConfirmationTitle: ComposableLambda = composableLambdaInstance(-657483369, false, @Composable {
        Text(text = stringResource(R.string.delete_diary_entry_confirmation_title))
    })

    @JvmField
    val deleteConfirmationMessage: ComposableLambda = composableLambdaInstance(-407382090, false, @Composable {
        Text(text = stringResource(R.string.delete_diary_entry_confirmation_message))
    })
}
