package com.dallevia.android.jawa.widget.presentation.diary

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dallevia.android.jawa.widget.R
import com.dallevia.android.jawa.widget.domain.model.DiaryEntry
import com.dallevia.android.jawa.widget.util.diary.Mood

private val moodNames = mapOf(
    Mood.AWESOME to R.string.awesome,
    Mood.GOOD to R.string.good,
    Mood.OKAY to R.string.okay,
    Mood.BAD to R.string.bad,
    Mood.TERRIBLE to R.string.terrible
)

private val moodColors = mapOf(
    Mood.AWESOME to Color(0xFF2E7D32),
    Mood.GOOD to Color(0xFF8BC34A),
    Mood.OKAY to Color(0xFFFFC107),
    Mood.BAD to Color(0xFFFF7043),
    Mood.TERRIBLE to Color(0xFFC62828)
)

/**
 * The moods of the diary entries in chartData as a ring, a segment per mood as large as its share, with the most
 * frequent mood in the middle; showLabel adds each mood's count below. A tap runs onDialing.
 */
@Composable
fun MoodCircularBar(
    modifier: Modifier = Modifier,
    chartData: List<DiaryEntry>,
    showLabel: Boolean,
    onDialing: () -> Unit
) {
    val counts = chartData.groupingBy { it.mood }.eachCount()
    val track = MaterialTheme.colorScheme.surfaceVariant
    Card(modifier.padding(8.dp).clickable(onClick = onDialing)) {
        Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.dashboard_mood), style = MaterialTheme.typography.titleMedium)
            Box(Modifier.fillMaxWidth().aspectRatio(1f).padding(8.dp), contentAlignment = Alignment.Center) {
                Canvas(Modifier.fillMaxWidth().aspectRatio(1f)) {
                    val width = size.minDimension / 8
                    inset(width / 2) {
                        drawArc(track, 0f, 360f, false, style = Stroke(width))
                        var start = -90f
                        for (mood in Mood.entries) {
                            val sweep = 360f * (counts[mood] ?: 0) / chartData.size.coerceAtLeast(1)
                            drawArc(moodColors.getValue(mood), start, sweep, false, style = Stroke(width))
                            start += sweep
                        }
                    }
                }
                val top = counts.maxByOrNull { it.value }?.key
                Text(stringResource(if (top == null) R.string.dashboard_no_entries else moodNames.getValue(top)))
            }
            if (showLabel) {
                for (mood in Mood.entries) Text("${stringResource(moodNames.getValue(mood))}: ${counts[mood] ?: 0}")
            }
        }
    }
}
