/*
 * The app's theme: Material 3 with its default light colours and type.
 */
package com.example.los_chatos.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun Los_chatosTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}
