/*
 * Supplies a composable destination body that reads the optional username argument, null when the
 * route omits it, and shows AdminDashboardScreen with the stored navigation controller.
 */
package com.example.los_chatos

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class AdminDashboardDestination(
    private val navController: NavHostController
) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val username = backStackEntry.arguments?.getString("username")
        AdminDashboardScreen(navController, username)
    }
}
