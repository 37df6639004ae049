/*
 * Renders one day's name as a heading inside a lazy list; the LazyItemScope receiver means it is
 * invoked from an item block, and vertical padding separates it from neighbouring entries.
 */
package com.example.los_chatos

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ScheduleDayHeader(private val day: String) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = day,
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp)
        )
    }
}
