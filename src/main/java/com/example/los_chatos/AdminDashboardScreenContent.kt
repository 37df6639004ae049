/*
 * Renders an admin dashboard with a semester picker, a button that opens the reports route, and a
 * body that shows a spinner, an error, an empty notice or the student list. All state comes in as
 * MutableState holders owned by the caller. Reading their value ties this composition to later
 * changes. SemesterMenuItems and StudentItemContent get the same holders, so the semester picked in the
 * menu is the one every student row sees.
 */
package com.example.los_chatos

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.example.los_chatos.network.Student

/**
 * Holds no state of its own: everything it reads or writes lives in the holders passed to the
 * constructor.
 */
internal class AdminDashboardScreenContent(
    private val modifier: Modifier,
    private val navController: NavController,
    private val expanded: MutableState<Boolean>,
    private val semestersLoading: MutableState<Boolean>,
    private val selectedSemester: MutableState<String>,
    private val semesters: MutableState<List<String>>,
    private val context: Context,
    private val isLoading: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>,
    private val students: MutableState<List<Student>>
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Column(
            modifier = modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Semestre:", modifier = Modifier.padding(end = 8.dp))
                // For example, while semestersLoading is true every tap yields false, so the menu
                // stays shut; once loading ends, taps toggle it from false to true and back.
                ExposedDropdownMenuBox(
                    expanded = expanded.value,
                    onExpandedChange = {
                        // The menu is forced closed while semesters are still loading
                        expanded.value = !semestersLoading.value && !expanded.value
                    },
                    modifier = Modifier.weight(1f)
                ) {
                    // Gets the holders rather than their current values, so it reads live state
                    // and can change it.
                    SemesterMenuItems(
                        semestersLoading = semestersLoading,
                        selectedSemester = selectedSemester,
                        expanded = expanded,
                        semesters = semesters
                    )
                }
            }

            Button(
                onClick = { navController.navigate("reports") },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                ButtonLabel()
            }

            Divider()

            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Branch order sets priority: loading beats error, and error beats the empty
                // check. For example, isLoading true with an error message set still shows only
                // the spinner.
                when {
                    isLoading.value -> CircularProgressIndicator()
                    errorMessage.value != null -> Text(
                        text = errorMessage.value!!,
                        modifier = Modifier.padding(16.dp),
                        color = MaterialTheme.colorScheme.error
                    )
                    students.value.isEmpty() -> Text(
                        text = "No hay estudiantes registrados.",
                        modifier = Modifier.padding(16.dp),
                        fontSize = 18.sp
                    )
                    else -> LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        item {
                            // The header is the first lazy item, so it scrolls away with the rows
                            // instead of staying fixed.
                            StudentListHeader()
                        }
                        // One row per student in list order; with no key given, rows are tracked
                        // by position.
                        items(students.value.size) { index ->
                            StudentItemContent(students.value, context, navController, selectedSemester)(this, index)
                        }
                    }
                }
            }
        }
    }
}
