/*
 * OrderBy also holds PRIORITY and DUE_DATE, beyond the three fields that orderFields lists.
 */
package com.dallevia.android.jawa.widget.util.settings

// How a list is sorted: by which value, and in which direction.
data class Order(val by: OrderBy, val descending: Boolean)

enum class OrderBy { TITLE, DATE_CREATED, DATE_UPDATED, PRIORITY, DUE_DATE }
