/*
 * Fetches one student's course and grade details for a semester and writes the outcome into the
 * caller's state holders, which ManageStudentGradesContent reads to choose its view.
 */
package com.example.los_chatos

import androidx.compose.runtime.MutableState

import com.example.los_chatos.network.CourseWithGrades
import com.example.los_chatos.network.RetrofitClient

suspend fun loadStudentSemesterDetails(
    studentUsername: String,
    semester: String,
    coursesWithGradesState: MutableState<List<CourseWithGrades>>,
    errorMessageState: MutableState<String?>,
    isLoadingState: MutableState<Boolean>
) {
    try {
        val response = RetrofitClient.instance.getSemesterDetails(studentUsername, semester)
        if (response.isSuccessful) {
            // A successful response with no body becomes an empty list, which the screen shows as
            // the no-courses message.
            coursesWithGradesState.value = response.body() ?: emptyList()
            errorMessageState.value = null
        } else {
            errorMessageState.value = "Error al cargar los detalles del semestre: ${response.message()}"
        }
    } catch (e: Exception) {
        errorMessageState.value = "Error de red: ${e.message}"
    } finally {
        // Runs on every path, so the spinner always ends.
        isLoadingState.value = false
    }
}
