/*
 * Reads the optional username argument from the back-stack entry and passes it, null if missing,
 * to ProfileScreen together with the controller supplied at construction.
 */
package com.example.los_chatos

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class ProfileDestination(
    private val navController: NavHostController
) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val username = backStackEntry.arguments?.getString("username")
        ProfileScreen(navController, username)
    }
}
