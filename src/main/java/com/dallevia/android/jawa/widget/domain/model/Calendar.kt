package com.dallevia.android.jawa.widget.domain.model

/** A calendar of the device's calendar provider. */
data class Calendar(
    val id: Long,
    val name: String,
    val account: String,
    val color: Int
)
