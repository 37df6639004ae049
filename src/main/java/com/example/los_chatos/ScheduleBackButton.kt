/*
 * Shows an icon button that pops the navigation back stack when tapped, returning to whichever
 * destination sits below the current one.
 */
package com.example.los_chatos

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

internal class ScheduleBackButton(private val navController: NavController) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = { navController.popBackStack() }) {
            Icon(Icons.Default.Schedule, contentDescription = "Atrás")
        }
    }
}
