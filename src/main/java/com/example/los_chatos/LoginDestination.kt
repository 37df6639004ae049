/*
 * Adapts LoginScreen into a navigation destination body: called on AnimatedContentScope with a
 * back stack entry, it ignores the entry and passes the held controller.
 */
package com.example.los_chatos

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class LoginDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        LoginScreen(navController = navController)
    }
}
