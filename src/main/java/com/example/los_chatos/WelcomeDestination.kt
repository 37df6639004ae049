/*
 * Reads the username and semester arguments from the back-stack entry and passes them to
 * WelcomeScreen with the stored controller. Either value is null when the bundle or its key is
 * absent.
 */
package com.example.los_chatos

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class WelcomeDestination(
    private val navController: NavHostController
) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        WelcomeScreen(
            navController = navController,
            username = backStackEntry.arguments?.getString("username"),
            semester = backStackEntry.arguments?.getString("semester")
        )
    }
}
