/*
 * The app's navigation host: every screen is a route, "login" is the start, and each destination
 * body is one of the LoginDestination / AppNavigationContent classes, which read the string
 * arguments that their routes declare. The admin landing screen also answers the deep link
 * loschatos://admin.
 */
package com.example.los_chatos

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.example.los_chatos.screens.AdminScreen

private fun stringArguments(vararg names: String) = names.map { navArgument(it) { type = NavType.StringType } }

@Composable
fun AppNavigation() {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "login") {
        val login = LoginDestination(navController)
        composable("login") { with(login) { invoke(it) } }
        composable("register", content = AppNavigationContent2(navController).content)
        composable(
            "welcome/{username}/{semester}", stringArguments("username", "semester"),
            content = AppNavigationContent5(navController).content
        )
        composable(
            "admin_dashboard/{username}", stringArguments("username"),
            content = AppNavigationContent7(navController).content
        )
        composable(
            "manage_student_grades/{studentUsername}/{studentFullName}/{semester}",
            stringArguments("studentUsername", "studentFullName", "semester"),
            content = AppNavigationContent11(navController).content
        )
        composable("forgot_password", content = AppNavigationContent12(navController).content)
        composable(
            "semester_details/{username}/{semester}", stringArguments("username", "semester"),
            content = AppNavigationContent15(navController).content
        )
        composable("schedule/{username}", stringArguments("username"), content = AppNavigationContent17(navController).content)
        composable("profile/{username}", stringArguments("username"), content = AppNavigationContent19(navController).content)
        composable("reports", content = AppNavigationContent20(navController).content)
        composable("admin", deepLinks = listOf(navDeepLink { uriPattern = "loschatos://admin" })) {
            AdminScreen(navController)
        }
    }
}
