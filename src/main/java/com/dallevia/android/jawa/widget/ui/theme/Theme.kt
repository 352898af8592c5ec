/*
 * Builds the app's MaterialTheme from two stored integers: a theme code and a font index. The font
 * index maps to a family through the fonts list and falls back to Rubik when out of range. That
 * family replaces the font in every Material 3 text style, while sizes and weights stay at their
 * defaults. The font helpers and fontNames all index the same order, so the lists must be kept in
 * step.
 */
package com.dallevia.android.jawa.widget.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.dallevia.android.jawa.widget.R

/**
 * Loaded from the font bundled in the app's resources.
 */
val Rubik = FontFamily(Font(R.font.rubik))

/** The fonts the app_font setting picks from; it stores a font's place in this list. */
val fonts = listOf(Rubik, FontFamily.SansSerif, FontFamily.Serif, FontFamily.Monospace)

/**
 * Gives -1 for a family that is not in the list.
 */
fun FontFamily.toInt() = fonts.indexOf(this)

/**
 * Any index outside 0..3, such as -1 or 4, falls back to Rubik.
 */
fun Int.toFontFamily() = fonts.getOrElse(this) { Rubik }

/**
 * Parallel to fonts by index, so entry 1 names FontFamily.SansSerif.
 */
private val fontNames = listOf("Rubik", "Sans Serif", "Serif", "Monospace")

/** The name the font setting shows for a family of fonts. */
val FontFamily.name: String get() = fontNames[toInt()]

/**
 * settings_theme: 0 light, 1 dark, 2 (the default) as the system; app_font: see fonts.
 */
@Composable
fun KalenderJawaTheme(theme: Int, font: Int, content: @Composable () -> Unit) {
    // Any value other than 0 or 1 follows the system, not just 2.
    val dark = when (theme) {
        0 -> false
        1 -> true
        else -> isSystemInDarkTheme()
    }
    val family = font.toFontFamily()
    // The baseline Material 3 styles. Each of the fifteen is copied with only the family changed.
    // They are passed by position in the constructor's order, from displayLarge to labelSmall, so
    // that order must be kept.
    val defaults = Typography()
    MaterialTheme(
        colorScheme = if (dark) darkColorScheme() else lightColorScheme(),
        typography = Typography(
            defaults.displayLarge.copy(fontFamily = family), defaults.displayMedium.copy(fontFamily = family),
            defaults.displaySmall.copy(fontFamily = family), defaults.headlineLarge.copy(fontFamily = family),
            defaults.headlineMedium.copy(fontFamily = family), defaults.headlineSmall.copy(fontFamily = family),
            defaults.titleLarge.copy(fontFamily = family), defaults.titleMedium.copy(fontFamily = family),
            defaults.titleSmall.copy(fontFamily = family), defaults.bodyLarge.copy(fontFamily = family),
            defaults.bodyMedium.copy(fontFamily = family), defaults.bodySmall.copy(fontFamily = family),
            defaults.labelLarge.copy(fontFamily = family), defaults.labelMedium.copy(fontFamily = family),
            defaults.labelSmall.copy(fontFamily = family),
        ),
        content = content
    )
}
