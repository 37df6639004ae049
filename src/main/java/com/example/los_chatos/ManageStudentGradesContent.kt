/*
 * Shows one student's courses and grades for a semester using state holders the caller owns. It
 * picks one of four views: a spinner, error text, an empty-semester message or a scrolling list of
 * course cards. Tapping a grade writes it into selectedGradeState and raises showDialogState, so
 * the caller can open a dialog from those two values.
 */
package com.example.los_chatos

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.los_chatos.network.CourseWithGrades
import com.example.los_chatos.network.Grade

@Composable
fun ManageStudentGradesContent(
    modifier: Modifier,
    semester: String,
    isLoadingState: MutableState<Boolean>,
    errorMessageState: MutableState<String?>,
    coursesWithGradesState: MutableState<List<CourseWithGrades>>,
    selectedGradeState: MutableState<Grade?>,
    showDialogState: MutableState<Boolean>,
    innerPadding: PaddingValues
) {
    Box(modifier = modifier.padding(innerPadding).fillMaxSize(), contentAlignment = Alignment.Center) {
        // Branches are tested in order, so loading hides any error and an error hides even a
        // non-empty course list; with loading true and an error set, only the spinner shows.
        when {
            isLoadingState.value -> CircularProgressIndicator()
            // This null check is what makes the non-null assertion in the Text below hold.
            errorMessageState.value != null -> {
                Text(
                    text = errorMessageState.value!!,
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.error
                )
            }
            // Reached only when not loading and no error is set, so an empty list here means the
            // student has no courses for that semester.
            coursesWithGradesState.value.isEmpty() -> {
                Text(
                    "Este estudiante no tiene cursos para el semestre '$semester'.",
                    modifier = Modifier.padding(16.dp),
                    fontSize = 18.sp
                )
            }
            else -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Each course becomes one AdminCourseCard, and its grade callback stores the
                    // selection before raising the dialog flag.
                    items(coursesWithGradesState.value) { courseData ->
                        AdminCourseCard(
                            courseData = courseData,
                            onGradeClick = { grade ->
                                selectedGradeState.value = grade
                                showDialogState.value = true
                            }
                        )
                    }
                }
            }
        }
    }
}
