/*
 * Draws one lazy-list row as a student card, and a click on it opens that student's grade screen
 * for the semester in selectedSemester, read when the card is clicked.
 */
package com.example.los_chatos

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.example.los_chatos.network.Student
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class StudentItemContent(val items: List<Student>, val context: Context, val navController: NavController, val selectedSemester: MutableState<String>) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) = scope.run {
        val student = items[index]
        StudentCard(student = student) {
            if (selectedSemester.value.isBlank()) {
                Toast.makeText(context, "Por favor, selecciona un semestre primero.", Toast.LENGTH_SHORT).show()
                return@StudentCard
            }
            // Encoding stops a slash in the name from splitting the route into extra segments.
            val encodedFullName = URLEncoder.encode(student.fullName, StandardCharsets.UTF_8.name())
            navController.navigate("manage_student_grades/${student.username}/$encodedFullName/${selectedSemester.value}")
        }
    }

}
