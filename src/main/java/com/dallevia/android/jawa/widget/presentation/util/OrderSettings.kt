/*
 * Compose radio rows for picking a sort Order. OrderRadioRows shows one row per field, then an
 * ascending row and a descending row. Each tap uses copy to build a new Order that changes one
 * part and keeps the other, then hands it to onOrderChange. The caller owns the state and must
 * pass the updated order back for the selection to move.
 */
package com.dallevia.android.jawa.widget.presentation.util

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.util.settings.Order
import com.dallevia.android.jawa.widget.util.settings.OrderBy

/** The fields that notes, diary entries and bookmarks are ordered by, with their labels. */
val orderFields = listOf(
    OrderBy.TITLE to R.string.title, OrderBy.DATE_CREATED to R.string.date_created, OrderBy.DATE_UPDATED to R.string.date_updated
)

/** A radio row for each field, then ascending and descending; a tap sends the order it picks. */
@Composable
fun OrderRadioRows(order: Order, onOrderChange: (Order) -> Unit, fields: List<Pair<OrderBy, Int>> = orderFields) {
    // A field row is selected only when order.by matches it. With the default fields, an order by
    // PRIORITY or DUE_DATE leaves no field row selected.
    for ((by, label) in fields) RadioRow(stringResource(label), order.by == by) { onOrderChange(order.copy(by = by)) }
    // The two direction rows read the same flag, so exactly one of them is always selected.
    RadioRow(stringResource(R.string.ascending), !order.descending) { onOrderChange(order.copy(descending = false)) }
    RadioRow(stringResource(R.string.descending), order.descending) { onOrderChange(order.copy(descending = true)) }
}

/**
 * One tappable row. The whole row is selectable with the radio-button role, so accessibility
 * services read it as a single radio option.
 */
@Composable
fun RadioRow(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().selectable(selected, onClick = onClick, role = Role.RadioButton).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null, so the row alone handles taps and the button adds no second click
        // target.
        RadioButton(selected = selected, onClick = null)
        Text(text, Modifier.padding(start = 8.dp, top = 8.dp, bottom = 8.dp))
    }
}
