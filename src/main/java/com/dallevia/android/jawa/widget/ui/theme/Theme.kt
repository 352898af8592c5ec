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

val Rubik = FontFamily(Font(R.font.rubik))

/** The fonts the app_font setting picks from; it stores a font's place in this list. */
val fonts = listOf(Rubik, FontFamily.SansSerif, FontFamily.Serif, FontFamily.Monospace)

fun FontFamily.toInt() = fonts.indexOf(this)

fun Int.toFontFamily() = fonts.getOrElse(this) { Rubik }

private val fontNames = listOf("Rubik", "Sans Serif", "Serif", "Monospace")

/** The name the font setting shows for a family of fonts. */
val FontFamily.name: String get() = fontNames[toInt()]

/**
 * settings_theme: 0 light, 1 dark, 2 (the default) as the system; app_font: see fonts.
 */
@Composable
fun KalenderJawaTheme(theme: Int, font: Int, content: @Composable () -> Unit) {
    val dark = when (theme) {
        0 -> false
        1 -> true
        else -> isSystemInDarkTheme()
    }
    val family = font.toFontFamily()
    val t = Typography()
    MaterialTheme(
        colorScheme = if (dark) darkColorScheme() else lightColorScheme(),
        typography = Typography(
            t.displayLarge.copy(fontFamily = family), t.displayMedium.copy(fontFamily = family),
            t.displaySmall.copy(fontFamily = family), t.headlineLarge.copy(fontFamily = family),
            t.headlineMedium.copy(fontFamily = family), t.headlineSmall.copy(fontFamily = family),
            t.titleLarge.copy(fontFamily = family), t.titleMedium.copy(fontFamily = family),
            t.titleSmall.copy(fontFamily = family), t.bodyLarge.copy(fontFamily = family),
            t.bodyMedium.copy(fontFamily = family), t.bodySmall.copy(fontFamily = family),
            t.labelLarge.copy(fontFamily = family), t.labelMedium.copy(fontFamily = family),
            t.labelSmall.copy(fontFamily = family),
        ),
        content = content
    )
}
