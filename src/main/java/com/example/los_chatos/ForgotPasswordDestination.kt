/*
 * Supplies a composable destination body that ignores its back-stack entry and shows
 * ForgotPasswordScreen with the controller given at construction.
 */
package com.example.los_chatos

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class ForgotPasswordDestination(
    private val navController: NavHostController
) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ForgotPasswordScreen(navController)
    }
}
