/*
 * Supplies a composable destination body that takes no route arguments and shows RegisterScreen
 * using the navigation controller passed in at construction.
 */
package com.example.los_chatos

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class RegisterDestination(
    private val navController: NavHostController
) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RegisterScreen(navController)
    }
}
