/*
 * Supplies a composable destination body that passes the entry's username and semester arguments
 * to SemesterDetailsScreen along with the navigation controller; each is null when the arguments
 * bundle or key is absent.
 */
package com.example.los_chatos

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class SemesterDetailsDestination(
    private val navController: NavHostController
) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        SemesterDetailsScreen(
            navController = navController,
            username = backStackEntry.arguments?.getString("username"),
            semester = backStackEntry.arguments?.getString("semester")
        )
    }
}
