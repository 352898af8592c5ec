/*
 * Keeps the diary list's shared composable content in fields of a singleton object: a bold title
 * text and four icons. Every icon loads its drawable with painterResource and its accessibility
 * description with stringResource when composed, so both follow the current resources. The object
 * is created once, so each field is one lambda instance that any caller reuses as slot content.
 */
package com.dallevia.android.jawa.widget.presentation.diary

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.h5
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.R

object ComposableSingletonsDiaryScreenKt {
    @JvmField
    val title: ComposableLambda = composableLambdaInstance(-1357372601, false, @Composable {
        Text(
            text = stringResource(R.string.diary),
            style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Bold))
    })

    @JvmField
    val chartIcon: ComposableLambda = composableLambdaInstance(-1386000808, false, @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_chart),
            contentDescription = stringResource(R.string.diary_chart),
            modifier = Modifier.size(34.dp))
    })

    @JvmField
    val addIcon: ComposableLambda = composableLambdaInstance(256360336, false, @Composable {
        // White tint, unlike the order-by and search icons, which keep the surrounding content
        // colour.
        Icon(
            painter = painterResource(R.drawable.ic_add),
            contentDescription = stringResource(R.string.add_entry),
            modifier = Modifier.size(25.dp),
            tint = Color.White)
    })

    @JvmField
    val orderByIcon: ComposableLambda =
        composableLambdaInstance(-91086086, false, @Composable {
            Icon(
                painter = painterResource(R.drawable.ic_settings_sliders),
                contentDescription = stringResource(R.string.order_by),
                modifier = Modifier.size(25.dp))
        })

    @JvmField
    val searchIcon: ComposableLambda =
        composableLambdaInstance(-662224143, false, @Composable {
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = stringResource(R.string.search),
                modifier = Modifier.size(25.dp))
        })

}
