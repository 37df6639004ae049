/*
 * Supplies a composable destination body that shows ReportsScreen from the screens package,
 * ignoring the back-stack entry and passing only the stored navigation controller.
 */
package com.example.los_chatos

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.los_chatos.screens.ReportsScreen

internal class ReportsDestination(
    private val navController: NavHostController
) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ReportsScreen(navController)
    }
}
