/*
 * What the screens share to load from the API and to show a load's outcome.
 */
package com.example.los_chatos

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.los_chatos.network.RetrofitClient
import retrofit2.Response

/**
 * Runs one API call with the loading flag raised, as loadStudentSemesterDetails does: returns the
 * body, or null after writing the error message.
 */
internal suspend fun <T> fetch(
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    what: String,
    call: suspend () -> Response<T>
): T? {
    isLoading.value = true
    try {
        val response = call()
        if (response.isSuccessful) {
            errorMessage.value = null
            return response.body()
        }
        errorMessage.value = "Error al cargar $what: ${response.message()}"
    } catch (e: Exception) {
        errorMessage.value = "Error de red: ${e.message}"
    } finally {
        isLoading.value = false
    }
    return null
}

/** The semester names for the semester menus; an empty list after writing the error message. */
internal suspend fun loadSemesters(semestersLoading: MutableState<Boolean>, errorMessage: MutableState<String?>) =
    fetch(semestersLoading, errorMessage, "los semestres") { RetrofitClient.instance.getSemesters() } ?: emptyList()

/** The spinner, else the error, else the empty notice when there is one, else the content. */
@Composable
internal fun LoadState(
    modifier: Modifier,
    isLoading: Boolean,
    errorMessage: String?,
    emptyMessage: String?,
    content: @Composable () -> Unit
) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        when {
            isLoading -> CircularProgressIndicator()
            errorMessage != null -> Text(errorMessage, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
            emptyMessage != null -> Text(emptyMessage, Modifier.padding(16.dp), fontSize = 18.sp)
            else -> content()
        }
    }
}
