/*
 * Builds a navigation destination's composable body. It reads a student username, a URL-encoded
 * full name and a semester from the back-stack entry's arguments. It then passes them, with the
 * stored controller, to ManageStudentGradesScreen.
 */
package com.example.los_chatos

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

internal class ManageStudentGradesDestination(
    private val navController: NavHostController
) {
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val studentUsername = backStackEntry.arguments?.getString("studentUsername")
        // The full name arrives URL-encoded in the route
        val studentFullName = backStackEntry.arguments?.getString("studentFullName")?.let { URLDecoder.decode(it, StandardCharsets.UTF_8.name()) }
        val semester = backStackEntry.arguments?.getString("semester")
        ManageStudentGradesScreen(
            navController = navController,
            studentUsername = studentUsername,
            studentFullName = studentFullName,
            semester = semester
        )
    }
}
