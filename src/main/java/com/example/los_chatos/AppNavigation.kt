/*
 * The app's navigation host: every screen is a route, "login" is the start, and each destination
 * body is one of the ...Destination classes, which read the string arguments that their routes
 * declare. The admin landing screen also answers the deep link loschatos://admin.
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
        composable("register", content = RegisterDestination(navController).content)
        composable(
            "welcome/{username}/{semester}", stringArguments("username", "semester"),
            content = WelcomeDestination(navController).content
        )
        composable(
            "admin_dashboard/{username}", stringArguments("username"),
            content = AdminDashboardDestination(navController).content
        )
        composable(
            "manage_student_grades/{studentUsername}/{studentFullName}/{semester}",
            stringArguments("studentUsername", "studentFullName", "semester"),
            content = ManageStudentGradesDestination(navController).content
        )
        composable("forgot_password", content = ForgotPasswordDestination(navController).content)
        composable(
            "semester_details/{username}/{semester}", stringArguments("username", "semester"),
            content = SemesterDetailsDestination(navController).content
        )
        composable("schedule/{username}", stringArguments("username"), content = ScheduleDestination(navController).content)
        composable("profile/{username}", stringArguments("username"), content = ProfileDestination(navController).content)
        composable("reports", content = ReportsDestination(navController).content)
        composable("admin", deepLinks = listOf(navDeepLink { uriPattern = "loschatos://admin" })) {
            AdminScreen(navController)
        }
    }
}
